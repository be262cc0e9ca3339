/*
 * Both invoice requests share the parameters built by invoice() and go to the same openBill
 * request. They differ only in the category value and, for the paper invoice, in the receiver's
 * name, phone and address. Answers go to the caller's callback.
 */
package com.shop.fui.integral;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies for an invoice: openBill is the electronic one (category "1", DzBillFragment), openZzBill
 * the paper one sent to a receiver (category "2", ZzBillFragment).
 */
public class BillModel implements BillContract.IBillModel {
    @Override
    public void openBill(String price, String type, String txt, String code, String kpxm, String email, Context context, GetDataCallBack callBack) {
        Map<String, String> params = invoice(price, type, txt, code, kpxm, email, context);
        // category is added after the shared map is built; invoice() never sets it.
        params.put("category", "1");
        RequestUtils.send(RequestUtils.api().openBill(RequestUtils.body(params)), callBack);
    }

    @Override
    public void openZzBill(String price, String type, String txt, String code, String kpxm, String email, String add_people, String add_tel, String add_address, Context context, GetDataCallBack callBack) {
        Map<String, String> params = invoice(price, type, txt, code, kpxm, email, context);
        params.put("category", "2");
        // The receiver fields are added only for the paper invoice; the electronic request carries
        // none of them.
        params.put("receiveName", add_people);
        params.put("phone", add_tel);
        params.put("address", add_address);
        RequestUtils.send(RequestUtils.api().openBill(RequestUtils.body(params)), callBack);
    }

    private Map<String, String> invoice(String price, String type, String txt, String code, String kpxm, String email, Context context) {
        // A new map per call, so the category and receiver keys a caller adds never carry over
        // into another request.
        Map<String, String> params = new HashMap<>();
        params.put("amount", price);
        params.put("type", type);
        params.put("title", txt);
        params.put("taxNum", code);
        params.put("content", kpxm);
        params.put("email", email);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        return params;
    }
}
