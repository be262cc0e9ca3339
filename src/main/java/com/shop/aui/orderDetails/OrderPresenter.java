/*
 * Mediates between the order view and OrderModel for three actions: paying for an order, topping
 * up a balance and loading car details. Each action reads its inputs from the view into fields,
 * calls the model, and handles the reply in an anonymous GetDataCallBack. Only onComplete2 and
 * onError of that callback update the view; onComplete does nothing. Every use of the view first
 * checks reference.get() for null, because the view may be gone by the time a reply arrives.
 */
package com.shop.aui.orderDetails;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.shop.bean.BeanCarDetail;
import com.shop.bean.BeanOrder;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class OrderPresenter <T extends OrderContract.IOrderView>extends BasePresenter<OrderContract.IOrderView>
        implements OrderContract.IOrderPresenter{
    OrderContract.IOrderModel model  ;
    /**
     * Each action overwrites this field, and the callbacks read it again later, so a reply uses
     * the context of the most recent call.
     */
    Context  context;
    String ptotal;
    String rent;
    String sendAddress;
    String duration;
    String illegalAmount;
    String serviceAmount;
    String startTime;
    String endTime;
    String carId;
    String visitCode;
    String amount;
    int saveType;
    int type;
    String expecteArriveTime;
    String illegalBalanceId;
    /**
     * Builds its own OrderModel; the view is reached only through the inherited reference.
     */
    public OrderPresenter() {
        model = new OrderModel();
    }

    @Override
    public void payOrder() {
        // When the view is gone, nothing happens at all, not even the toast.
        if (reference.get() != null) {
            context = reference.get().getContext();
            ptotal =  reference.get().getPtotal();
            rent = reference.get().getRent();
            sendAddress = reference.get().getSendAddress();
            duration = reference.get().getDuration();
            illegalAmount = reference.get().getIllegalAmount();
            serviceAmount = reference.get().getServiceAmount();
            startTime = reference.get().getStartTime();
            endTime = reference.get().getEndTime() ;
            carId = reference.get().getCarId();
            expecteArriveTime = reference.get().getExpecteArriveTime();
            illegalBalanceId = reference.get().getIllegalBalanceId();
           // Both ends of the rental period must be non-empty. Otherwise no request is sent, and a
           // short toast asks the user to choose the period.
           if(!TextUtils.isEmpty(startTime) &&!TextUtils.isEmpty(endTime)){
               reference.get().showDialog();
               model.payOrder(illegalBalanceId,expecteArriveTime,ptotal,rent,sendAddress,duration,illegalAmount
                       ,serviceAmount,startTime,endTime,context,carId,new GetDataCallBack() {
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
                               // The dialog is hidden before the reply is checked, so it closes on
                               // failure replies as well as on success.
                               if (reference.get() != null) {
                                   reference.get().hideDialog();
                               }
                               try {
                                  Log.i("tag", JsonUtil.getString2(result));
                                   // Only a reply that JsonUtil.isCodeSuccess2 accepts reaches
                                   // sendFinish, which receives the string that
                                   // JsonUtil.getString2 extracts. Any exception while parsing is
                                   // printed, and the view is not told.
                                   if (JsonUtil.isCodeSuccess2(result, context)) {
                                       if (reference.get() != null) {
                                           reference.get().sendFinish(JsonUtil.getString2(result));
                                           reference.get().hideDialog();
                                       }

                                   }

                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                       }

               );
           }else{
               Toast.makeText(context,"请选择用车区间",Toast.LENGTH_SHORT).show();
           }


        }


    }
    //充值操作
    @Override
    public void saveMoney() {
        if (reference.get() != null) {
            amount = reference.get().getAmount();
            context = reference.get().getContext();
            type = reference.get().getPayType();
            String category = null;
            // Pay type 0 selects "alipay" and 1 selects "weixin". Any other value, such as 2,
            // leaves category null, and that null is still passed to the model.
            if(type == 0){
                category = "alipay";
            }else if(type ==1){
                category = "weixin";
            }
            // getType, not the pay type, becomes saveType.
            saveType = reference.get().getType();
            // Unlike payOrder and getCarDetail, no dialog is shown for a top-up, so neither
            // callback hides one.
            model.saveMoney(saveType,category,amount,context,new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag", result);
                    try {
                        if (JsonUtil.isCodeSuccess2(result, context)) {
                            if (reference.get() != null) {
                                // The reply is parsed into a BeanOrder only after the success
                                // check, and only while the view exists.
                                BeanOrder info = JsonUtil.getJsonSource2(result, context, BeanOrder.class);
                                reference.get().saveCom(info);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        }



    }
    //获取车子详情
    @Override
    public void getCarDetail() {
        if(reference.get() != null){
            carId = reference.get().getCarId();
            context = reference.get().getContext();
            reference.get().showDialog();
            model.getCarDetail(carId,context,new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }


                }

                @Override
                public void onComplete2(String result) {
                    // The dialog closes as soon as any reply arrives. The reply is then parsed
                    // into BeanCarDetail without a success-code check, and a parse exception is
                    // only printed.
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                    }
                    Log.i("tag",result);
                    try {
                        BeanCarDetail carDetail = JsonUtil.getJsonSource2(result,context,BeanCarDetail.class);
                        if(reference.get()!=null){
                            reference.get().setCarDetail(carDetail);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });


        }
    }



}
