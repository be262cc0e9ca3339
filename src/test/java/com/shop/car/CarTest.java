package com.shop.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.shop.AppTest;
import com.shop.utils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the find-a-car tests share: a logged-in seeded user and the screen an activity starts. */
abstract class CarTest extends AppTest {

    /** Logs in 13800000001 (level 1) with a token the server knows; answers its record. */
    JSONObject login() {
        JSONObject user = server.store.find("users", "phone", "13800000001");
        user.put("token", "token-car");
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.saveToken(context, "token-car");
        SpUtil.saveLogin(context, true);
        return user;
    }

    /** The intent the activity started last, checked to aim at the class, and the started screen. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
