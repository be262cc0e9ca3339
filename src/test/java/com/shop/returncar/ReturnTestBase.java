package com.shop.returncar;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.shop.AppTest;
import com.shop.utils.SpUtil;

import static org.robolectric.Shadows.shadowOf;

/** Logs the seeded customer 13800000001 in, as a finished login leaves it. */
public abstract class ReturnTestBase extends AppTest {

    protected void logIn() {
        server.store.find("users", "phone", "13800000001").put("token", "tok-return");
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.saveToken(context, "tok-return");
        SpUtil.saveLogin(context, true);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JSONObject record(String list, String key, String id) {
        return server.store.find(list, key, id);
    }
}
