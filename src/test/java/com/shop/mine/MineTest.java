package com.shop.mine;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.shop.AppTest;
import com.shop.utils.SpUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Base of the Mine tests: a seeded user logged in by token, and ButterKnife's clicks enabled. */
public abstract class MineTest extends AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** ButterKnife's debounce flag is static: a test that ends right after a click leaves it off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs the seeded user in as the login screen would (token, phone); answers its server record. */
    protected JSONObject logIn(String phone) {
        JSONObject user = server.store.find("users", "phone", phone);
        user.put("token", "t-" + phone);
        SpUtil.saveToken(app, "t-" + phone);
        SpUtil.saveLogin(app, true);
        SpUtil.savePhoneNum(phone, app);
        return user;
    }
}
