/*
 * Defines the three roles for adding a contact: the view supplies context, name and phone and
 * receives addFinish, the presenter exposes addPerson, and the model sends the request and reports
 * to a GetDataCallBack.
 */
package com.shop.aui.addPerson;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class AddPersonContract {

    public interface IAddPersonPresenter {
        public void addPerson();
    }

    public interface IAddPersonModel {
        public void addPerson(String phone, String name, Context context, GetDataCallBack callBack);
    }

    public interface IAddPersonView {
        public Context getContext();

        public void showDialog();
        public void hideDialog();
        public void showErrorMess(String mess);

        public String getPhone();
        public String getName();
        public void addFinish();
    }

}
