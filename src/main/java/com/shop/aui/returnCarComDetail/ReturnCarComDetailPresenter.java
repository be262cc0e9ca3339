/*
 * Fetches one order's detail for the attached view and returns either the parsed result or an
 * error message. getOrderDetail reads the context and order id from the view, shows the loading
 * dialog and hands a callback to the model. The callback parses the JSON reply, delivers it
 * through setOrderInfo and hides the dialog. On every reply it first checks that a view is still
 * attached.
 */
package com.shop.aui.returnCarComDetail;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanOrderDetail;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class ReturnCarComDetailPresenter<T extends ReturnCarComDetailContract.IReturnCarComDetailView> extends BasePresenter<ReturnCarComDetailContract.IReturnCarComDetailView> implements ReturnCarComDetailContract.IReturnCarComDetailPresenter {

    ReturnCarComDetailContract.IReturnCarComDetailModel model;
    String orderId;
    Context context;

    public ReturnCarComDetailPresenter() {
        // Each presenter gets its own model, created here.
        this.model = new ReturnCarComDetailModel();
    }

    @Override
    public void getOrderDetail() {
        // reference.get() returns the attached view or null. With no view attached, nothing is
        // requested and no dialog is shown.
        if (reference.get() != null) {
            context = reference.get().getContext();
            orderId = reference.get().getOrderId();
            reference.get().showDialog();
            model.getOrderDetail(context,orderId, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    // The view may have gone away while the request ran, so the message is shown
                    // and the dialog hidden only if it is still attached.
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag",result);
                    try {
                        // Parses with the context captured when the request started. If parsing
                        // throws, the dialog is hidden and the error shows.
                        BeanOrderDetail detail = JsonUtil.getJsonSource2(result, context, BeanOrderDetail.class);
                        if (reference.get() != null) {
                            reference.get().setOrderInfo(detail);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (reference.get() != null) {
                            reference.get().showErrorMess("网络异常，请重新确认连接");
                            reference.get().hideDialog();
                        }
                    }
                }
            });
        }
    }
}
