/*
 * Invoice request form: it shows the amount passed in the "money" argument, lets the user pick one
 * of two invoice types and a region, and hands off to the presenter's openZzbill when btn_up is
 * pressed. The BillContract.IBillView getters read the form's current text on each call, while
 * content and category are fixed values. showDialog, hideDialog, showErrorMess and openCom are the
 * callbacks the presenter uses to report progress and the result. ButterKnife.bind in initView
 * fills the view fields and onDestroyView clears them, so the getters and click rely on the view
 * still existing.
 */
package com.shop.fui.integral;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.main.BaseFragment;
import com.shop.view.ChangeAddressPopwindow;
import com.shop.view.ShapeLoadingDialog;

public class ZzBillFragment extends BaseFragment<BillContract.IBillView, BillPresenter<BillContract.IBillView>> implements BillContract.IBillView {


    @Bind(R.id.tv_amount)
    TextView tvAmount;

    @Bind(R.id.iv_qy)
    ImageView ivQy;
    @Bind(R.id.iv_gr)
    ImageView ivGr;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.et_mail)
    EditText etMail;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_addDetail)
    EditText tvAddDetail;
    @Bind(R.id.lin_tt)
    LinearLayout linTt;
    @Bind(R.id.lin_code)
    LinearLayout linCode;

    /**
     * Starts as "1", the same value the iv_qy branch sets; only click changes it, and only to "1"
     * or "2".
     */
    private String type = "1";
    private String money;
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected BillPresenter<BillContract.IBillView> createPresenter() {
        return new BillPresenter();
    }

    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Creating the dialog here as well means hideDialog can run before showDialog without touching
     * a null dialog.
     */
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

    /**
     * Finishes the hosting activity after the toast, so a successful request closes the whole
     * screen, not just this fragment.
     */
    @Override
    public void openCom() {
        toast("开票成功！");
        getActivity().finish();
    }

    @Override
    public String getAmount() {
        return money;
    }

    @Override
    public String getAddress() {
        // An empty detail gives "" even when a region was picked. Otherwise the region and detail
        // are joined by a comma: "北京 北京 东城区" and "X路1号" give "北京 北京 东城区,X路1号". Only the region
        // part is trimmed.
        return TextUtils.isEmpty(tvAddDetail.getText().toString()) ? "" : (tvAdd.getText().toString().trim() + "," + tvAddDetail.getText().toString());
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public String getContent() {
        return "客运服务费";
    }

    @Override
    public String getReceiveName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getTaxNum() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getCategory() {
        return "2";
    }

    @Override
    public String getEmail() {
        return etMail.getText().toString().trim();
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_zz_bill;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        // The raw argument string is shown with the 元 suffix and also returned unchanged by
        // getAmount, e.g. "12.50" shows as "12.50元".
        money = getArguments().getString("money");
        tvAmount.setText(money + "元");
    }

    @Override
    public void destoryResouce() {

    }


    @OnClick({R.id.lin_add, R.id.btn_up, R.id.iv_gr, R.id.iv_qy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.lin_add:
                ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(getActivity());
                // The picker always opens preset to 北京/北京/东城区, whatever tvAdd currently shows.
                mChangeAddressPopwindow.setAddress("北京", "北京", "东城区");
                mChangeAddressPopwindow.showAtLocation(tvAdd, Gravity.BOTTOM, 0, 0);
                mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
                    @Override
                    public void onClick(String province, String city, String area) {
                        // The chosen region is kept only as space-separated text in tvAdd, and
                        // getAddress reads it back from there.
                        tvAdd.setText(province + " " + city + " " + area);
                    }
                });

                break;

            case R.id.btn_up:
                presenter.openZzbill();
                break;
            case R.id.iv_qy:
                ivQy.setImageResource(R.mipmap.xuanzhong);
                ivGr.setImageResource(R.mipmap.weixuanz);
                type = "1";
                // Type "1" shows both the tax-number row and the title row.
                linCode.setVisibility(View.VISIBLE);
                linTt.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_gr:
                ivQy.setImageResource(R.mipmap.weixuanz);
                ivGr.setImageResource(R.mipmap.xuanzhong);
                // Type "2" hides those rows, but getTaxNum and getTitle still return whatever text
                // etCode and etTitle hold.
                type = "2";
                linCode.setVisibility(View.GONE);
                linTt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn down the view; they stay null
        // until initView binds a new view.
        ButterKnife.unbind(this);
    }
}
