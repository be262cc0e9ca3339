/*
 * Loads a page of bills for the attached view. It reads the index and detail type, shows the
 * loading dialog and calls BillModel. When the answer arrives it hides the dialog, parses the
 * response into a BeanBill with JsonUtil.getJsonSource2, and passes the result to the view's
 * getData.
 */
package com.shop.aui.bill;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanBill;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class BillPresenter2<T extends BillContract.IBillViw> extends BasePresenter<BillContract.IBillViw> implements BillContract.IBillPresenter2{
    Context context;
    BillContract.IBillModel model;
    int index;
    int type;
    public BillPresenter2() {
        model = new BillModel();
    }
    @Override
    public void getBillList() {
        // Nothing is requested while no view is attached.
        if (reference.get() == null) return;
        context = reference.get().getContext();
        // The page index is read from the view each time, so the view's refresh and load-more
        // handlers set it before calling.
        index = reference.get().getIndex();
        reference.get().showDialog();
        type = reference.get().getDetailType();
        reference.get().showDialog();
        model.getBillList(type,index, context, new GetDataCallBack() {
            @Override
            public void onComplete(Respone respone) {

            }

            @Override
            public void onError(String mess) {
                if (reference.get() == null) return;
                    // On error the list's refresh and load-more indicators are not stopped,
                    // because the view stops them only in getData.
                    reference.get().showErrorMess(mess);
                    reference.get().hideDialog();
            }

            @Override
            public void onComplete2(String result) {
                Log.i("tag", result);
                if (reference.get() != null) {
                    reference.get().hideDialog();
                }
                // Any exception while parsing or delivering the page is only printed, so getData
                // is not called for that response.
                try {
                    reference.get().hideDialog();
                    BeanBill beanBill = JsonUtil.getJsonSource2(result,context,BeanBill.class);
                    if (reference.get() == null) return;
                    // The view checks again here because parsing happens after the dialog is
                    // hidden and the view may be gone by then.
                    reference.get().getData(beanBill);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
