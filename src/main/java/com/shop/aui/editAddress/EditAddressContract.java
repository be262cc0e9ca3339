/*
 * Groups the three interfaces of the edit-address screen. The view exposes the form values and the
 * UI callbacks, the presenter has one action that validates and submits, and the model sends the
 * update with every value passed explicitly, together with a callback for the reply.
 */
package com.shop.aui.editAddress;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class EditAddressContract {
    public interface IEditAddressView{
        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void finishActivity();
        String getName();
        String getPhone();
        String getAire();
        String getAddress();
        String getAddId();
        String getProvince();
        String getCity();
        String getRegion();
    }
    public interface IEditAddressPresenter{
        void EditAddress();
    }
    public interface IEditAddressModel{
        void EditAddress(String province,String city,
                         String region,String addId,String name,String phone,
                         String aire,String address,Context context, GetDataCallBack getDataCallBack);
    }
}
