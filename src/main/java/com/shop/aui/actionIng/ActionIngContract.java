/*
 * Defines the order-detail contract: the presenter's getOrderDetail, a view giving the order id,
 * taking the detail, and showing errors and a loading dialog, and a model that fetches by context
 * and id into a GetDataCallBack.
 */
package com.shop.aui.actionIng;

import android.content.Context;

import com.shop.bean.BeanOrderDetail;
import com.shop.it.GetDataCallBack;

public class ActionIngContract {
    public interface IActionIngView{
        String getOrderId();
        void setOrderInfo(BeanOrderDetail orderInfo);
        Context getContext();
        void showErrorMess(String message);
        void showDialog();
        void hideDialog();

    }
    public interface IActionIngPresenter{
        void getOrderDetail();
    }
    public interface IActionIngModel{
        void getOrderDetail(Context mcontext,String orderId, GetDataCallBack getDataCallBack);
    }
}
