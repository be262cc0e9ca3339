/*
 * Requests the user's info by sending the stored token and a millisecond timestamp through
 * RequestUtils; the answer goes to the caller's callback.
 */
package com.shop.fui.my;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's info for the profile tab.
 */
public class MyModel implements MyContract.IMyModel {
    @Override
    public void getData(GetDataCallBack getDataCallBack) {

    }

    @Override
    public void getUserInfo(Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        // The request goes out at once; nothing is cached here.
        RequestUtils.send(RequestUtils.api().getUserInfo(RequestUtils.body(params)), getDataCallBack);
    }
}
