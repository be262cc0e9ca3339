/*
 * Defines the three roles of the goods evaluation screen: the view supplies two star ratings, two
 * texts, order, car and driver ids, and an image path and address, and it shows dialogs and
 * results; the presenter drives submit and upImg; the model makes the requests and answers through
 * GetDataCallBack.
 */
package com.shop.aui.goodEvaluation;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class GoodEvaluationContract {
    interface IGoodEvaluationPresenter{
        void submit();
        void upImg();
    }
    interface IGoodEvaluationModel{
        void submit(String image ,float carStar, float driverStar, String carContent, String driverContent, String orderId, String carId, String driverId, Context context,GetDataCallBack getDataCallBack);
        void upImg(String path,GetDataCallBack getDataCallBack);

    }
    interface IGoodEvaluationView{
        String getImage();
        String getDriverUserId();
        String getCarId();
        String getOrderId();
        String getDriverUserContent();
        String getCarContent();
        float getDriverStar();
        float getCarStar();
        Context getContext();
        void plCom();
        void showDialog();
        void hideDialog();
        void showErrorMess(String message);
        String getPath();
        void setUrl(String url);
    }

}
