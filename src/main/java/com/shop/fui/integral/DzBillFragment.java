/*
 * Shows an invoice form for an amount passed in the fragment arguments, with a choice between two
 * invoice types. Tapping btn_up hands off to BillPresenter.openBill, which pulls the form back
 * through this class's getters, validates it, and then calls showDialog, hideDialog, showErrorMess
 * or openCom as the request proceeds.
 */
package com.shop.fui.integral;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.adapter.IntegralAdapter;
import com.shop.main.BaseFragment;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

public class DzBillFragment extends BaseFragment<BillContract.IBillView, BillPresenter<BillContract.IBillView>> implements BillContract.IBillView {
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_qy)
    ImageView ivQy;
    @Bind(R.id.iv_gr)
    ImageView ivGr;
    @Bind(R.id.et_tt)
    EditText etTt;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_mail)
    EditText etMail;
    @Bind(R.id.btn_up)
    Button btnUp;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.lin_tt)
    LinearLayout linTt;
    @Bind(R.id.lin_code)
    LinearLayout linCode;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * type starts as "1", so the title and tax number are required until iv_gr is tapped.
     */
    private String money,type="1";
    private IntegralAdapter adapter;
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected BillPresenter<BillContract.IBillView> createPresenter() {
        return new BillPresenter<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_shop_integral;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    public void initData() {
        // The amount comes from the "money" argument; it is shown with a yuan suffix and returned
        // unchanged by getAmount.
        money = getArguments().getString("money");
        tvMoney.setText(money + "元");
    }

    @Override
    public void destoryResouce() {

    }

    @OnClick({R.id.btn_up, R.id.iv_qy, R.id.iv_gr})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_up:
                presenter.openBill();
                break;
            // iv_qy selects type "1" and shows the title and tax-number rows, whose fields
            // BillPresenter then requires; iv_gr selects "2" and hides them, and their text is
            // still sent but not checked.
            case R.id.iv_qy:
                ivQy.setImageResource(R.mipmap.xuanzhong);
                ivGr.setImageResource(R.mipmap.weixuanz);
                type ="1";
                linTt.setVisibility(View.VISIBLE);
                linCode.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_gr:
                ivQy.setImageResource(R.mipmap.weixuanz);
                ivGr.setImageResource(R.mipmap.xuanzhong);
                type ="2";
                linTt.setVisibility(View.GONE);
                linCode.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showDialog() {
        // The dialog is created lazily by whichever of showDialog or hideDialog runs first, then
        // reused.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(getActivity());
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public void openCom() {
            // Success closes the hosting activity after the toast, leaving the whole screen, not
            // just this fragment.
            toast("开票成功！");
            getActivity().finish();
    }

    @Override
    public String getAmount() {
        return money;
    }

    /**
     * Address, recipient name and phone return null: this form only drives openBill, which never
     * reads them.
     */
    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return etTt.getText().toString();
    }

    @Override
    public String getContent() {
        // Content and category are fixed, so the presenter's content check always passes here.
        return "客运服务费";
    }

    @Override
    public String getReceiveName() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getTaxNum() {
        // Tax number and email are trimmed, so whitespace-only input counts as empty; the title is
        // not trimmed.
        return etCode.getText().toString().trim();
    }

    @Override
    public String getCategory() {
        return "1";
    }

    @Override
    public String getEmail() {
        return etMail.getText().toString().trim();
    }
}
