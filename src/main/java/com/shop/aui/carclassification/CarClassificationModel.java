package com.shop.aui.carclassification;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The car categories (api/carCategory/list). No context is given, so no token is sent.
 */
public class CarClassificationModel implements CarClassificationContract.ICarClassModel {
    @Override
    public void getCarClass(GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getCarClass(RequestUtils.body(params)), callBack);
    }
}
