/*
 * Confirms receipt of an order. confirm reads the context and order id from the view and sends
 * them to OrderListDetailModel with the fixed status "3". It shows a success toast when
 * JsonUtil.isCodeSuccess2 accepts the reply.
 */
package com.shop.aui.orderListDetail;

import android.content.Context;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class OrderListDetailPresenter<T extends OrderListDetailContract.IOrderListView> extends BasePresenter<OrderListDetailContract.IOrderListView>
 implements OrderListDetailContract.IOrderListPresenter {
    OrderListDetailContract.IOrderListModel model; 
    private String orderId;
    private Context context;
    public OrderListDetailPresenter() {
        this.model = new OrderListDetailModel();
    }

    @Override
    public void confirm() {
        if(reference.get() != null){
            context = reference.get().getContext();
            orderId = reference.get().getOrderId();
            // With no view or a null order id, nothing is sent and the user sees nothing.
            if(orderId != null){
                model.confirm(orderId,"3",context,new GetDataCallBack() {
                    @Override
                    public void onComplete(Respone respone) {

                    }

                    @Override
                    public void onError(String mess) {
                        // Errors from the model go to the view's showErrorMess; no dialog is shown
                        // or hidden during this request.
                        if (reference.get() != null) {
                            reference.get().showErrorMess(mess);
                        }
                    }

                    @Override
                    public void onComplete2(String result) {
                        // A reply that fails the check, or that throws while parsing, produces no
                        // message; the exception is only printed.
                        try {
                            if (JsonUtil.isCodeSuccess2(result, context)) {
                                Toast.makeText(context,"确认收货成功！",Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        }
    }
}
