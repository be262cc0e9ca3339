/*
 * Fetches the logged-in user's info by posting only the stored token and a millisecond timestamp
 * through getUserInfo, and hands the answer to the caller's callback.
 */
package com.shop.aui.invoice;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's info, which holds the amount that can still be invoiced.
 */
public class InvoiceManageModel implements InvoiceManageContract.IInvoiceModel {
    @Override
    public void getUserInfo(Context context, GetDataCallBack call) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getUserInfo(RequestUtils.body(params)), call);
    }
}
