/*
 * Both methods post the same paged request to the order list, and getCarHolderOrder differs only
 * by adding carHolder "1". page is sent as given, so 3 becomes "3", with pageSize fixed at 10.
 */
package com.shop.fui.orderAll;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the user's orders of a status; with "carHolder" the orders the user, as staff,
 * delivers (status 0) or collects (status 1).
 */
public class OrderModel implements OrderContract.IOrderModel {
    @Override
    public void getOrderList(int page, int status, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        // Fixed at 10 here and in getCarHolderOrder; changing one without the other gives the two
        // lists different page sizes.
        params.put("pageSize", "10");
        params.put("status", status + "");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getOrderList(RequestUtils.body(params)), callBack);
    }

    @Override
    public void getCarHolderOrder(int page, int status, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        params.put("status", status + "");
        // The only parameter that differs from getOrderList.
        params.put("carHolder", "1");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getOrderList(RequestUtils.body(params)), callBack);
    }
}
