/*
 * Declares the three roles of the invoice screen: the presenter asks the model for user info with
 * a context and a callback, and then hands the parsed bean to the view.
 */
package com.shop.aui.invoice;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.it.GetDataCallBack;

public class InvoiceManageContract {

    public interface IInvoicePresenter {
        void getUserInfo();
    }

    public interface IInvoiceModel {
        void getUserInfo(Context context, GetDataCallBack call);
    }

    public interface IInvoiceView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String mess);

        void getUserInfo(BeanUserInfo bean);
    }
}
