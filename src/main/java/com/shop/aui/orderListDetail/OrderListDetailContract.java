/*
 * Ties the order-list detail screen together: the model confirms an order id with a status, the
 * view supplies context and id and shows progress or errors, and the presenter offers confirm.
 */
package com.shop.aui.orderListDetail;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class OrderListDetailContract {
    //动作接口
    interface IOrderListModel{
        void confirm(String orderId,String status,Context context,GetDataCallBack g);
    }
    //数值接口
    interface IOrderListView{
        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String errorMess);
        String getOrderId();
    }
    interface IOrderListPresenter{
        void confirm();
    }

}
