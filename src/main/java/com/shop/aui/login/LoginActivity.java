/*
 * Drives a login screen with three panels: code login, password login and password reset. The tag
 * field selects the panel shown and the inputs that the getters read. Clicks go through click to
 * the presenter, which pulls phone, code and password back through the IloginView getters and
 * answers through showDialog, hideDialog, showErrorMess, turn and getLoginCodeCom. After a code
 * request succeeds on the code login panel, a Handler counts the code button down once per second
 * before enabling it again. ButterKnife.bind in initData must run before any view field is
 * touched.
 */
package com.shop.aui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.shop.aui.WebDetail.WebActivity;
import com.shop.main.BaseActivity;
import com.shop.view.ShapeLoadingDialog;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginContract.IloginView, LoginPresenter<LoginContract.IloginView>> implements LoginContract.IloginView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.iv_zc)
    ImageView ivZc;
    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;
    @Bind(R.id.et_login_code)
    EditText etLoginCode;
    @Bind(R.id.iv_pass_zc)
    ImageView ivPassZc;
    @Bind(R.id.et_pass_phone)
    EditText etPassPhone;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.et_resetPhone)
    EditText etResetPhone;
    @Bind(R.id.et_resetCode)
    EditText etResetCode;
    @Bind(R.id.tv_xy)
    TextView tvXy;
    @Bind(R.id.tv_pass_xy)
    TextView tvPassXy;
    @Bind(R.id.tv_login_code)
    TextView tvLoginCode;
    @Bind(R.id.tv_resetCode)
    TextView tvResetCode;
    @Bind(R.id.lin_bg1)
    LinearLayout linBg1;
    @Bind(R.id.lin_bg2)
    LinearLayout linBg2;
    @Bind(R.id.lin_bg3)
    LinearLayout linBg3;
    @Bind(R.id.tv_login_pass)
    TextView tvLoginPass;
    @Bind(R.id.tv_reset_pass)
    TextView tvResetPass;
    /**
     * Created on first use by either showDialog or hideDialog.
     */
    private ShapeLoadingDialog loadingDialog;
    //当前界面（0：手机快捷登录，1：密码登录，2：重置密码）
    private int tag = 0;
    /**
     * Seconds left on the code login countdown; handler reads it, decrements it and resets it.
     */
    private int curIndex=60;
    /**
     * The same countdown for the reset code button, driven by handler2.
     */
    private int curIndex1=60;
    private boolean flag1=true;
    private boolean flag2=true;

    @Override
    protected LoginPresenter<LoginContract.IloginView> createPresenter() {
        return new LoginPresenter<>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // Because creation is lazy, the first dialog call can be either show or hide.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // hideDialog also creates the dialog, so dismiss never runs on null, even when a hide
        // comes before any show.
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
    public void turn() {
        toast("登录成功！");
        finish();
    }

    @Override
    public String getPhoneNum() {
        // The tag picks which panel's phone field is read, so the presenter checks the number on
        // the panel in view: with tag 1, etPassPhone is read even if etLoginPhone holds text.
        return tag == 0 ? etLoginPhone.getText().toString().trim() : tag == 1 ? etPassPhone.getText().toString().trim() : tag == 2 ? etResetPhone.getText().toString().trim() : "11";
    }

    @Override
    public String getLoginCode() {
        return etLoginCode.getText().toString().trim();
    }

    @Override
    public String getResetCode() {
        return etResetCode.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        return etPass.getText().toString().trim();
    }


    @Override
    public void getLoginCodeCom(String code) {
        // On the code login panel a successful request starts the countdown at once; the message's
        // what value of 1 is ignored by handler.
        if (tag == 0) {
            handler.sendEmptyMessage(1);
        }
        // On the reset panel, the code string handed back by the presenter is put straight into
        // the reset code field.
        if (tag == 2) {
            etResetCode.setText(code);
        }
    }
  /**
   * Built without an explicit Looper, so it runs on the looper of the thread that creates the
   * activity, the main thread, and may touch views.
   */
  private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {
                // Each message shows the current count and schedules the next one a second later:
                // from 60 the button reads 60 down to 1, and the message that finds 0, about 60
                // seconds after the start, enables the button and restores 60.
                if (curIndex > 0) {

                    tvLoginCode.setEnabled(false);
                    tvLoginCode.setEnabled(false);
                    tvLoginCode.setText(curIndex + "S后重新获取");
                    curIndex--;
                    handler.sendEmptyMessageDelayed(0, 1000);

                } else {
                    tvLoginCode.setEnabled(true);
                    tvLoginCode.setEnabled(true);
                    tvLoginCode.setText("获取验证码");
                    curIndex = 60;    // 重置时间，供下次点击后使用

                }

        }

    };
    /**
     * Mirrors handler for the reset code button, counting down curIndex1.
     */
    private Handler handler2 = new Handler() {

        @Override

        public void handleMessage(Message msg) {
            if (curIndex1 > 0) {

                tvResetCode.setEnabled(false);
                tvResetCode.setText(curIndex1 + "S后重新获取");
                curIndex1--;
                handler2.sendEmptyMessageDelayed(0, 1000);

            } else {
                tvResetCode.setEnabled(true);
                tvResetCode.setText("获取验证码");
                curIndex1 = 60;    // 重置时间，供下次点击后使用

            }

        }

    };
    @Override
    public String getVisitCode() {
        // The presenter forwards this empty visit code to the model for code login.
        return "";
    }

    @Override
    public int setViewid() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Fills the @Bind fields through the generated binder; setting the title on the next line
        // would fail on null without it.
        ButterKnife.bind(this);
        tvTitle.setText("登录");

    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.back, R.id.tv_reset_pass, R.id.tv_login_code, R.id.tv_login_pass, R.id.btn_login, R.id.tv_xy, R.id.tv_resetCode, R.id.iv_zc, R.id.iv_pass_zc})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_login_code:
                // Both code buttons use the same presenter call. The number passed (1 here, 2 for
                // reset) goes to the model, while the phone field read still follows the current
                // tag.
                presenter.getLoginCode(1);
                break;
            case R.id.tv_login_pass:
                // tag changes before the panel switch, so later getPhoneNum and btn_login calls
                // act on the new panel.
                tag = 1;
                change(tag);
                break;
            // Sends the request of the panel shown: code login, password login or the reset.
            case R.id.btn_login:
                //登陆
                if (tag == 2) {
                    presenter.getResetPass();
                } else {
                    // tag is 0 or 1 here; the presenter then checks the code or the password to
                    // match.
                    presenter.login(tag);
                }
                break;
            case R.id.tv_xy:

                // Opens the agreement page in WebActivity, passing the page address and title as
                // extras.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://h5.shop.example/servicedeal.html?my=1");
                intent.putExtra("title", "注册协议");
                startActivity(intent);
                break;
            case R.id.tv_reset_pass:
                tag = 2;
                change(tag);
                break;
            case R.id.tv_resetCode:
                presenter.getLoginCode(2);
                break;
            // Ids with no case here, iv_zc and iv_pass_zc, reach this branch and do nothing.
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name. Exactly one of the three panels is made
     * visible and the title is set to match; a value outside 0 to 2 changes nothing.
     */
    private void change(int tag) {
        if (tag == 0) {
            tvTitle.setText("手机快捷登录");
            linBg1.setVisibility(View.VISIBLE);
            linBg2.setVisibility(View.GONE);
            linBg3.setVisibility(View.GONE);
        } else if (tag == 1) {
            tvTitle.setText("密码登录");
            linBg1.setVisibility(View.GONE);
            linBg2.setVisibility(View.VISIBLE);
            linBg3.setVisibility(View.GONE);
        } else if (tag == 2) {
            tvTitle.setText("重置密码");
            linBg1.setVisibility(View.GONE);
            linBg2.setVisibility(View.GONE);
            linBg3.setVisibility(View.VISIBLE);
        }

    }
}
