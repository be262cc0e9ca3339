package com.shop;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.shop.server.ApiServer;
import com.shop.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server on a free loopback port for each test, with
 * the app pointed at it, and a wait that lets the network answer and the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected ApiServer server;

    /**
     * ButterKnife's click listeners ignore every click until the main looper has run what the last
     * click posted, and that flag is static: a test that ends right after a click leaves it off.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        String url = server.start(0);
        System.setProperty("shop.api", url);
        System.setProperty("shop.upload", url + "ossImage/upload/");
    }

    /** Logs the seeded user in as a finished login leaves it: a token the server knows, in SpUtil. */
    protected JSONObject login(String phone) {
        JSONObject user = server.store.find("users", "phone", phone);
        user.put("token", "t" + phone);
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.saveToken(context, "t" + phone);
        SpUtil.savePhoneNum(phone, context);
        SpUtil.saveLogin(context, true);
        return user;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (its clock 50 ms a step) until the condition holds, or fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for a second and hands back what crashed on it then, if anything. */
    protected static Throwable crashInASecond() {
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        long end = System.currentTimeMillis() + 1000;
        try {
            waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crash[0];
    }

    /**
     * Clicks the view and runs what the click posted: ButterKnife's click listeners ignore every
     * click until the main looper has run the runnable the last click posted.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the view into the window, as a person does, and tells whether it then shows whole. */
    protected static boolean reachable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** Every visible text under the view, one per line, as a person reads the screen. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
