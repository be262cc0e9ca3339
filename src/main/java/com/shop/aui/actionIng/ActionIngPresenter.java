/*
 * Loads one order's detail for the attached view. It reads the context and order id from the view,
 * shows a loading dialog and asks the model to fetch the order. The parsed result or an error
 * message goes back to the view, and the dialog is hidden on both the failure and the parse paths.
 * The view is reached through the inherited reference, which each callback checks again because it
 * may be empty by the time the response arrives.
 */
package com.shop.aui.actionIng;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanOrderDetail;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class ActionIngPresenter <T extends ActionIngContract.IActionIngView > extends BasePresenter<ActionIngContract.IActionIngView > implements ActionIngContract.IActionIngPresenter {
    /**
     * One model instance is created with the presenter and serves every request it makes.
     */
    ActionIngContract.IActionIngModel model =new ActionIngModel();
    /**
     * context and orderId are kept in fields so the response callback below can still use them
     * after getOrderDetail has returned.
     */
    Context context;
    String orderId;

    @Override
    public void getOrderDetail() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            orderId=reference.get().getOrderId();
            reference.get().showDialog();
            model.getOrderDetail(context, orderId, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }

                }

                @Override
                public void onComplete2(String respone) {
                    Log.i("tag",respone);
                    try {
                        // The response is parsed with the context and orderId captured before the
                        // request. If parsing throws, setOrderInfo is skipped and the error shows.
                        BeanOrderDetail orderDetail= JsonUtil.getJsonSource2(respone,context,BeanOrderDetail.class);
                        if (reference.get()!=null){
                            reference.get().setOrderInfo(orderDetail);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (reference.get()!=null){
                            reference.get().showErrorMess("网络异常，请重新确认连接");
                            reference.get().hideDialog();
                        }
                    }
                }
            });
        }
    }
}
