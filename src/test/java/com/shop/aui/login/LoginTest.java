/*
 * Drives the login activity under Robolectric against the base class's test server, covering
 * SMS-code login, password login, the password reset and the input checks. Each test gets a
 * freshly set-up activity from open(), types into fields by resource id and clicks, then polls
 * with waitFor until the server's store or the latest toast shows the outcome. A successful login
 * is checked through what SpUtil reads back, and a failure through the activity staying open and
 * the store left unchanged.
 */
package com.shop.aui.login;

import android.app.Dialog;
import android.widget.EditText;

import com.jalsatro.shop.R;
import com.shop.AppTest;
import com.shop.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logging in from the login screen: by SMS code, by password, the password reset, and the checks.
 */
public class LoginTest extends AppTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so its views exist before a
        // test types into them; the controller is kept so a test can destroy the activity later.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Replaces the whole text of the EditText with that id; the cast fails if the id names another
     * kind of view.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Looks the view up on the current activity and hands it to the base class's click helper.
     */
    private void click(int id) {
        click(activity.findViewById(id));
    }

    @Test
    public void codeLoginStoresTheUser() {
        type(R.id.et_login_phone, "13800000001");
        click(R.id.tv_login_code);
        // The code is read from the server's store, not from the screen, so the test first waits
        // until the send request has reached the server.
        waitFor(() -> server.store.codes.containsKey("13800000001"));
        waitFor(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_login_code, server.store.codes.get("13800000001"));
        click(R.id.btn_login);
        // A successful login finishes the activity, so that is the signal that the stored login
        // state can be checked.
        waitFor(activity::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtil.isLogin(activity));
        assertTrue(SpUtil.getLockStatus(activity));
        assertEquals("13800000001", SpUtil.getPhoneNum(activity));
        // The token saved locally must equal the one the server stored on the user row with this
        // phone.
        assertEquals(server.store.find("users", "phone", "13800000001").getString("token"), SpUtil.getToken(activity));
    }

    @Test
    public void passwordLoginUsesThePasswordPanel() {
        click(R.id.tv_login_pass);
        type(R.id.et_pass_phone, "13800000001");
        type(R.id.et_pass, "abc12345");
        click(R.id.btn_login);
        waitFor(activity::isFinishing);
        assertTrue(SpUtil.isLogin(activity));
    }

    @Test
    public void resetSendsTheCodeIntoItsFieldThenResets() {
        click(R.id.tv_reset_pass);
        type(R.id.et_resetPhone, "13800000001");
        click(R.id.tv_resetCode);
        EditText code = activity.findViewById(R.id.et_resetCode);
        // The reset code is never typed: the wait ends once the field holds six characters, which
        // the screen fills in itself after the send.
        waitFor(() -> code.getText().length() == 6);
        click(R.id.btn_login);
        waitFor(() -> "密码重置成功，请注意查收短信".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset changes the stored password away from the seeded one and does not log
        // the user in.
        assertNotEquals("abc12345", server.store.find("users", "phone", "13800000001").getString("password"));
        assertFalse(SpUtil.isLogin(activity));
    }

    @Test
    public void wrongCodeOrPasswordIsRefused() {
        type(R.id.et_login_phone, "13800000001");
        type(R.id.et_login_code, "000000");
        click(R.id.btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.tv_login_pass);
        type(R.id.et_pass_phone, "13800000001");
        type(R.id.et_pass, "wrong");
        click(R.id.btn_login);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Both refusals leave the screen open and nothing saved.
        assertFalse(activity.isFinishing());
        assertFalse(SpUtil.isLogin(activity));
    }

    @Test
    public void phoneIsCheckedBeforeAnyRequest() {
        click(R.id.btn_login);
        assertEquals("输入的手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The dialog is held so the later steps can check that it stays hidden while only local
        // checks run.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        type(R.id.et_login_phone, "12345");
        click(R.id.tv_login_code);
        assertEquals("手机号格式输入错误，请检查", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        type(R.id.et_login_phone, "13800000001");
        click(R.id.btn_login);
        assertEquals("输入的验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        // None of the checks reached the server, so no code was stored.
        assertTrue(server.store.codes.isEmpty());

        // the dialog of a request under way leaves on back
        type(R.id.et_login_code, "000000");
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(loading.isShowing());
        // Back dismisses the dialog while the request is still pending.
        loading.onBackPressed();
        assertFalse(loading.isShowing());
    }

    @Test
    public void resetFailingAfterTheScreenIsGoneIsDropped() {
        click(R.id.tv_reset_pass);
        type(R.id.et_resetPhone, "13800000001");
        type(R.id.et_resetCode, "123456");
        // With the server stopped the reset request fails, and because the activity is destroyed
        // right after the click, the failure arrives with no screen left.
        server.stop();
        activity.findViewById(R.id.btn_login).performClick();
        controller.destroy();
        // The late failure must neither crash nor show a toast.
        assertEquals(null, crashInASecond());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
