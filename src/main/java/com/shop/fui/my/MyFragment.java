/*
 * Personal page: onResume shows either a login prompt or the user summary, fills the summary from
 * values stored in SpUtil, and asks the presenter to refresh the profile. The presenter answers
 * through setUserInfo, which writes the new profile back to SpUtil and updates the balance and
 * level, so the stored values read at the next onResume are current. click opens the matching
 * screen for each of ten views, and several branches send the user to LoginActivity first when no
 * login is stored. The views come from ButterKnife.bind in initView and are cleared in
 * onDestroyView.
 */
package com.shop.fui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.aui.WebDetail.WebActivity;
import com.shop.aui.driverCard.DriverCardActivity;
import com.shop.aui.login.LoginActivity;
import com.shop.aui.myCompany.MyCompanyActivity;
import com.shop.aui.myCompany.MyCompanyActivity2;
import com.shop.aui.personMess.PersonMessActivity;
import com.shop.aui.realName.RealNameActivity;
import com.shop.aui.sesameCredit.SesameCreditActivity;
import com.shop.aui.setting.SettingActivity;
import com.shop.aui.wallet.WalletActivity;
import com.shop.aui.wallet2.MyWalletActivity;
import com.shop.bean.BeanUserInfo;
import com.shop.main.BaseFragment;
import com.shop.utils.GlideCircleTransform;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

