/*
 * Fetches one order's detail through getOrderDetail with the order id, stored token and a
 * millisecond timestamp, and returns the answer to the callback. The request matches the
 * finished-order detail model's, so both screens call the same endpoint.
 */
package com.shop.aui.returnCarDetail;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The detail of an order under return, with its progress entries.
 */
public class ReturnCarDetailModel implements ReturnCarDetailContract.IReturnCarDetailModel {
    @Override
    public void getOrderDetail(Context context, String orderId, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getOrderDetail(RequestUtils.body(params)), callBack);
    }
}
