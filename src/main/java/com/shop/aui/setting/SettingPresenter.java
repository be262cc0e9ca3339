/*
 * Implements the settings presenter. getCode reads the Context from the attached view and asks
 * SettingModel for the code. It then parses the raw string reply into a BeanUpdate and passes it
 * back to the view. Errors go to showErrorMess, and each callback re-checks that a view is still
 * attached before using it.
 */
package com.shop.aui.setting;

import android.content.Context;

import com.shop.bean.BeanUpdate;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class SettingPresenter<T extends SettingContract.ISettingView> extends BasePresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter {
    private Context context;
    SettingContract.ISettingModel model = new SettingModel();

    @Override
    public void getCode() {
        // When no view is attached, no request is sent at all.
        if (reference.get() != null) {
            // Kept in a field so the callback can parse the reply with it; a later getCode call
            // replaces it.
            context = reference.get().getContext();
            model.getCode(new GetDataCallBack() {
                @Override
                public void onComplete(Respone result) {
                }

                @Override
                public void onError(String result) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(result);

                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // Only onComplete2 and onError act on the reply. A parse exception is only
                        // printed and a null result is skipped, so in either case the view
                        // receives nothing.
                        BeanUpdate beanUpdate = JsonUtil.getJsonSource2(result, context, BeanUpdate.class);
                        if (reference.get() != null && beanUpdate != null) {
                            reference.get().setUpdateMess(beanUpdate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
