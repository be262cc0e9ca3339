/*
 * Stand-in for Umeng's WeChat callback activity (a sign-in and share service, not rebuilt):
 * WeChat would start it after a share or login; here it has nothing to hand on and closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
