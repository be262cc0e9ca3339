/*
 * Declares the three roles of the order screen. The model sends order, top-up and car-detail
 * requests and reports back through a GetDataCallBack. The view supplies form values and receives
 * the results, and the presenter joins the two. The interfaces are package-private, so only
 * classes in this package can implement them.
 */
package com.shop.aui.orderDetails;

import android.content.Context;

import com.shop.bean.BeanCarDetail;
import com.shop.bean.BeanOrder;
import com.shop.it.GetDataCallBack;

public class OrderContract {
    //动作接口
     interface IOrderModel {
        /**
         * OrderPresenter passes the view's values in exactly this parameter order, so changing the
         * order means changing both sides.
         */
        void payOrder(String illegalBalanceId,String expecteArriveTime ,String ptotal, String rent, String sendAddress,
                      String duration, String illegalAmount, String serviceAmount,String startTime ,String endTime ,
                          Context context,String carId,GetDataCallBack g);
        void saveMoney(int saveType, String cateGory, String amount,Context context ,GetDataCallBack g);
        void getCarDetail(String carId,Context context,GetDataCallBack g);
    }
    //数值接口
    interface IOrderView {
        Context getContext();
        String getPtotal();
        String getRent();
        String getSendAddress();
        String getDuration();
        String getIllegalAmount();
        String getServiceAmount();
        String getAmount();
        /**
         * The presenter passes getType on as the save type, while getPayType picks the payment
         * category.
         */
        int getType();
        int getPayType();
        String getStartTime();
        String getEndTime();
        String getCarId();
        void saveCom(BeanOrder order);
        void sendFinish(String aliPay);
        void showDialog();
        void hideDialog();
        void showErrorMess(String errorMess);
        void setCarDetail(BeanCarDetail detail);
        String getIllegalBalanceId();
        String getExpecteArriveTime();
    }
    //Presenter接口
     interface IOrderPresenter {
        void payOrder();
         void saveMoney();
         void getCarDetail();
    }
}
