/*
 * Shows the user's available invoice amount and leads to the invoice log and the draw-bill
 * screens. On every onResume the presenter fetches user info, and the reply comes back through
 * getUserInfo, which writes both the amount label and the money field. click reads money, so the
 * draw-bill button is refused until a reply has replaced the default value. ButterKnife.bind in
 * initData fills the view fields, and nothing may touch them before that call.
 */
package com.shop.aui.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.drawBill.DrawBillActivity;
import com.shop.aui.invoiceLog.InvoiceLogActivity;
import com.shop.bean.BeanUserInfo;
import com.shop.main.BaseActivity;

public class InvoiceManageActivity extends BaseActivity<InvoiceManageContract.IInvoiceView, InvoiceMangePresenter<InvoiceManageContract.IInvoiceView>>
        implements InvoiceManageContract.IInvoiceView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    /**
     * Amount kept as the server's text; it stays "0" until a non-null bean arrives.
     */
    private String money = "0";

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
        toast(mess);
    }

    @Override
    public void getUserInfo(BeanUserInfo bean) {
        if (bean != null) {
            // The label gets a currency prefix, while money keeps the bare value for the next
            // screen.
            tvMoney.setText("￥：" + bean.abailableInvoiceAmount);
            money = bean.abailableInvoiceAmount;
        }
    }

    @Override
    public int setViewid() {
        return R.layout.activity_paycom;
    }

    @Override
    protected void onResume() {
        // Because this runs on each resume, the amount is fetched again whenever the user comes
        // back to this screen.
        presenter.getUserInfo();
        super.onResume();
    }

    @Override
    public void initData() {
        // The view fields are null until this call, so the text settings below must follow it.
        ButterKnife.bind(this);
        tvTitle.setText("发票管理");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("开票记录");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    /**
     * One handler serves all three ids and tells them apart by view id.
     */
    @OnClick({R.id.back, R.id.tv_title_right, R.id.btn_drawBill})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this, InvoiceLogActivity.class));
                break;
            case R.id.btn_drawBill:
                // A plain string comparison: only the exact text "0" (the default before any
                // reply) stops the draw-bill screen.
                if (money.equals("0")) {
                    toast("可开票金额为零");
                    return;
                }
                Intent intent = new Intent(this, DrawBillActivity.class);
                // The amount travels as a string extra under the key "money".
                intent.putExtra("money", money);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected InvoiceMangePresenter<InvoiceManageContract.IInvoiceView> createPresenter() {
        return new InvoiceMangePresenter<>();
    }
}
