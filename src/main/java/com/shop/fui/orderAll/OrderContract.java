/*
 * Groups the three interfaces of the order list. The view supplies context, page and status and
 * receives the results. The presenter starts the two kinds of request, and the model performs them
 * with those values and reports back through GetDataCallBack.
 */
package com.shop.fui.orderAll;

import android.content.Context;

import com.shop.bean.BeanOrderList;
import com.shop.it.GetDataCallBack;

public class OrderContract {
    public interface IOrderView {
        Context getContext();
        int getCurrentPage();
        int getStatus();
        void setData(BeanOrderList orderInfo);
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
    }
    public interface IOrderPresenter{
        void getOrderList();
        void getCarHolderOrder();
    }
    public interface IOrderModel{
        void getOrderList(int page, int status, Context context, GetDataCallBack callBack);
        void getCarHolderOrder(int page, int status, Context context, GetDataCallBack callBack);
    }
}
