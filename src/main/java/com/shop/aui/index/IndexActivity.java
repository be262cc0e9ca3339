/*
 * Shows a full-screen splash that can turn into an advertisement countdown, then opens the main
 * screen or just closes. Each onResume picks the countdown length from stored preferences and
 * starts a chain of delayed messages on handler: a timeout, then one tick per second showing the
 * remaining seconds, and a last tick that starts MainActivity only when SpUtil reports a login and
 * a lock status. The skip button and the ad picture close the screen early, and onDestroy clears
 * pending messages.
 */
package com.shop.aui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.main.BaseApplication;
import com.shop.main.MainActivity;
import com.shop.utils.SpUtil;

public class IndexActivity extends Activity {
    @Bind(R.id.iv_welcome_img)
    ImageView ivWelcomeImg;
    @Bind(R.id.iv_ad_img)
    ImageView ivAdImg;
    @Bind(R.id.ll_ad_skip_btn)
    TextView llAdSkipBtn;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_show_ad)
    RelativeLayout rlShowAd;
    private boolean flag;
    private boolean isClick;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen flags and the no-title feature are requested above first, because
        // requesting a window feature after content is set throws.
        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);
        initView();
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored image turns on a three-second ad, loaded from getImageUrl into ivAdImg;
        // otherwise delayTime 0 skips straight to leaving.
        if (!TextUtils.isEmpty(SpUtil.getSpImage(this))) {
            Glide.with(this).load(SpUtil.getImageUrl(this)).into(ivAdImg);

            delayTime = 3;
        }else{
            delayTime=0;
        }
        // Example: if resume happens at 0 s, the timeout at 1 s schedules the first tick for 2 s.
        // The view then shows 3S, 2S and 1S, and the screen leaves at about 5 s. With delayTime 0
        // it leaves at about 2 s. A countdown left from an earlier resume is dropped first, so only
        // one runs.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_VERSION_CHECK_TIMEOUT, 1000);

    }

    public void initView() {
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        ivAdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click acts only when a stored link is present; both branches end in finish, so
                // the screen closes without starting anything else.
                if (!TextUtils.isEmpty(SpUtil.getSpUrl(IndexActivity.this))) {
                    if(!SpUtil.isLogin(IndexActivity.this)||!SpUtil.getLockStatus(IndexActivity.this)){
                        finish();
                    }

                    finish();


                }
            }
        });


    }


    public void initData() {
        // False when the launching intent carries no "flag" extra.
        flag = getIntent().getBooleanExtra("flag", false);

        llAdSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the login and lock state, the skip button only closes the screen and
                // starts nothing.
                if(!SpUtil.isLogin(IndexActivity.this)||!SpUtil.getLockStatus(IndexActivity.this)){
                    finish();
                }
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        // Pending ticks are removed before the handler is set to null, so none runs against
        // unbound views after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(MSG_VERSION_CHECK_TIMEOUT);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Message ids handled by handler; onResume and the ticks post only 102 and 103.
     */
    private final int MSG_LOGIN_SUCCESS = 100;
    private final int MSG_LOGIN_FAIL = 101;
    private final int MSG_VERSION_CHECK_TIMEOUT = 102;
    private final int UPDATE_DELAY_TIME = 103;
    private boolean adIsFinish = true;
    /**
     * Seconds left on the ad; onResume resets it to 3 or 0 before every countdown.
     */
    private int delayTime = 3;
    /**
     * Created on the main thread with no Looper given, so it posts to the main looper and
     * handleMessage may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS: {
                    Intent intent = new Intent(IndexActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                case MSG_VERSION_CHECK_TIMEOUT:
                    skipToLoginOrMain();
                    break;
                case UPDATE_DELAY_TIME:

                    if (adIsFinish) {
                        // Each tick posts the next one and then decrements, so the tick that finds
                        // 0 leaves the screen. With delayTime 0 that is the first tick, and the ad
                        // layout is never shown.
                        if (delayTime > 0) {
                            ivWelcomeImg.setVisibility(View.GONE);
                            rlShowAd.setVisibility(View.VISIBLE);
                            tvTime.setText(delayTime + "S");
                            handler.sendEmptyMessageDelayed(UPDATE_DELAY_TIME, 1000);

                            delayTime--;
                        } else {
                            // Login and lock status must both hold to open MainActivity with
                            // isSetting false; in either case the splash finishes, so back does
                            // not return to it.
                            if(SpUtil.isLogin(IndexActivity.this)&&SpUtil.getLockStatus(IndexActivity.this)){
                                //如果登陆状态跳转到主界面
                                Intent intent = new Intent();
                                intent.setClass(IndexActivity.this, MainActivity.class);
                                intent.putExtra("isSetting", false);
                                startActivity(intent);
                            }else{
                                finish();
                            }

                            finish();
                        }
                    } else {
                        if(SpUtil.isLogin(IndexActivity.this)&&SpUtil.getLockStatus(IndexActivity.this)){
                            //如果登陆状态跳转到主界面
                            Intent intent = new Intent();
                            intent.setClass(IndexActivity.this, MainActivity.class);
                            intent.putExtra("isSetting", false);
                            startActivity(intent);
                        }else{
                            finish();
                        }

                        finish();
                    }

                    break;
            }
        }
    };


    /**
     * 延时一秒后开始广告倒计时
     */
    private void skipToLoginOrMain() {
        handler.sendEmptyMessageDelayed(UPDATE_DELAY_TIME, 1000);
    }

    private void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}
