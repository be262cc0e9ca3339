package com.shop.aui.myCompany;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's company state, and the request to join a company by its code or to leave it.
 */
public class MyCompanyModel implements MyCompanyContract.IMyCopanyModel {
    @Override
    public void getUserInfo(Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getUserInfo(RequestUtils.body(params)), callBack);
    }

    /**
     * flag false asks to join the company of the code (checkStatus "1"), true to unbind (checkStatus "2").
     */
    @Override
    public void applyCompany(Context context, String code, boolean flag, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("visitCode", code);
        params.put("checkStatus", flag ? "2" : "1");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().applyCompany(RequestUtils.body(params)), callBack);
    }
}
