/*
 * Runs three network requests for an order on behalf of the attached ICarView: sendCar, sendMess
 * and getOrderDetail. Each reads its inputs from the view, shows the loading dialog and calls
 * CarModel. In the callback it hides the dialog and passes the error text, a completion signal or
 * the parsed order detail back to the view. Every view call goes through reference.get() and is
 * skipped when that returns null, so responses that arrive after the view is gone are dropped.
 */
package com.shop.aui.carHolder;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanOrderDetail;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class CarPresenter<T extends CarContract.ICarView> extends BasePresenter<CarContract.ICarView> implements CarContract.ICarPresenter {
    /**
     * Each request copies its inputs here from the view, and its callback reads them again. All
     * three methods share these fields, so starting another request replaces the context a pending
     * callback will use.
     */
    CarContract.ICarModel model;
    Context context;
    String orderId;
    int type;
    int status;

    /**
     * The model is created once per presenter; the view reference comes from BasePresenter.
     */
    public CarPresenter() {
        this.model = new CarModel();
    }

    @Override
    public void sendCar() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            status = reference.get().getStatus();
            orderId = reference.get().getOrderId();
            reference.get().showDialog();
            model.sendCar(orderId, status, context, new GetDataCallBack() {
                // onComplete is left empty; this presenter handles the raw response in
                // onComplete2.
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                    // On a parse exception carFinish is skipped and the view shows the error.
                    try {
                        // isCodeSuccess2 judges the response using the context. When it returns
                        // false, this method calls nothing more on the view beyond the hideDialog
                        // above.
                        if (JsonUtil.isCodeSuccess2(result, context)) {
                            if (reference.get() != null) {
                                reference.get().carFinish();
                            }
                        }
                    } catch (Exception E) {
                        E.printStackTrace();
                        if (reference.get() != null) {
                            reference.get().showErrorMess("网络异常，请重新确认连接");
                        }
                    }

                }
            });

        }
    }

    /**
     * Same sequence as sendCar, but sends the view's type instead of its status and reports
     * success through sendMessFinish.
     */
    @Override
    public void sendMess() {
        if (reference.get() != null) {
            orderId = reference.get().getOrderId();
            context = reference.get().getContext();
            type = reference.get().getType();
            reference.get().showDialog();
            model.sendMess(orderId, type, context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                    try {
                        if (JsonUtil.isCodeSuccess2(result, context)) {
                            if (reference.get() != null) {
                                reference.get().sendMessFinish();
                            }
                        }
                    } catch (Exception E) {
                        E.printStackTrace();
                        if (reference.get() != null) {
                            reference.get().showErrorMess("网络异常，请重新确认连接");
                        }
                    }
                }
            });
        }
    }

    /**
     * Needs only the order id; on success the response is parsed into a BeanOrderDetail and handed
     * to setOrderInfo.
     */
    @Override
    public void getOrderDetail() {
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
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                    // Logs the raw response at info level under the tag "tag" before parsing.
                    Log.i("tag", result);
                    try {
                        BeanOrderDetail beanOrderDetail = JsonUtil.getJsonSource2(result, context, BeanOrderDetail.class);
                        if (reference.get() != null) {
                            reference.get().setOrderInfo(beanOrderDetail);
                            reference.get().hideDialog();
                        }
                    } catch (Exception E) {
                        // A parse failure here is only printed. Unlike the other two requests, the
                        // view gets no error message, and the dialog was already hidden above.
                        E.printStackTrace();
                    }
                }
            });
        }
    }
}
