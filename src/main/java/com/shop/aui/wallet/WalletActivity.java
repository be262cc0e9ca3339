/*
 * Drives the member wallet screen through a BindPresenter. initData wires the back and bind
 * buttons and at once asks for the member data, answered in setMoney, and the recharge amounts,
 * answered in setTypeList. Tapping an amount row opens PopJsq3 preset with that amount. Its
 * callback records the amount and pay type and calls saveMoney, and the resulting order reaches
 * PayUtils.pay through saveCom. Binding uses the trimmed invite code from getVisitCode, and a
 * success toasts and closes the screen in finishActivity.
 */
package com.shop.aui.wallet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanHy;
import com.shop.bean.BeanHyInfo;
import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.main.BaseActivity;
import com.shop.utils.PayUtils;
import com.shop.view.PopJsq3;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

/**
 * 会员钱包: the member level and its amounts, the recharge amounts of the dictionary (a tap pays
 * one through PopJsq3), and binding an invite code.
 */
public class WalletActivity extends BaseActivity<BindContract.IBind, BindPresenter<BindContract.IBind>> implements BindContract.IBind {

    private TextView tvTitle;
    private TextView tvLevel;
    private TextView tvBalance;
    private TextView tvAmount;
    private TextView tvNext;
    private TextView tvLevels;
    private LinearLayout linType;
    private EditText etCode;
    private ShapeLoadingDialog loadingDialog;
    private String amount;
    private int type;

    @Override
    protected BindPresenter<BindContract.IBind> createPresenter() {
        return new BindPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvLevels = (TextView) findViewById(R.id.tv_levels);
        linType = (LinearLayout) findViewById(R.id.lin_type);
        etCode = (EditText) findViewById(R.id.et_code);
        tvTitle.setText("会员钱包");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bind();
            }
        });
        // Both requests are started here one after the other; each answer fills separate views, so
        // the order in which they arrive does not matter.
        presenter.getMoney();
        presenter.getMoneyList();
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
    public String getVisitCode() {
        // Trimmed so spaces typed around the code are not sent; an empty field gives an empty
        // string.
        return etCode.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return amount;
    }

    /**
     * The dictionary type of the recharge amounts.
     */
    @Override
    public String getMoneyType() {
        return "moneyType";
    }

    @Override
    public int getPayType() {
        return type;
    }

    @Override
    public void saveCom(BeanOrder beanOrder) {
        PayUtils.pay(this, beanOrder);
    }

    @Override
    public void finishActivity(BeanOrder beanOrder) {
        toast("邀请码绑定成功");
        finish();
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
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String errorMess) {
        toast(errorMess);
    }

    /**
     * beanHy is null when the server answered with an error (already toasted).
     */
    @Override
    public void setMoney(BeanHy beanHy) {
        if (beanHy == null) {
            return;
        }
        // Each amount is shown as received with the 元 suffix, with no formatting or rounding.
        tvLevel.setText(beanHy.level);
        tvBalance.setText(beanHy.balance + "元");
        tvAmount.setText(beanHy.amount + "元");
        tvNext.setText(beanHy.nextLevelAmount + "元");
        // Builds one line per level as name：values元; two levels A at 100 and B at 500 give the
        // lines A：100元 and B：500元, and trim drops the newline left after the last one.
        StringBuilder levels = new StringBuilder();
        // A missing level list leaves the text empty rather than failing.
        if (beanHy.levelList != null) {
            for (BeanHyInfo info : beanHy.levelList) {
                levels.append(info.name).append("：").append(info.values).append("元\n");
            }
        }
        tvLevels.setText(levels.toString().trim());
    }

    @Override
    public void setTypeList(ArrayList<BeanMoneyType> listType) {
        // Old rows are removed first so a repeated answer replaces the list instead of appending
        // to it; a null list therefore leaves the container empty.
        linType.removeAllViews();
        if (listType == null) {
            return;
        }
        // moneyType is final so each row's click listener keeps its own entry's values.
        for (final BeanMoneyType moneyType : listType) {
            // Inflated with the container as parent but not attached, so the layout's parameters
            // apply and addView below adds the row exactly once.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_money_type, linType, false);
            row.setText(moneyType.name + "  " + moneyType.describes);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPayDialog(moneyType.values);
                }
            });
            linType.addView(row);
        }
    }

    private void showPayDialog(String money) {
        PopJsq3 popJsq3 = new PopJsq3(this);
        // The amount paid is the money the callback reports, not the preset value passed here.
        popJsq3.setWsMoney(money);
        popJsq3.setCallBack(new PopJsq3.callBack() {
            @Override
            public void pay(String money, int payType) {
                // Recorded before saveMoney so getAmount and getPayType return this payment's
                // values.
                amount = money;
                type = payType;
                presenter.saveMoney();
            }
        });
        popJsq3.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Nothing here reads the car level.
     */
    @Override
    public String getCarLevel() {
        return null;
    }
}
