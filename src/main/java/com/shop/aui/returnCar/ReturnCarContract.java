/*
 * Groups the three roles of the car-return screen: the view supplies inputs and shows results, the
 * presenter's returnCar gathers and checks them, and the model sends them with a callback for the
 * reply.
 */
package com.shop.aui.returnCar;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class ReturnCarContract {

    public interface IReturnCarModel{
        void returnCar(String address,String lat,String longTitude,Context context,String orderId,String name,String phone,String time,GetDataCallBack callBack);
    }

    public interface  IReturnCarView{
        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        String getOrderId();
        String getName();
        String getPhone();
        String getTime();
        String getAdd();
        void returnFinish();
        String getLat();
        String getLong();

    }
    public interface IReturnCarPresenter{
        void returnCar();
    }
}
