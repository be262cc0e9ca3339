/*
 * Sends the stored token and a millisecond timestamp with the home data request through
 * RequestUtils; the answer goes to the caller's GetDataCallBack without being parsed here.
 */
package com.shop.fui.home;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the home page: banners, today's restricted plate number and the system notice.
 */
public class HomeModel implements HomeContract.IHomeModel {
    @Override
    public void getData(Context context, GetDataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getHomeData(RequestUtils.body(params)), dataCallBack);
    }
}
