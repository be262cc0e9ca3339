/*
 * After-sale request screen: the user picks refund only or return and refund, types a reason and
 * taps submit. The presenter then pulls the order id, reason, photo and type back through the
 * getters. The chosen type is kept in the type field and handed over as a string. initData binds
 * the views and reads the order passed in the intent under "info"; only when an order is present
 * does it attach the watcher that keeps the character counter current. On a successful submission
 * the presenter calls finishActivity, which shows a toast and closes the screen.
 */
package com.shop.aui.afterSale;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.bean.BeanOrderList;
import com.shop.main.BaseActivity;

public class AfterSaleActivity extends BaseActivity<AfterSaleContract.IAfterSaleView, AfterSalePresenter<AfterSaleContract.IAfterSaleView>> implements AfterSaleContract.IAfterSaleView {
    @Bind(R.id.tv_tk)
    TextView tvTk;//仅退款
    @Bind(R.id.tv_hh)
    TextView tvHh;//退货退款
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;//商品信息
    @Bind(R.id.tv_money)
    TextView tvMoney;//退款金额
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_text)
    EditText etText;//文字编辑框
    @Bind(R.id.tv_num)
    TextView tvNum;//已填写字数
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private BeanOrderList order;
    /**
     * Starts at 1, refund only in the presenter's field note, so a submit without tapping either
     * option sends refund only.
     */
    private int type = 1;

    @Override
    protected AfterSalePresenter<AfterSaleContract.IAfterSaleView> createPresenter() {
        return new AfterSalePresenter<>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showErrorMess(String mess) {

    }

    @Override
    public void finishActivity() {
        toast("申请提交成功，请耐心等待");
        finish();
    }

    @Override
    public String getOrderId() {
        return "";
    }

    @Override
    public String getApplyReason() {
        return etText.getText().toString().trim();
    }

    @Override
    public String getPhoto() {
        return "";
    }

    @Override
    public String getType() {
        // Converts the int to text, so type 2 is handed over as "2".
        return type + "";
    }

    @Override
    public int setViewid() {
        return R.layout.activity_aftersale;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("申请售后");
        // The order arrives as a Serializable extra; without an "info" extra, order stays null and
        // neither the goods info nor the counter watcher is set up.
        order = (BeanOrderList) getIntent().getSerializableExtra("info");
        if (order != null) {
            initGoodsInfo();
            etText.addTextChangedListener(watcher);
        }
    }

    private void initGoodsInfo() {

    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The counter shows the length of the text after the change, so typing the 12th
            // character shows "12/500字"; this watcher only displays the 500 and does not enforce
            // it.
            Log.i("tag", charSequence.length() + "");
            tvNum.setText(charSequence.length() + "/500字");

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.back, R.id.tv_tk, R.id.tv_hh, R.id.tv_submit})
    public void click(View view) {
        switch (view.getId()) {
            // Each option sets type and swaps the two options' styles: the selected one gets the
            // filled c_32 background with white text, and the other gets the bordered look with
            // c_32 text.
            case R.id.tv_tk:
                type = 1;
                tvTk.setBackgroundResource(R.color.c_32);
                tvTk.setTextColor(getResources().getColor(R.color.white));
                tvHh.setBackgroundResource(R.drawable.border_b4);
                tvHh.setTextColor(getResources().getColor(R.color.c_32));
                break;
            case R.id.tv_hh:
                type = 2;
                tvTk.setBackgroundResource(R.drawable.border_b4);
                tvTk.setTextColor(getResources().getColor(R.color.c_32));
                tvHh.setBackgroundResource(R.color.c_32);
                tvHh.setTextColor(getResources().getColor(R.color.white));
                break;
            // The reason is validated in the presenter, not here.
            case R.id.tv_submit:
                presenter.submit();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
