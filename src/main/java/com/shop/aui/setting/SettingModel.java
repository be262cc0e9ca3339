/*
 * Asks for the newest app version by posting only a millisecond timestamp, with no token, through
 * getUpdateCode, and hands the answer to the callback.
 */
package com.shop.aui.setting;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the newest app version.
 */
public class SettingModel implements SettingContract.ISettingModel {
    @Override
    public void getCode(GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getUpdateCode(RequestUtils.body(params)), callBack);
    }
}
