/*
 * Declares the three roles of the order detail screen. The presenter starts a fetch, the model
 * performs it with a context, an order id and a callback, and the view supplies those inputs and
 * receives the parsed detail or an error message.
 */
package com.shop.aui.returnCarComDetail;

import android.content.Context;

import com.shop.bean.BeanOrderDetail;
import com.shop.it.GetDataCallBack;

public class ReturnCarComDetailContract {

    public interface IReturnCarComDetailPresenter {
        void getOrderDetail();
    }

    public interface IReturnCarComDetailView {

        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        String getOrderId();
        void setOrderInfo(BeanOrderDetail orderInfo);


    }

    public interface IReturnCarComDetailModel {
        void getOrderDetail(Context context,String orderId, GetDataCallBack callBack);

    }


}
