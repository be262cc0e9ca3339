/*
 * Screen where a user applies to join a company with a code or asks to be unbound from one.
 * initData binds the views and asks the presenter for the user's info, and the presenter hands the
 * parsed result back through getUserInfo. That method switches the layout between join mode and
 * unbind mode and records the mode in flag. Tapping the apply button makes the presenter read
 * getCode and getState and submit them. On a success code the presenter calls applyCompany, which
 * shows a toast and closes the screen, while showDialog and hideDialog wrap both requests.
 */
package com.shop.aui.myCompany;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.bean.BeanUserInfo;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

/**
 * 我的企业
 */

public class MyCompanyActivity extends BaseActivity<MyCompanyContract.IMyCompanyView,MyCompanyPresenter<MyCompanyContract.IMyCompanyView>> implements MyCompanyContract.IMyCompanyView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_apply)
    Button btnApply;
    @Bind(R.id.lin_bg)
    LinearLayout linBg;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.lin_sh)
    LinearLayout linSh;
    private int userType;
    private ShapeLoadingDialog loadingDialog;
    /**
     * Mode read by the presenter on submit: false means a join request with the typed code, true
     * means an unbind request. It stays false until user info arrives.
     */
    private boolean flag = false;


    @Override
    protected MyCompanyPresenter<MyCompanyContract.IMyCompanyView> createPresenter() {
        return new MyCompanyPresenter<MyCompanyContract.IMyCompanyView>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // The dialog is created lazily on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // Creating the dialog here too means hideDialog never dismisses through a null reference,
        // even when it runs before showDialog.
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
    public void getUserInfo(BeanUserInfo userInfo) {
        if (userInfo != null){
            // checkStatus "2" shows the code input and the join label, and "1" hides them and
            // shows the unbind section. Any other value leaves both the layout and flag as they
            // were.
            if (userInfo.checkStatus.equals("2")){
                etCode.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.VISIBLE);
                linSh.setVisibility(View.GONE);
                flag = false;
                btnApply.setText("申请加入");
            }else if (userInfo.checkStatus.equals("1")){
                etCode.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                linSh.setVisibility(View.VISIBLE);
                flag = true;
                btnApply.setText("解绑申请");
            }

        }
    }

    @Override
    public String getCode() {
        // Surrounding spaces are dropped, so " AB12 " is sent as "AB12", and an empty field gives
        // "".
        return etCode.getText().toString().trim();
    }

    @Override
    public void applyCompany() {
        toast("申请已经提交，请耐心等待审核");
       finish();
    }

    @Override
    public boolean getState() {
       return flag;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_mycompany;
    }

    @Override
    public void initData() {
        // Binding comes first because tvTitle is used just below, and the views changed in
        // getUserInfo must be set before the presenter's answer arrives.
        ButterKnife.bind(this);
        presenter.getUserInfo();
        tvTitle.setText("我的企业");
        userType = SpUtil.getUserType(this);

    }

    @Override
    public void requestData() {

    }


    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.back,  R.id.btn_apply})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_apply:
                // The presenter reads the code and flag at this moment, so the mode set by the
                // last getUserInfo call decides what is submitted.
                presenter.applyCompany();
                break;

        }
    }

}
