/*
 * Carries out wallet top-ups and money-type lookups for a wallet view. Each public method reads
 * its inputs from the view, stores them in fields and calls the model. On callback it parses the
 * raw JSON string with JsonUtil and hands the result to the view. reference.get() can return null,
 * so every view access checks it first.
 */
package com.shop.aui.wallet2;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

import java.util.ArrayList;

public class MyWalletPresenter<T extends MyWalletContract.IMyWalletView> extends BasePresenter<MyWalletContract.IMyWalletView> implements MyWalletContract.IMyWalletPresenter {

    MyWalletContract.IMyWalletModel model = new MyWalletModel();
    String amount;
    int type;
    int type2;
    /**
     * Both requests share these fields, and the callbacks read them later, so a newer call
     * overwrites the context that an earlier pending callback will use.
     */
    Context context;
    String moneyType;

    @Override
    public void saveMoney() {
        if (reference.get() != null) {
            amount = reference.get().getAmount();
            context = reference.get().getContext();
            type = reference.get().getPayType();
            String category = null;
            // Pay type 0 gives alipay and 1 gives weixin. Any other value leaves category null,
            // and it is passed to the model that way.
            if (type == 0) {//支付宝
                category = "alipay";
            } else if (type == 1) {
                category = "weixin";
            }
            type2 = reference.get().getType();
            model.saveMoney(type2, category, amount, context, new GetDataCallBack() {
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
                public void onComplete2(String s) {
                    // Only onComplete2 handles data, since onComplete is empty and a response
                    // delivered there has no effect.
                    Log.i("tag", s);
                    try {
                        // Only a response that JsonUtil accepts as successful yields an order.
                        // Parsing errors are printed, and the view gets nothing, not even an error
                        // message.
                        if (JsonUtil.isCodeSuccess2(s, context)) {
                            if (reference.get() != null) {
                                BeanOrder beanOrder = JsonUtil.getJsonSource2(s, context, BeanOrder.class);
                                reference.get().saveCom(beanOrder);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void getMoneyList() {
        if (reference.get() != null) {

            context = reference.get().getContext();
            moneyType = reference.get().getMoneyType();
            model.getMoneyList(moneyType, context, new GetDataCallBack() {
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
                public void onComplete2(String s) {
                    // The dialog is hidden before parsing, so it closes even if parsing throws.
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                    try {
                        ArrayList<BeanMoneyType> beanMoneyData = JsonUtil.getJsonSourceList2(s, BeanMoneyType.class, context);
                        if (reference.get() != null) {
                            reference.get().setTypeList(beanMoneyData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }


    }


}
