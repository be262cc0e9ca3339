/*
 * Reuses the settings presenter contract over a BasePresenter typed to the settings view; getCode
 * does no work here.
 */
package com.shop.aui.WebDetail;

import com.shop.aui.setting.SettingContract;
import com.shop.main.BasePresenter;

public class WebActivityPresenter<T extends SettingContract.ISettingView>  extends BasePresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter {

    @Override
    public void getCode() {

    }
}
