/*
 * Three requests for one order, all built the same way. The order id, any extra field, the stored
 * token and the current time in milliseconds go into a body, which the shared sender posts, and
 * the answer goes to the given callback.
 */
package com.shop.aui.carHolder;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The staff's order: its detail, marking it delivered (3) or collected (5), and the SMS to the
 * customer (type 1 delivery, 2 return).
 */
public class CarModel implements CarContract.ICarModel {
    @Override
    public void sendCar(String id, int status, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        // The int is sent as its decimal text, e.g. 5 becomes "5", and is passed on without any
        // range check.
        params.put("status", status + "");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().editStatus(RequestUtils.body(params)), callBack);
    }

    @Override
    public void sendMess(String id, int type, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        // type is converted the same way, e.g. 1 becomes "1".
        params.put("type", type + "");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().sendMess(RequestUtils.body(params)), callBack);
    }

    /**
     * The same getOrderDetail call and body that the booked-order and in-use-order models send.
     */
    @Override
    public void getOrderDetail(Context context, String id, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getOrderDetail(RequestUtils.body(params)), callBack);
    }
}
