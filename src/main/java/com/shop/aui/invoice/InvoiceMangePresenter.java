/*
 * Fetches the user's info through the invoice model and delivers the parsed BeanUserInfo to the
 * view held in reference. The view supplies the context for both the request and the later parse.
 * Replies that fail to parse, or that parse to null, are dropped without a message, and the view
 * is left unchanged.
 */
package com.shop.aui.invoice;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class InvoiceMangePresenter<T extends InvoiceManageContract.IInvoiceView> extends BasePresenter<InvoiceManageContract.IInvoiceView> implements InvoiceManageContract.IInvoicePresenter {

    InvoiceManageContract.IInvoiceModel model = new InvoiceManageModel();
    Context context;

    @Override
    public void getUserInfo() {
        // Nothing is requested when no view is attached.
        if (reference.get() == null) return;
        // Kept in a field because the callback parses the reply with it later.
        context = reference.get().getContext();
        model.getUserInfo(context, new GetDataCallBack() {
            @Override
            public void onComplete(Respone respone) {

            }

            @Override
            public void onComplete2(String respone) {
                try {
                    // Any exception thrown while parsing is caught below, so a bad reply only
                    // prints a stack trace.
                    BeanUserInfo bean = JsonUtil.getJsonSource2(respone, context, BeanUserInfo.class);
                    // The view is checked again because the reply arrives later and the view may
                    // have gone by then.
                    if (bean != null && reference.get() != null) {
                        reference.get().getUserInfo(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String mess) {

            }
        });
    }
}
