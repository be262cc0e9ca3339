/*
 * Turns a load request from the view into a model call and routes the reply back to the view. Each
 * method reads context, status and page from the view at call time, shows the loading dialog and
 * passes an anonymous callback to the model. The callback checks again that the view is still
 * present before touching it. Replies arrive as raw strings in onComplete2 and are parsed into
 * BeanOrderList before setData is called.
 */
package com.shop.fui.orderAll;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanOrderList;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class OrderPresenter<T extends OrderContract.IOrderView> extends BasePresenter<OrderContract.IOrderView> implements OrderContract.IOrderPresenter {
    /**
     * Each request writes these fields and its callback reads context back for parsing, so a
     * second request made before the first replies replaces the context that the first callback
     * uses.
     */
    Context context;
    int status, page;
    OrderContract.IOrderModel model;

    {
        // The model is created in an instance initializer, so every presenter has one before any
        // request method runs.
        model = new OrderModel();
    }

    @Override
    public void getOrderList() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            status = reference.get().getStatus();
            page = reference.get().getCurrentPage();
            reference.get().showDialog();
            model.getOrderList(page, status, context, new GetDataCallBack() {
                // Does nothing; only onError and onComplete2 pass anything on to the view.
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
                    Log.i("tag", result);
                    // The dialog is dismissed before parsing, so it closes even when parsing
                    // throws or returns null.
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                    try {
                        BeanOrderList orderInfo = JsonUtil.getJsonSource2(result, context, BeanOrderList.class);
                        if (orderInfo != null) {
                            if (reference.get() != null) {
                                reference.get().setData(orderInfo);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure only prints the stack trace; the view receives neither
                        // setData nor showErrorMess.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void getCarHolderOrder() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            status = reference.get().getStatus();
            page = reference.get().getCurrentPage();
            reference.get().showDialog();
            model.getCarHolderOrder(page, status, context, new GetDataCallBack() {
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
                    Log.i("tag", result);
                    try {
                        BeanOrderList orderInfo = JsonUtil.getJsonSource2(result, context, BeanOrderList.class);
                        if (orderInfo != null) {
                            if (reference.get() != null) {
                                reference.get().setData(orderInfo);
                                // Here the dialog is dismissed only after a non-null parse result
                                // has been delivered, whereas getOrderList dismisses it before
                                // parsing.
                                reference.get().hideDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
