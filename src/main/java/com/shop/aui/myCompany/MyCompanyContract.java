/*
 * Sets out the three roles used by the my-company screens. The view is driven by the presenter,
 * the presenter is triggered by the activities, and the model reports its network results through
 * a GetDataCallBack.
 */
package com.shop.aui.myCompany;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.it.GetDataCallBack;

public class MyCompanyContract {
    public interface IMyCompanyView{

        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String mess);

        /**
         * The presenter calls this with the parsed user info after a successful fetch.
         */
        void getUserInfo(BeanUserInfo userInfo);

        String getCode();

        void applyCompany();

        /**
         * The mode the presenter passes to the model as the flag argument of applyCompany.
         */
        boolean getState();

    }

    public interface IMyCompanyPresenter {
        void getUserInfo();

        void applyCompany();
    }

    public interface IMyCopanyModel{

        void getUserInfo(Context context, GetDataCallBack callBack);

        /**
         * code and flag come from the view's getCode and getState. In MyCompanyActivity, flag true
         * means an unbind request.
         */
        void applyCompany(Context context,String code, boolean flag, GetDataCallBack callBack);

    }
}
