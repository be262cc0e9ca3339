/*
 * Loads one page of records for the view. It reads the page number from the view, shows the
 * loading dialog, asks MessModel for that page, parses the reply into BeanMess and hands the bean
 * to the view. On a successful parse, a parse failure or a network error, the dialog is hidden as
 * long as the view is still attached. Network errors also show the model's message, while parse
 * failures are only printed.
 */
package com.shop.aui.invoiceLog;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanMess;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class MessPresenter<T extends MessContract.IMessView> extends BasePresenter<MessContract.IMessView> implements MessContract.IMessPresenter {
    MessContract.IMessModel model = new MessModel();
    Context context;
    /**
     * Starts at 1 but is overwritten from the view on each call.
     */
    int index = 1;

    @Override
    public void getLogList() {
        // Without a view no request is made and no dialog is shown.
        if (reference.get() == null) return;
        index = reference.get().getCurrentPage();
        context = reference.get().getContext();
        reference.get().showDialog();
        model.getLogList(context, index, new GetDataCallBack() {
            @Override
            public void onComplete(Respone respone) {

            }

            @Override
            public void onComplete2(String respone) {
                // Logs the raw reply under the tag "tag" before parsing.
                Log.i("tag", respone);
                try {
                    BeanMess bean = JsonUtil.getJsonSource2(respone, context, BeanMess.class);
                    // The bean is passed on without a null check here, so getMessData receives
                    // whatever getJsonSource2 returns.
                    if (reference.get() != null) {
                        reference.get().getMessData(bean);
                        reference.get().hideDialog();
                    }
                } catch (Exception e) {
                    // A parse failure delivers no data but still closes the dialog opened before
                    // the request.
                    e.printStackTrace();
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                }

            }

            @Override
            public void onError(String respone) {
                // The message shown is the fixed text supplied by MessModel.
                if (reference.get() != null) {
                    reference.get().showErrorMess(respone);
                    reference.get().hideDialog();
                }
            }
        });
    }
}
