/*
 * Fetches one order's detail by sending its id with the stored token and a millisecond timestamp
 * through the shared request sender. The result or error reaches the caller only through the
 * callback.
 */
package com.shop.aui.actionIng;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The detail of a booked order, with its progress entries.
 */
public class ActionIngModel implements ActionIngContract.IActionIngModel {
    @Override
    public void getOrderDetail(Context context, String orderId, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getOrderDetail(RequestUtils.body(params)), callBack);
    }
}
