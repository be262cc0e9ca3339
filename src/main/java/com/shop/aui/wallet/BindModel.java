/*
 * Builds the wallet's requests, each a string map with the stored token and a millisecond
 * timestamp, wrapped by RequestUtils.body and sent through RequestUtils.send to the callback. bind
 * sends the invite code as visitCode through applyCompany, and saveMoney asks for a recharge
 * order. getMoney fetches a level's amount, and getMoneyList fetches the money types. The calls
 * share no state.
 */
package com.shop.aui.wallet;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The membership wallet: the invite code (through the user-info update), the recharge order,
 * the level amounts and the money types.
 */
public class BindModel implements BindContract.IBindModel {
    @Override
    public void bind(String visitCode, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        // Only visitCode is set; unlike MyCompanyModel.applyCompany, no checkStatus is sent.
        params.put("visitCode", visitCode);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().applyCompany(RequestUtils.body(params)), getDataCallBack);
    }

    /**
     * type is the pay channel the presenter chose ("alipay" or "weixin").
     */
    @Override
    public void saveMoney(String type, String amount, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("category", type);
        // No type field is sent, unlike the rental pay order in OrderModel, which sends type 2.
        params.put("amount", amount);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().saveMoney(RequestUtils.body(params)), getDataCallBack);
    }

    @Override
    public void getMoney(String moneyType, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        // The moneyType argument goes out under the key level here but under type in getMoneyList.
        params.put("level", moneyType);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getMoney(RequestUtils.body(params)), getDataCallBack);
    }

    @Override
    public void getMoneyList(String moneyType, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("type", moneyType);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getMoneyList(RequestUtils.body(params)), getDataCallBack);
    }

    /**
     * BindPresenter.pay() is empty, so nothing calls this.
     */
    @Override
    public void pay(String type, String amount, Context context, GetDataCallBack getDataCallBack) {
    }
}
