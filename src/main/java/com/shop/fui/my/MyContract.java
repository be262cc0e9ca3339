/*
 * Groups the three interfaces of the My screen: IMyView is driven by the presenter, IMyPresenter
 * is called by the view, and IMyModel fetches data and reports back through a GetDataCallBack.
 */
package com.shop.fui.my;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.it.GetDataCallBack;

public class MyContract {

    public interface IMyView {


        Context getContexts();

        void showDialog();

        void hideDialog();

        void showErrorMess(String mess);

        void setUserInfo(BeanUserInfo userInfo);

    }

    public interface IMyPresenter {
        void getData();

        void getUserInfo();

    }

    public interface IMyModel {
        void getData(GetDataCallBack getDataCallBack);

        void getUserInfo(Context context,GetDataCallBack getDataCallBack);
    }
}
