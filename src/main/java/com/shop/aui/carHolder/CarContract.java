/*
 * Declares the model, view and presenter roles for this screen. The presenter pulls the order id,
 * status and type from the view and hands them to the model with a GetDataCallBack. It reports
 * back through the dialog and error calls plus sendMessFinish, setOrderInfo or carFinish.
 */
package com.shop.aui.carHolder;

import android.content.Context;

import com.shop.bean.BeanOrderDetail;
import com.shop.it.GetDataCallBack;

public class CarContract {
    public interface ICarModel {
        void sendCar(String id, int status,Context context, GetDataCallBack callBack);

        void sendMess(String id, int type, Context context, GetDataCallBack callBack);

        void getOrderDetail(Context context, String id, GetDataCallBack callBack);

    }

    public interface ICarView {
        Context getContext();
        void showDialog();
        void showErrorMess(String message);
        void hideDialog();
        void sendMessFinish();
        void setOrderInfo(BeanOrderDetail beanOrderDetail);
        String getOrderId();
        int getStatus();
        int getType();
        void carFinish();
    }
    public interface ICarPresenter {
        void sendCar();
        void sendMess();
        void getOrderDetail();
    }
}
