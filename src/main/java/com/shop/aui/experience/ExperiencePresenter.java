/*
 * Loads an order's detail for the experience screen. getOrderDetail reads the context and order id
 * from the attached view, shows its loading dialog and hands the request to ExperienceModel. The
 * answer arrives as a raw string in onComplete2 and is parsed into a BeanOrderDetail for
 * setOrderInfo; model errors and parse failures show a message instead. Each callback rechecks the
 * view reference, so a view that is gone by then gets no calls.
 */
package com.shop.aui.experience;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanOrderDetail;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class ExperiencePresenter<T extends ExperienceContract.IExperienceView>
        extends BasePresenter<ExperienceContract.IExperienceView> implements
        ExperienceContract.IExperiencePresenter{

    Context context;
    String orderId;
    /**
     * One model instance serves every request this presenter makes.
     */
    ExperienceContract.IExperienceModel model = new ExperienceModel();

    @Override
    public void getOrderDetail() {
        // With no attached view, nothing is requested and no dialog is shown.
        if (reference.get() != null){
            context = reference.get().getContext();
            orderId = reference.get().getOrderId();
            // The dialog is shown before the request; each callback path that still finds a view
            // hides it again.
            reference.get().showDialog();
            model.getOrderDetail(context, orderId, new GetDataCallBack() {
                @Override
                public void onComplete(Respone response) {

                }

                @Override
                public void onError(String mess) {
                    // Shows the model's message and then hides the dialog; both are skipped when
                    // the view is gone.
                    if (reference.get() != null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String s) {
                    // The raw response is logged under the tag "tag" before parsing.
                    Log.i("tag",s);
                    try {
                        // Parses with the context captured at request time. A parse exception
                        // hides the dialog and shows the error.
                        BeanOrderDetail orderDetail = JsonUtil.getJsonSource2(s , context , BeanOrderDetail.class);
                        if (reference.get() != null){
                            reference.get().setOrderInfo(orderDetail);
                            reference.get().hideDialog();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (reference.get() != null){
                            reference.get().showErrorMess("网络异常，请重新确认连接");
                            reference.get().hideDialog();
                        }
                    }


                }
            });
        }

    }
}
