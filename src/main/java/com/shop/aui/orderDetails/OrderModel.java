/*
 * Builds the booking screen's three requests from values the screen hands over as text. Each is a
 * string map with the stored token and a millisecond timestamp, wrapped by RequestUtils.body and
 * sent through RequestUtils.send to the callback. payOrder submits the order through beforeBuy,
 * and saveMoney asks for its pay order. getCarDetail fetches the deposit data that the amounts
 * depend on.
 */
package com.shop.aui.orderDetails;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The booking screen's requests: the car's detail, submitting the order, and its pay order.
 */
public class OrderModel implements OrderContract.IOrderModel {
    @Override
    public void payOrder(String illegalBalanceId, String expecteArriveTime, String ptotal, String rent, String sendAddress,
                         String duration, String illegalAmount, String serviceAmount, String startTime, String endTime,
                         Context context, String carId, GetDataCallBack g) {
        Map<String, String> params = new HashMap<>();
        // The key is left out while no deposit record is known, rather than carrying null.
        if (illegalBalanceId != null) {
            params.put("illegalBalanceId", illegalBalanceId);
        }
        params.put("expecteArriveTime", expecteArriveTime);
        // ptotal and its parts are sent separately; the screen keeps ptotal equal to rent plus
        // service plus deposit.
        params.put("ptotal", ptotal);
        params.put("rent", rent);
        params.put("sendAddress", sendAddress);
        params.put("duration", duration);
        params.put("illegalAmount", illegalAmount);
        params.put("serviceAmount", serviceAmount);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("carId", carId);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().beforeBuy(RequestUtils.body(params)), g);
    }

    @Override
    public void saveMoney(int saveType, String cateGory, String amount, Context context, GetDataCallBack g) {
        Map<String, String> params = new HashMap<>();
        // saveType 2 marks a rental order's pay order, which is the value OrderDetails sends.
        params.put("type", saveType + "");
        // category is optional here and sent only when given; the wallet's saveMoney always sends
        // it.
        if (cateGory != null) {
            params.put("category", cateGory);
        }
        params.put("amount", amount);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().saveMoney(RequestUtils.body(params)), g);
    }

    @Override
    public void getCarDetail(String carId, Context context, GetDataCallBack g) {
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getCarDetail(RequestUtils.body(params)), g);
    }
}
