/*
 * Groups the after-sale roles: the view exposes order id, reason, photo and type plus context and
 * finishActivity, the presenter offers submit, and the model takes those values and reports to a
 * GetDataCallBack. The interfaces have no access modifier, so only code in this package can
 * implement or use them.
 */
package com.shop.aui.afterSale;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class AfterSaleContract {

    interface IAfterSalePresenter {
        public void submit();

    }

    interface IAfterSaleModel {
        public void submit(String orderId, String applyReason, String photo, String type, Context context, GetDataCallBack callBack);
    }

    interface IAfterSaleView {
        public void finishActivity();

        public Context getContext();

        public void showDialog();

        public void hideDialog();

        public void showErrorMess(String mess);

        public String getOrderId();

        public String getApplyReason();

        public String getPhoto();

        public String getType();

    }

}
