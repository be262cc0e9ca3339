/*
 * Declares the three roles of the login screen: the view supplies inputs and shows results, the
 * presenter validates and orders requests, and the model performs them and reports back through
 * GetDataCallBack.
 */
package com.shop.aui.login;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.it.GetDataCallBack;

public class LoginContract {

    interface IloginView {

        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String mess);

        void turn();

        String getPhoneNum();

        String getLoginCode();

        String getResetCode();

        String getPassWord();

        /**
         * Receives the code string returned by a successful code request.
         */
        void getLoginCodeCom(String code);

        String getVisitCode();
    }

    interface IloginModel {
        /**
         * The code argument carries either the SMS code or the password, depending on tag.
         */
        void login(int tag, String phoneNum, String code, String visitCode, Context contexts, GetDataCallBack dataCallBack);

        void saveUserInfo(Context contexts, BeanUserInfo userInfo);

        void getLoginCode(int tag, String phoneNum, Context contexts, GetDataCallBack dataCallBack);

        void getResetPass(String phoneNum, String code, Context contexts, GetDataCallBack dataCallBack);
    }

    interface IloginPresenter {
        void login(int tag);

        void getLoginCode(int tag);

        void getResetPass();
    }
}
