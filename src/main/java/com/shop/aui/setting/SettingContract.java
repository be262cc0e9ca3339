/*
 * Groups the settings screen's interfaces: a model that fetches a code through GetDataCallBack, a
 * presenter that starts that fetch, and a view that supplies a Context and shows dialogs, errors
 * and BeanUpdate data.
 */
package com.shop.aui.setting;

import android.content.Context;

import com.shop.bean.BeanUpdate;
import com.shop.it.GetDataCallBack;

/**
 * 协议接口类
 *
 */
public class SettingContract {
    public interface ISettingModel {
        void getCode(GetDataCallBack callBack);
    }

    public interface ISettingPresenter {
        void getCode();
    }

    public interface ISettingView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String errorMess);

        void setUpdateMess(BeanUpdate update);
    }

}
