/*
 * submit takes a snapshot of context, order id, reason, photo and type from the view. It stops
 * with a toast when the reason is empty and otherwise hands everything to AfterSaleModel. A
 * response accepted by JsonUtil.isCodeSuccess2 makes the view finish, and a model error message is
 * passed to showErrorMess.
 */
package com.shop.aui.afterSale;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class AfterSalePresenter<T extends AfterSaleContract.IAfterSaleView> extends BasePresenter<AfterSaleContract.IAfterSaleView> implements AfterSaleContract.IAfterSalePresenter {
    AfterSaleContract.IAfterSaleModel model = new AfterSaleModel();
    Context context;
    String orderId;//订单id
    String applyReason;//申请理由
    String photo;//图片链接
    String type;//类型 1 仅退款 2 退货退款

    @Override
    public void submit() {
        // Nothing is read or sent when no view is attached.
        if (reference.get() != null) {
            context = reference.get().getContext();
            orderId = reference.get().getOrderId();
            applyReason = reference.get().getApplyReason();
            photo = reference.get().getPhoto();
            type = reference.get().getType();
            // TextUtils.isEmpty treats null and "" alike; because the activity trims the reason, a
            // reason of only spaces also stops here.
            if (TextUtils.isEmpty(applyReason)) {
                Toast.makeText(context, "问题描述不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            model.submit(orderId, applyReason, photo, type, context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    reference.get().showErrorMess(mess);
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // The raw response text is judged by JsonUtil.isCodeSuccess2; exceptions
                        // from it are caught and printed, so they do not escape the callback.
                        if (JsonUtil.isCodeSuccess2(result, context)) {
                            reference.get().finishActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
