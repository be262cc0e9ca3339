/*
 * Shows whether WeChat and Alipay are bound and flips each binding with one tap. The bound state
 * comes from what is stored locally, and an empty stored id means unbound. A tap on an unbound row
 * signs in with the platform first. Every path sets openId or alipayAccount and type, then asks
 * the presenter to send them, and the getters hand these values to the presenter. bandSuccess then
 * stores the new value and redraws both states.
 */
package com.shop.aui.auth;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanUserInfo;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权: binds or unbinds the WeChat and Alipay accounts. Binding signs in with the platform
 * first and sends the account it hands back (type 0 WeChat, 2 Alipay); unbinding sends an empty
 * account (type 1 WeChat, 3 Alipay).
 */
public class ThridPartyActivity extends BaseActivity<AuthContract.IAuthView, AuthPresenter<AuthContract.IAuthView>> implements AuthContract.IAuthView, View.OnClickListener {
    private TextView tvWx;
    private TextView tvAli;
    private ShapeLoadingDialog loadingDialog;
    /**
     * Both start empty. They hold the account that the next request sends and that bandSuccess
     * stores.
     */
    private String openId = "";
    private String alipayAccount = "";
    /**
     * Set just before each editPersonStatus call. bandSuccess receives it back and chooses the
     * store and the message from it.
     */
    private int type;

    @Override
    protected AuthPresenter<AuthContract.IAuthView> createPresenter() {
        return new AuthPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_thrid_party;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("第三方授权");
        tvWx = (TextView) findViewById(R.id.tv_wx);
        tvAli = (TextView) findViewById(R.id.tv_ali);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.lin_wx).setOnClickListener(this);
        findViewById(R.id.lin_ali).setOnClickListener(this);
        showState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_wx:
                // A stored open id means the account is bound, so this tap unbinds. The emptied
                // openId is what the request sends and what bandSuccess later stores.
                if (TextUtils.isEmpty(SpUtil.getOpenId(this))) {
                    signIn(SHARE_MEDIA.WEIXIN, 0);
                } else {
                    openId = "";
                    type = 1;
                    presenter.editPersonStatus();
                }
                break;
            case R.id.lin_ali:
                if (TextUtils.isEmpty(SpUtil.getAliAccount(this))) {
                    signIn(SHARE_MEDIA.ALIPAY, 2);
                } else {
                    alipayAccount = "";
                    type = 3;
                    presenter.editPersonStatus();
                }
                break;
        }
    }

    private void signIn(SHARE_MEDIA platform, final int bindType) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // bindType decides which field gets the platform's "uid". The value is stored only
                // in bandSuccess, once the request succeeds.
                if (bindType == 0) {
                    openId = data.get("uid");
                } else {
                    alipayAccount = data.get("uid");
                }
                type = bindType;
                presenter.editPersonStatus();
            }

            // Cancelling only shows a toast. type and both accounts keep their earlier values, and
            // no request is sent.
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                toast("授权已取消");
            }
        });
    }

    private void showState() {
        tvWx.setText(TextUtils.isEmpty(SpUtil.getOpenId(this)) ? "未绑定" : "已绑定");
        tvAli.setText(TextUtils.isEmpty(SpUtil.getAliAccount(this)) ? "未绑定" : "已绑定");
    }

    @Override
    public void bandSuccess(int type) {
        // Types 0 and 1 write the WeChat id and every other type writes the Alipay account. For
        // example, type 3 stores the emptied alipayAccount, so the Alipay row then reads unbound.
        if (type == 0 || type == 1) {
            SpUtil.saveOpenId(this, openId);
        } else {
            SpUtil.saveAliAccount(this, alipayAccount);
        }
        toast(type == 0 || type == 2 ? "绑定成功" : "解绑成功");
        showState();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public String getAlipayAccount() {
        return alipayAccount;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public void showDialog() {
        // Created on first use, so the dialog exists whichever of show or hide runs first.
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

    /**
     * The presenter never hands the user over; the states come from what login stored.
     */
    @Override
    public void getUserInfo(BeanUserInfo userInfo) {
    }

    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {
    }
}
