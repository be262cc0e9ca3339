/*
 * Presenter that runs the two requests of the my-company screens: fetching user info and
 * submitting a join or unbind application. Each request reads what it needs from the view in
 * reference, shows the loading dialog, and calls the model with a GetDataCallBack. The callbacks
 * hide the dialog and either show the error text or pass the result back to the view. Every use of
 * the view checks reference.get() again, because the view can be gone by the time the model
 * answers. context, code and state are cached in fields on each call and read later by the
 * callbacks.
 */
package com.shop.aui.myCompany;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanUserInfo;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class MyCompanyPresenter<T extends MyCompanyContract.IMyCompanyView> extends BasePresenter<MyCompanyContract.IMyCompanyView> implements MyCompanyContract.IMyCompanyPresenter{

    /**
     * Each presenter creates its own model instance.
     */
    MyCompanyContract.IMyCopanyModel model = new MyCompanyModel();
    /**
     * Set at the start of each request and used by JsonUtil inside the callbacks.
     */
    Context context;
    String code;
    boolean state;

    @Override
    public void getUserInfo() {
        // Without an attached view no request is made and nothing is shown.
        if (reference.get() != null){
            context = reference.get().getContext();
            reference.get().showDialog();

            model.getUserInfo(context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    // The raw response is logged under the tag "tag" before any parsing.
                    Log.i("tag",result);
                    if (reference.get() != null){
                        // The dialog is hidden before parsing, so a parse exception does not leave
                        // it on screen.
                        reference.get().hideDialog();
                    }
                    try {
                        // Parse exceptions are caught and only printed. A null result leaves the
                        // view untouched but for the hidden dialog.
                        BeanUserInfo userInfo = JsonUtil.getJsonSource2(result,context,BeanUserInfo.class);
                        if (userInfo != null){
                            if (reference.get() != null){
                                reference.get().getUserInfo(userInfo);
                                reference.get().hideDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void applyCompany() {
        if (reference.get() != null){
            context = reference.get().getContext();
            code = reference.get().getCode();
            // The code and state are read once, when the request starts, so edits made while it
            // runs are not sent.
            state = reference.get().getState();
            reference.get().showDialog();

            model.applyCompany(context, code, state, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null){
                        reference.get().hideDialog();
                        // On failure the view gets the model's message, shown as a toast in both
                        // activities.
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag",result);
                    if (reference.get() != null){
                        reference.get().hideDialog();
                    }
                    try {
                        // The view is told to finish only when JsonUtil reports a success code;
                        // otherwise just the hidden dialog remains.
                        if (JsonUtil.isCodeSuccess2(result,context)){
                            if (reference.get() != null){
                                reference.get().applyCompany();
                                reference.get().hideDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
