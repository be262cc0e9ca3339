/*
 * Screen for a user who already belongs to a company. It shows the stored balance and a count
 * passed in by the caller, and offers phone and chat contact. initData binds the views, asks the
 * presenter for user info, and fills the title, balance and count. Tapping call goes through a
 * runtime permission request, and the answer arrives in onRequestPermissionsResult, which places
 * the call. Tapping chat opens ChatActivity.
 */
package com.shop.aui.myCompany;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.chat.ChatActivity;
import com.shop.bean.BeanUserInfo;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

/**
 * 我的企业---第二种状态
 */

public class MyCompanyActivity2 extends BaseActivity<MyCompanyContract.IMyCompanyView,MyCompanyPresenter<MyCompanyContract.IMyCompanyView>> implements MyCompanyContract.IMyCompanyView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_num)
    TextView tvNum;
    private int userType;
    private ShapeLoadingDialog loadingDialog;
    /**
     * Count shown in tvNum, taken from the "num" extra of the starting intent.
     */
    private int orderNum;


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
    public void getUserInfo(BeanUserInfo userInfo) {
        if (userInfo != null){
            if (userInfo.checkStatus.equals("1")){

            }else if (userInfo.checkStatus.equals("2")){

            }else if (userInfo.checkStatus.equals("3")){

            }

        }
    }

    /**
     * The layout has no code input, so this view gives the presenter contract an empty code and
     * false for getState.
     */
    @Override
    public String getCode() {
        return "";
    }

    @Override
    public void applyCompany() {
        toast("申请已经提交，请耐心等待审核");
       finish();
    }

    @Override
    public boolean getState() {
       return false;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_mycompany2;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);

        presenter.getUserInfo();
        tvTitle.setText("我的企业");
        userType = SpUtil.getUserType(this);
        // getIntExtra returns 0 when the caller set no "num" extra, so the screen then reads "0次".
        // With num=5 it reads "5次".
        orderNum = getIntent().getIntExtra("num",0);
        // The balance stored by SpUtil is shown after a ￥ sign.
        tvBalance.setText("￥"+SpUtil.getBalance(this));
        tvNum.setText(orderNum+"次");

    }

    @Override
    public void requestData() {

    }


    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.back,  R.id.tv_call, R.id.tv_chat})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_call:
                // The fixed number goes to ConfigureUtils.requestPermission. When the system
                // answers with request code 11, onRequestPermissionsResult dials the same number.
                ConfigureUtils.requestPermission(this, "4000000000");
                break;
            case R.id.tv_chat:
                startActivity(new Intent(this, ChatActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // Only the first result is checked. An empty results array, as from a cancelled
                // request, counts as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ConfigureUtils.callPhone(this, "4000000000");
                } else {
                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // Other request codes go to the superclass so that permission requests made elsewhere
            // still get handled.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

}
