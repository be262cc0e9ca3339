/*
 * Declares the three roles of the return-car detail screen, each as an interface: the view the
 * presenter drives, the presenter's single load action, and the model that fetches an order's
 * detail and reports back through GetDataCallBack.
 */
package com.shop.aui.returnCarDetail;

import android.content.Context;

import com.shop.bean.BeanOrderDetail;
import com.shop.it.GetDataCallBack;

public class ReturnCarDetailContract {
    public interface IReturnCarDetailView {
        Context getContext();

        void showDialog();
        void hideDialog();

        void showErrorMess(String mess);

        String getOrderId();//订单编号

        void setOrderInfo(BeanOrderDetail bean);

    }

    public interface IReturnCarDetailPresenter {
        void getOrderDetail();
    }

    public interface IReturnCarDetailModel {
        void getOrderDetail(Context context, String orderId, GetDataCallBack callBack);
    }
}