public class MyFragment extends BaseFragment<MyContract.IMyView, MyPresenter<MyContract.IMyView>> implements MyContract.IMyView {


    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.lin_login_mess)
    LinearLayout linLoginMess;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.lin_wallet)
    LinearLayout linWallet;

    /**
     * Latest profile delivered by setUserInfo; it stays null until the first refresh succeeds and
     * is read by the tv_myCom branch of click.
     */
    private BeanUserInfo userInfo;

    private float money;

    @Override
    public int setViewId() {
        return R.layout.fragmnt_my;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

    }

    @Override
    public void initData() {

    }

    /**
     * Runs on every return to the page, so login state and stored values are re-read each time
     * instead of only once in initData.
     */
    @Override
    public void onResume() {
        if (SpUtil.isLogin(getActivity())) {
            //刷新用户状态
            presenter.getUserInfo();
            // The refresh is asynchronous: the views below are filled from stored values now and
            // corrected by setUserInfo when the reply arrives.
            tvLogin.setVisibility(View.GONE);
            linLoginMess.setVisibility(View.VISIBLE);
            String path = SpUtil.getImageUrl(getActivity());
            // With no stored path the head view keeps its current image; if loading fails, the
            // launcher icon is shown instead.
            if (!TextUtils.isEmpty(path)) {
                //设置头像
                Glide.with(getActivity()).load(path).asBitmap().transform(new GlideCircleTransform(getActivity())).error(R.mipmap.ic_launcher).into(ivHead);

            }
            String phone = SpUtil.getPhoneNum(getActivity());
            if (!TextUtils.isEmpty(phone)) {
                // Keeps characters 0 to 2 and everything from index 8, so 13812345678 becomes
                // 138*****678; substring(8) needs the phone to be at least 8 characters long.
                tvPhone.setText(phone.substring(0, 3) + "*****" + phone.substring(8));
            }
            //设置余额
            tvMoney.setText("￥" + SpUtil.getBalance(getContext()));
            // The account shows as verified only when both the auth status and the driver status
            // equal 1; any other pair shows 未认证.
            if (SpUtil.getAuthStatus(getActivity()) ==1 &&SpUtil.getDriverStatus(getActivity())==1) {
                tvState.setText("已认证");
            }else{
                tvState.setText("未认证");
            }
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            linLoginMess.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_zm, R.id.tv_qb, R.id.lin_wallet, R.id.tv_wzLog, R.id.tv_kf, R.id.tv_set, R.id.tv_state, R.id.iv_head, R.id.tv_myCom, R.id.tv_login})
    public void click(View view) {
        switch (view.getId()) {
            //进入钱包界面
            case R.id.lin_wallet:
                startActivity(WalletActivity.class);
                break;
            //进入个人信息页面
            case R.id.iv_head:
                startActivity(PersonMessActivity.class);
                break;
            //进入钱包页面
            case R.id.tv_wzLog:
                // This branch checks login like tv_qb, tv_zm and tv_myCom do; lin_wallet and
                // iv_head open their screens without the check.
                if(!SpUtil.isLogin(getActivity())){
                    startActivity(LoginActivity.class);
                }else {
                    startActivity(WalletActivity.class);
                }
                break;
            case R.id.tv_state:
                // The two checks are independent. If both statuses differ from 1, RealNameActivity
                // and then DriverCardActivity are started, leaving the driver card screen on top.
                // If both equal 1, the click does nothing.
                if (SpUtil.getAuthStatus(getActivity()) !=1) {
                    startActivity(RealNameActivity.class);
                }
                if(SpUtil.getDriverStatus(getActivity()) !=1){
                    startActivity(DriverCardActivity.class);
                }
                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;
            //账户管理
            case R.id.tv_qb:
                if(!SpUtil.isLogin(getActivity())){
                    startActivity(LoginActivity.class);
                }else{
                    startActivity(MyWalletActivity.class);
                }

                break;
            //芝麻信用
            case R.id.tv_zm:
                if(!SpUtil.isLogin(getActivity())){
                    startActivity(LoginActivity.class);
                }else{
                    startActivity(SesameCreditActivity.class);
                }
                break;
            //客服
            case R.id.tv_kf:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The customer-service page opens in WebActivity with its address passed as the
                // "url" extra.
                intent.putExtra("url", "https://h5.app.example/customercenter.html");
                startActivity(intent);
                break;
            case R.id.tv_myCom:
                if(!SpUtil.isLogin(getActivity())){
                    startActivity(LoginActivity.class);
                }else{
                    // User type 3 opens MyCompanyActivity and type 2 opens MyCompanyActivity2 with
                    // the order count; any other type makes this click do nothing.
                    if (SpUtil.getUserType(getActivity()) == 3) {
                        startActivity(MyCompanyActivity.class);
                    } else if (SpUtil.getUserType(getActivity()) == 2) {
                        Intent intent2 = new Intent(getActivity(), MyCompanyActivity2.class);
                        // userInfo is set only by setUserInfo, after the profile request started
                        // in onResume has returned. Until then the screen is given 0 uses.
                        intent2.putExtra("num", userInfo == null ? 0 : userInfo.orderNum);
                        startActivity(intent2);
                    }
                }


                break;
            //设置
            case R.id.tv_set:
                startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Created on the first showDialog or hideDialog and reused for every later request.
     */
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected MyPresenter<MyContract.IMyView> createPresenter() {
        return new MyPresenter();
    }

    @Override
    public Context getContexts() {
        return getActivity();
    }

    @Override
    public void showDialog() {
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

    /**
     * A null reply is ignored, leaving the stored values and the views as they were.
     */
    @Override
    public void setUserInfo(BeanUserInfo userInfo) {
        if (userInfo != null) {

            this.userInfo = userInfo;
            // Persisting each value lets onResume and other screens read it from SpUtil without a
            // new request.
            SpUtil.savaLevel(userInfo.level, getActivity());
            SpUtil.saveDriverStatus(getActivity(), userInfo.driverStatus);
            SpUtil.saveAuthStatus(getActivity(), userInfo.authStatus);
            SpUtil.saveBalance(getActivity(), userInfo.balance);
            SpUtil.saveUserType(userInfo.userType, getActivity());
            SpUtil.saveIllegalAmount(userInfo.illegalAmount,getActivity());
            SpUtil.saveChargeAmount(userInfo.chargeAmount,getActivity());

            // Only the balance and level update now; tvState reflects new statuses on the next onResume.
            tvMoney.setText("￥" + userInfo.balance);
            // Level 1 maps to 'A' and 2 to 'B', giving "B级会员" for 2, while level 0 or below shows
            // 普通会员. The cast keeps the letter a char, so it joins the text as a letter rather than
            // a number.
            tvLevel.setText(userInfo.level > 0 ? (char) ('A' + userInfo.level - 1) + "级会员" : "普通会员");


        }
    }
}
