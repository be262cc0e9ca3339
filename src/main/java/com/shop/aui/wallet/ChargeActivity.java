/*
 * Shows the stored balance and lets the user top it up. The recharge button opens the PopJsq2
 * keypad, and its pay callback records the amount and pay type in fields, then calls the
 * presenter's saveMoney. The BeanOrder that comes back through saveCom is handed to PayUtils.pay.
 * The getters return the recorded values plus the fixed type 1, so the fields must be set before
 * saveMoney runs. The loading dialog is made on first use and then reused.
 */
package com.shop.aui.wallet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.aui.wallet2.MyWalletContract;
import com.shop.aui.wallet2.MyWalletPresenter;
import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.main.BaseActivity;
import com.shop.utils.PayUtils;
import com.shop.utils.SpUtil;
import com.shop.view.PopJsq2;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

/**
 * 余额充值: the balance, and a top-up whose amount PopJsq2's keypad takes; the pay order goes to
 * the payment.
 */
public class ChargeActivity extends BaseActivity<MyWalletContract.IMyWalletView, MyWalletPresenter<MyWalletContract.IMyWalletView>>
        implements MyWalletContract.IMyWalletView {

    private TextView tvTitle;
    private TextView tvYe;
    private ShapeLoadingDialog loadingDialog;
    private String amount;
    private int type;

    @Override
    protected MyWalletPresenter<MyWalletContract.IMyWalletView> createPresenter() {
        return new MyWalletPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_charge;
    }

    @Override
    public void initData() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvYe = (TextView) findViewById(R.id.tv_ye);
        tvTitle.setText("余额");
        // The balance comes from the value kept by SpUtil, not from a request made here, so it
        // shows whatever was last stored.
        tvYe.setText(SpUtil.getBalance(this) + "元");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
    }

    private void showPayDialog() {
        PopJsq2 popJsq2 = new PopJsq2(this);
        popJsq2.setCallBack(new PopJsq2.callBack() {
            @Override
            public void pay(String money, int payType) {
                // Both fields are written before saveMoney, so getAmount and getPayType already
                // return this choice; a later payment overwrites them.
                amount = money;
                type = payType;
                presenter.saveMoney();
            }
        });
        // Anchored to the title view only to reach its window; Gravity.BOTTOM places the keypad at
        // the bottom of the screen.
        popJsq2.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // Created lazily and kept, so repeated show calls reuse one dialog.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public int getPayType() {
        return type;
    }

    /**
     * 1: a balance top-up, as on the wallet screen.
     */
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void saveCom(BeanOrder beanOrder) {
        // The order built from the saved amount and pay type is passed straight to the payment
        // step.
        PayUtils.pay(this, beanOrder);
    }

    @Override
    public String getMoneyType() {
        return null;
    }

    @Override
    public void setTypeList(ArrayList<BeanMoneyType> beanMoneyTypes) {

    }
}
