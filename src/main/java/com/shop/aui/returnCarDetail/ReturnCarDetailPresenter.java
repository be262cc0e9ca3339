/*
 * Loads one order's detail for the return-car screen and pushes it to the view. getOrderDetail
 * reads the context and order id from the view, shows the loading dialog and asks the model to
 * fetch; the callback then parses the JSON into a BeanOrderDetail and hands it to the view, or
 * reports an error. The view reference is checked before every use, so the callbacks do nothing
 * once the view is gone.
 */
package com.shop.aui.returnCarDetail;

import android.content.Context;

import com.shop.bean.BeanOrderDetail;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class ReturnCarDetailPresenter<T extends ReturnCarDetailContract.IReturnCarDetailView> extends BasePresenter<ReturnCarDetailContract.IReturnCarDetailView>
        implements ReturnCarDetailContract.IReturnCarDetailPresenter {

    /**
     * The model is created in the constructor; context and orderId are copied from the view at the
     * start of each load and read again when the reply arrives.
     */
    ReturnCarDetailContract.IReturnCarDetailModel model;
    Context context;
    String orderId;

    public ReturnCarDetailPresenter() {
        model = new ReturnCarDetailModel();
    }

    @Override
    public void getOrderDetail() {
        // Nothing happens, and no dialog is shown, when the view is no longer attached.
        if (reference.get() != null) {
            context = reference.get().getContext();
            orderId = reference.get().getOrderId();
            reference.get().showDialog();
            model.getOrderDetail(context, orderId, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    // Shows the message first, then hides the dialog, but only while the view
                    // still exists.
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    BeanOrderDetail bean;
                    try {
                        // Parses into the detail bean; on any exception the view is not updated,
                        // the dialog is hidden and the error shows.
                        bean = JsonUtil.getJsonSource2(result, context, BeanOrderDetail.class);
                        // The detail is delivered before the dialog is hidden; a null bean passes
                        // straight through, and setOrderInfo ignores it.
                        if (reference.get() != null) {
                            reference.get().setOrderInfo(bean);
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
