/*
 * Declares the roles of the paged record list: the presenter asks the view for its current page,
 * the model fetches that page with a context, and the view receives the parsed BeanMess.
 */
package com.shop.aui.invoiceLog;

import android.content.Context;

import com.shop.bean.BeanMess;
import com.shop.it.GetDataCallBack;

public class MessContract {
    public interface IMessPresenter{
        void getLogList();
    }

    public interface IMessModel{
        void getLogList(Context context,int index,GetDataCallBack call);
    }

    public interface IMessView{
        Context getContext();

        void showDialog();

        void hideDialog();

        int getCurrentPage();

        void showErrorMess(String mess);

        void getMessData(BeanMess bean);
    }

}
