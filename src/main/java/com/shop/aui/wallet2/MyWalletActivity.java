/*
 * Wallet screen that shows the stored balance and the ws amount, routes taps to other screens and
 * starts a top-up. A tap on btn_cz opens a PopJsq popup whose callback stores the chosen amount
 * and pay type, then asks the presenter to save; the presenter reads them back through getAmount
 * and getPayType. The order it returns goes to PayUtils through saveCom.
 */
package com.shop.aui.wallet2;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.bill.BillActivity;
import com.shop.aui.invoice.InvoiceManageActivity;
import com.shop.aui.wallet.ChargeActivity;
import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.main.BaseActivity;
import com.shop.utils.PayUtils;
import com.shop.utils.SpUtil;
import com.shop.view.PopJsq;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

public class MyWalletActivity extends BaseActivity<MyWalletContract.IMyWalletView, MyWalletPresenter<MyWalletContract.IMyWalletView>> implements MyWalletContract.IMyWalletView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    @Bind(R.id.tv_ye)
    TextView tvYe;
    @Bind(R.id.tv_ws)
    TextView tvWs;
    private ShapeLoadingDialog loadingDialog;
    private PopJsq popJsq;
    private String amount;
    private int type;

    @Override
    protected MyWalletPresenter<MyWalletContract.IMyWalletView> createPresenter() {
        return new MyWalletPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected void onResume() {
        // Both values are read again from SpUtil on every resume, so amounts changed by a screen
        // opened from here show up on return.
        tvYe.setText(SpUtil.getBalance(this) + "元");
        tvWs.setText(SpUtil.getIllegalAmount(this) + "元");
        super.onResume();
    }

    @Override
    public void initData() {
        // Binding must run before any bound field is touched, and onResume also reads tvYe and
        // tvWs.
        ButterKnife.bind(this);
        tvTitle.setText("我的钱包");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.lin_ws, R.id.lin_fp, R.id.lin_mx, R.id.btn_cz, R.id.back, R.id.lin_ye})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.lin_ws:
                startActivity(new Intent(this, WsActivity.class));
                break;
            case R.id.lin_fp:
                startActivity(new Intent(this, InvoiceManageActivity.class));
                break;
            case R.id.lin_mx:
                startActivity(new Intent(this, BillActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_cz:
                showPayDialog();
                break;
            case R.id.lin_ye:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // Creating the dialog here as well means dismiss never runs on null, even when hide comes
        // before any show.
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
     * The presenter passes this constant 1 to the model as the first argument of saveMoney.
     */
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void saveCom(BeanOrder order) {
        PayUtils.pay(this, order);
    }

    @Override
    public String getMoneyType() {
        return null;
    }

    @Override
    public void setTypeList(ArrayList<BeanMoneyType> beanMoneyTypes) {

    }

    /**
     * Each tap builds a new popup. The amount and type are set before presenter.saveMoney because
     * saveMoney pulls them through the getters. For example, type1 = 0 makes the presenter send
     * category alipay.
     */
    private void showPayDialog() {
        popJsq = new PopJsq(this);
        popJsq.setCallBack(new PopJsq.callBack() {
            @Override
            public void pay(String amount1, int type1) {
                amount = amount1;
                type = type1;
                presenter.saveMoney();
            }
        });
        // tvTitle serves as the anchor view for the popup, which is placed at the bottom of the
        // screen.
        popJsq.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
    }
}
