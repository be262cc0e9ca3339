/*
 * Declares the three roles of the add-address screen. The view supplies the form values and shows
 * results, the presenter's saveAdd pulls those values from the view, and the model sends them with
 * a callback that reports the server reply or an error.
 */
package com.shop.aui.addAddress;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class AddAddressContract {
    public interface IAddAddressModel{
        void saveAdd(String province, String city, String region,String name, String phone, String aiar, String details, String tag, Context context, GetDataCallBack callBack);
    }
    public interface IAddAddressPresenter{
        void saveAdd();
    }
    public interface IAddAddressView{
        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void finishActivity();
        String getName();
        String getPhone();
        String getAiar();
        String getDetail();
        String getTag();

        String getProvince();

        String getCity();

        String getRegion();
    }

}
