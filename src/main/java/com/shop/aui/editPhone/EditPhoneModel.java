/*
 * Two requests used in order. getCode sends only the phone number and a timestamp. changePhone
 * then sends the number, the code the user received and the stored token. Both go through the
 * shared sender to the given callback.
 */
package com.shop.aui.editPhone;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for an SMS code for the new number, then changes the bound number with that code.
 */
public class EditPhoneModel implements EditPhoneContract.IEditPhoneModel {
    @Override
    public void getCode(String phoneNum, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        // No token is sent here, so the code request does not depend on a stored login.
        params.put("phone", phoneNum);
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getCode(RequestUtils.body(params)), getDataCallBack);
    }

    @Override
    public void changePhone(String phoneNum, String code, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        params.put("code", code);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().changePhone(RequestUtils.body(params)), getDataCallBack);
    }
}
