/*
 * Groups the edit-phone interfaces. The view supplies the number and the code and shows progress
 * and results; the presenter offers requesting a code and changing the number; the model performs
 * both requests, and only the change takes a Context.
 */
package com.shop.aui.editPhone;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class EditPhoneContract {
    public interface IEditPhoneView{
        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        String getCode();
        String getPhone();
        void getCodeCom(String code);
        void updateCom();
    }
    public interface IEditPhonePresenter{
        void getCode();
        void changePhone();
    }
    public interface IEditPhoneModel {
        void getCode(String phoneNum,GetDataCallBack getDataCallBack);
        void changePhone(String phoneNum,String code,Context context,GetDataCallBack getDataCallBack);
    }
}
