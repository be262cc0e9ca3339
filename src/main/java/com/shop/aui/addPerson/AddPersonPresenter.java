/*
 * Pulls context, name and phone from the attached view, passes them to AddPersonModel, and tells
 * the view addFinish when JsonUtil.isCodeSuccess2 accepts the response. Nothing is sent if no view
 * is attached.
 */
package com.shop.aui.addPerson;

import android.content.Context;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class AddPersonPresenter<T extends AddPersonContract.IAddPersonView> extends BasePresenter<AddPersonContract.IAddPersonView> implements AddPersonContract.IAddPersonPresenter {
    AddPersonContract.IAddPersonModel model = new AddPersonModel();
    Context context;
    String phone;
    String name;

    @Override
    public void addPerson() {
        // reference comes from BasePresenter; when it yields no view, the whole request is
        // skipped.
        if (reference.get() != null) {
            context = reference.get().getContext();
            name = reference.get().getName();
            phone = reference.get().getPhone();
            model.addPerson(phone, name, context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {
                }

                @Override
                public void onError(String mess) {

                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // The view is checked again because the response arrives later than the
                        // request; exceptions thrown while checking the result are caught and
                        // printed.
                        if (JsonUtil.isCodeSuccess2(result, context) && reference.get() != null) {
                            reference.get().addFinish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
