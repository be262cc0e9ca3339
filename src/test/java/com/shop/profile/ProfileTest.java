package com.shop.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.shop.AppTest;
import com.shop.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * The profile screens' tests: the seeded user 13800000001 logged in with a token the server knows.
 */
abstract class ProfileTest extends AppTest {
    protected JSONObject user;

    protected void login() {
        user = server.store.find("users", "phone", "13800000001");
        user.put("token", "token-p3");
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.saveToken(context, "token-p3");
        SpUtil.savePhoneNum("13800000001", context);
        SpUtil.saveLogin(context, true);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen toasts the text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
