/*
 * Declares the roles for the contact list screen. The presenter takes no arguments: it pulls its
 * inputs from the view through getPhone, getName and getAddId, then passes them to the model with
 * a Context and a GetDataCallBack. The view gets results back through setAddData, setAddFinish and
 * delCom.
 */
package com.shop.aui.contacts;

import android.content.Context;

import com.shop.bean.BeanPerson;
import com.shop.it.GetDataCallBack;

import java.util.ArrayList;

public class AddressContract {
    public interface IAddressView{
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        String getAddId();
        void setAddFinish();
        int getCurrentPage();
        void setAddData(ArrayList<BeanPerson> list);
        Context getContext();
        void delCom();
        String getPhone();
        String getName();
    }

    public interface IAddressPresenter{
        void getPersonList();
        void addPerson();
        void delPerson();
    }

    public interface IAddreeModel{
        void getPersonList(Context context,GetDataCallBack callBack);
        void addPerson(String phone,String name,Context context,GetDataCallBack callBack);
        void delPerson(String linkId,Context context,GetDataCallBack callBack);
    }
}
