/*
 * Tests the two company screens. MyCompanyActivity's apply button label shows whether the user has
 * joined, and it either sends the company code or unbinds. MyCompanyActivity2 is the joined view,
 * showing balance and uses and opening a call and a chat. Each test logs in through
 * logInCompanyUser, and the user record login returns changes when the app acts: checkStatus and
 * visitCode change after apply and unbind. The tests therefore read that record to see what
 * reached the server, and they set its token to make the login lapse.
 */
package com.shop.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.chat.ChatActivity;
import com.shop.aui.myCompany.MyCompanyActivity;
import com.shop.aui.myCompany.MyCompanyActivity2;
import com.shop.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My company: join with the company's code, unbind, and the company view's call and chat. */
public class CompanyTest extends MineTest {

    /** Logs in as the login screen and the tab leave it: the user type and balance stored. */
    private JSONObject logInCompanyUser(String phone) {
        JSONObject user = login(phone);
        // The user type and balance are copied into SpUtil here, as the login screen and the tab
        // would leave them.
        SpUtil.saveUserType(user.getIntValue("userType"), app);
        SpUtil.saveBalance(app, user.getFloatValue("balance"));
        return user;
    }

    /**
     * Returns only once the apply button shows the expected label, which tells whether the screen
     * loaded the not-joined or the joined state.
     */
    private MyCompanyActivity open(String buttonText) {
        MyCompanyActivity company = Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
        Button apply = company.findViewById(R.id.btn_apply);
        waitFor(() -> buttonText.equals(apply.getText().toString()));
        return company;
    }

    @Test
    public void joinWithEmptyCodeIsRefusedThenTheRealCodeJoinsAndUnbindLeaves() {
        JSONObject user = logInCompanyUser("13800000051");
        MyCompanyActivity company = open("申请加入");
        assertEquals(View.VISIBLE, company.findViewById(R.id.et_code).getVisibility());

        // An empty code is refused: the screen stays open, its dialog is hidden and checkStatus
        // keeps "2".
        company.findViewById(R.id.btn_apply).performClick();
        waitFor(() -> "企业邀请码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(company.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", user.getString("checkStatus"));

        ((EditText) company.findViewById(R.id.et_code)).setText(" QY8866 ");
        company.findViewById(R.id.btn_apply).performClick();
        waitFor(company::isFinishing);
        assertEquals("申请已经提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user.getString("checkStatus"));
        assertEquals("QY8866", user.getString("visitCode"));

        // Reopening after the join shows the unbind label, hides et_code and shows lin_sh.
        MyCompanyActivity joined = open("解绑申请");
        assertEquals(View.GONE, joined.findViewById(R.id.et_code).getVisibility());
        assertEquals(View.VISIBLE, joined.findViewById(R.id.lin_sh).getVisibility());
        joined.findViewById(R.id.btn_apply).performClick();
        waitFor(joined::isFinishing);
        // Unbinding sets checkStatus back to "2" and clears visitCode to an empty string.
        assertEquals("2", user.getString("checkStatus"));
        assertEquals("", user.getString("visitCode"));
    }

    @Test
    public void lapsedLoginHidesTheCompanyDialog() {
        // Changing the token on the server's record makes the app's stored token stale, so the
        // screen's request gets the lapsed-login reply and its dialog must still close.
        logInCompanyUser("13800000052").put("token", "elsewhere");
        Robolectric.buildActivity(MyCompanyActivity2.class).setup();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void companyViewShowsBalanceAndUsesAndOpensCallAndChat() {
        logInCompanyUser("13800000052");
        Intent intent = new Intent(app, MyCompanyActivity2.class);
        // The num extra of 3 is what the screen shows as 3次.
        intent.putExtra("num", 3);
        MyCompanyActivity2 company = Robolectric.buildActivity(MyCompanyActivity2.class, intent).setup().get();
        // Loading is over once the latest dialog is no longer showing, and only then is the view's
        // text read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        String shown = texts(company.getWindow().getDecorView());
        assertTrue(shown, shown.contains("￥1000.0") && shown.contains("3次"));

        // With CALL_PHONE granted, the tap starts ACTION_CALL on the number directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        company.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(company).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // Runs the main looper's pending work from the call tap before the chat tap, so the next
        // started intent read belongs to the chat.
        shadowOf(Looper.getMainLooper()).idle();
        company.findViewById(R.id.tv_chat).performClick();
        Intent chat = shadowOf(company).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertTrue(texts(chatScreen.getWindow().getDecorView()).contains("在线客服"));
        chatScreen.findViewById(R.id.back).performClick();
        assertTrue(chatScreen.isFinishing());
    }
}
