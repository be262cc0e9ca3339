/*
 * Contracts for the bill list. The view supplies the context, page index and detail type and
 * receives a parsed BeanBill. The presenter starts the request, and the model fetches one page.
 */
package com.shop.aui.bill;

import android.content.Context;

import com.shop.bean.BeanBill;
import com.shop.it.GetDataCallBack;

public class BillContract {
    public interface IBillViw {
        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void getData(BeanBill bill);
        int getIndex();
        int getDetailType();
    }

    public interface IBillPresenter2 {
        void getBillList();
    }

    public interface IBillModel {
        void getBillList(int detailType,int index, Context context, GetDataCallBack callBack);
    }
}
