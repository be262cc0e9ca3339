/*
 * Stand-in for Umeng's share and sign-in API (WeChat and Alipay sign-in are services that are not
 * rebuilt): it hands back, as the user's "uid", the account that the Java system property
 * shop.signin.wechat or shop.signin.alipay names, or cancels when none is set.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String account = System.getProperty(platform == SHARE_MEDIA.WEIXIN ? "shop.signin.wechat" : "shop.signin.alipay");
        if (account == null || account.isEmpty()) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", account);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }
}
