/*
 * Sends an order status change. The order id and status text go with the stored token and a
 * millisecond timestamp through the confirm call, and the answer reaches the given callback. The
 * status passes through unchanged, so the caller picks its value.
 */
package com.shop.aui.orderListDetail;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the status of an order (confirm receipt sends "3").
 */
public class OrderListDetailModel implements OrderListDetailContract.IOrderListModel {
    @Override
    public void confirm(String orderId, String status, Context context, GetDataCallBack g) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("status", status);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().confirm(RequestUtils.body(params)), g);
    }
}
