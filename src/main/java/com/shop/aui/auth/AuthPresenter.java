/*
 * Drives the binding screen. Each action reads its inputs from the attached view, shows the
 * loading dialog and hands the request to AuthModel. When the answer arrives, the dialog is hidden
 * and errors go to showErrorMess. A response accepted by JsonUtil.isCodeSuccess2 is reported
 * through bandSuccess with the type captured when the request started.
 */
package com.shop.aui.auth;

import android.content.Context;
import android.util.Log;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class AuthPresenter<T extends AuthContract.IAuthView> extends BasePresenter<AuthContract.IAuthView> implements AuthContract.IAuthPresenter {
    /**
     * These fields are filled from the view at request time and read again inside the callbacks. A
     * second request made before the first one answers overwrites them.
     */
    Context context;
    AuthContract.IAuthModel model;
    String openId;
    String alipayAccount;
    int type;
    public AuthPresenter() {
        model = new AuthModel();
    }
    @Override
    public void editPersonStatus() {
        // Nothing is sent while no view is attached.
        if (reference.get() == null) return;
        context = reference.get().getContext();
        openId = reference.get().getOpenId();
        reference.get().showDialog();
        alipayAccount = reference.get().getAlipayAccount();
        type = reference.get().getType();
        reference.get().showDialog();
        model.editPersonStatus(alipayAccount,openId,type, context, new GetDataCallBack() {
            @Override
            public void onComplete(Respone respone) {

            }

            @Override
            public void onError(String mess) {
                // The view may have gone away before the network answers, so each callback checks
                // the reference again before using it.
                if (reference.get() == null) return;
                reference.get().hideDialog();
                reference.get().showErrorMess(mess);
            }

            @Override
            public void onComplete2(String result) {
                Log.i("tag", result);
                if (reference.get() != null) {
                    reference.get().hideDialog();
                }
                // An exception is only printed: the dialog is already hidden, but neither success
                // nor an error message is shown.
                try {
                    if(JsonUtil.isCodeSuccess2(result,context)){
                        if (reference.get() == null) return;
                        // Reports the type stored when the request was made, not a fresh read from
                        // the view.
                        reference.get().bandSuccess(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void upAliCode() {
        if (reference.get() == null) return;
        context = reference.get().getContext();
        openId = reference.get().getOpenId();
        reference.get().showDialog();
        alipayAccount = reference.get().getAlipayAccount();
        type = reference.get().getType();
        reference.get().showDialog();
        // The answer follows the same path as in editPersonStatus, so a successful upload also
        // ends in bandSuccess with the stored type.
        model.upAliCode(alipayAccount, context, new GetDataCallBack() {
            @Override
            public void onComplete(Respone respone) {

            }

            @Override
            public void onError(String mess) {
                if (reference.get() == null) return;
                reference.get().hideDialog();
                reference.get().showErrorMess(mess);
            }

            @Override
            public void onComplete2(String result) {
                Log.i("tag", result);
                if (reference.get() != null) {
                    reference.get().hideDialog();
                }
                try {
                    if(JsonUtil.isCodeSuccess2(result,context)){
                        if (reference.get() == null) return;
                        reference.get().bandSuccess(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
