/*
 * Declares the three roles of the experience screen: a view that supplies the context and order id
 * and shows results, a presenter that starts the detail load, and a model that fetches it and
 * reports through GetDataCallBack.
 */
package com.shop.aui.experience;

import android.content.Context;

import com.shop.bean.BeanOrderDetail;
import com.shop.it.GetDataCallBack;

public class ExperienceContract {


    public interface IExperienceView{
        Context getContext();
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        String getOrderId();
        void setOrderInfo(BeanOrderDetail orderInfo);
    }
    public interface IExperiencePresenter{
        void getOrderDetail();
    }

    public interface IExperienceModel{
        void getOrderDetail(Context context , String orderId , GetDataCallBack callBack);
    }

}
