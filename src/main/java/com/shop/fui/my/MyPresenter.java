/*
 * Loads the user profile for an IMyView. getUserInfo shows the dialog and asks MyModel for the
 * data. On the string reply it parses a BeanUserInfo and passes it to setUserInfo. Each callback
 * checks reference.get() again, because the view may be gone when the reply arrives.
 */
package com.shop.fui.my;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class MyPresenter<T extends MyContract.IMyView> extends BasePresenter<T> implements MyContract.IMyPresenter {

    MyContract.IMyModel model = new MyModel();

    @Override
    public void getData() {

    }

    /**
     * Taken from the view when a request starts and used later for parsing, so it always belongs
     * to the latest request.
     */
    Context context;

    @Override
    public void getUserInfo() {
        if (reference.get() != null) {
            context =reference.get().getContexts();
            reference.get().showDialog();
            model.getUserInfo(context,new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String t) {
                    if (reference.get() != null) {
                        // The dialog is hidden before parsing, so a parse failure still leaves no
                        // dialog on screen, and the exception is only printed.
                        reference.get().hideDialog();
                    }
                    try {
                        BeanUserInfo userInfo = JsonUtil.getJsonSource2(t, context, BeanUserInfo.class);

                        if (userInfo != null && reference.get() != null) {
                            reference.get().setUserInfo(userInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }


}
