/*
 * Builds the form parameters for two wallet requests and sends them with RequestUtils, handing
 * each answer to the caller's GetDataCallBack. Every request carries the stored token and the
 * current time in milliseconds.
 */
package com.shop.aui.wallet2;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The wallet's pay order (api/order/orderPay) and the money types of a dictionary type.
 */
public class MyWalletModel implements MyWalletContract.IMyWalletModel {
    @Override
    public void saveMoney(int type, String category, String amount, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        // The int order type is sent as text, so 1 becomes "1"; category and amount are passed on
        // unchanged.
        params.put("type", type + "");
        params.put("category", category);
        params.put("amount", amount);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().saveMoney(RequestUtils.body(params)), getDataCallBack);
    }

    @Override
    public void getMoneyList(String moneyType, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        // The dictionary type goes in the type key, the same key saveMoney uses for its order
        // type.
        params.put("type", moneyType);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getMoneyList(RequestUtils.body(params)), getDataCallBack);
    }
}
