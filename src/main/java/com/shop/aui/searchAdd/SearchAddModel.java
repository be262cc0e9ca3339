package com.shop.aui.searchAdd;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's saved addresses and saving a chosen one: the title goes as city, the detail as
 * addressName, the way the saved list is read back.
 */
public class SearchAddModel implements SearchAddContract.ISearchAddModel {
    @Override
    public void getAddList(Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getAddList2(RequestUtils.body(params)), getDataCallBack);
    }

    @Override
    public void saveAdd(String title, String addDetail, Context context, GetDataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("city", title);
        params.put("addressName", addDetail);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().addAddress(RequestUtils.body(params)), dataCallBack);
    }
}
