/*
 * Each method builds a request body from the stored login token, a millisecond timestamp and its
 * own fields, then lets the shared sender post it and report back to the callback. The list, the
 * add and the delete each use their own endpoint.
 */
package com.shop.aui.contacts;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's emergency contacts: the list, adding one and deleting one.
 */
public class AddressModel implements AddressContract.IAddreeModel {
    @Override
    public void getPersonList(Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getAddList(RequestUtils.body(params)), callBack);
    }

    @Override
    public void addPerson(String phone, String name, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        // Phone and name go into the body unchanged, whether empty or not.
        params.put("phone", phone);
        params.put("name", name);
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().setAdd(RequestUtils.body(params)), callBack);
    }

    @Override
    public void delPerson(String linkId, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        // Only the contact's linkId and the token identify what gets deleted.
        params.put("linkId", linkId);
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().delAdd(RequestUtils.body(params)), callBack);
    }
}
