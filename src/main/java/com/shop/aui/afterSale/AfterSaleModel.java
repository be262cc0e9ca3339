/*
 * Packs the order id, reason, photo string and type as given, with the stored token and a
 * millisecond timestamp, into one request body and hands it with the callback to the shared
 * sender. Every value is passed through unchanged.
 */
package com.shop.aui.afterSale;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an after-sale application for an order.
 */
public class AfterSaleModel implements AfterSaleContract.IAfterSaleModel {
    @Override
    public void submit(String orderId, String applyReason, String photo, String type, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("applyReason", applyReason);
        params.put("photo", photo);
        params.put("type", type);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().apply(RequestUtils.body(params)), callBack);
    }
}
