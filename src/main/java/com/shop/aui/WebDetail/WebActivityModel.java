/*
 * Reuses the settings model contract in the web detail package; getCode does nothing with its
 * callback.
 */
package com.shop.aui.WebDetail;

import com.shop.aui.setting.SettingContract;
import com.shop.it.GetDataCallBack;

public class WebActivityModel implements SettingContract.ISettingModel {
    @Override
    public void getCode(GetDataCallBack getDataCallBack) {

    }
}
