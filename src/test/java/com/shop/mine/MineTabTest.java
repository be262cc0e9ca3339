/*
 * Checks MainActivity's Mine tab. Logged out, each guarded entry opens the login screen. Logged
 * in, the tab shows and stores the server's profile values, and each entry leads to its screen,
 * with the company entry chosen by the stored user type. openTab fills the controller and main
 * fields that started, tap and text read, so it must run first in each test. Tests set fields on
 * the server's user record before openTab, and they pause and resume the controller where the tab
 * must refresh.
 */
package com.shop.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.WebDetail.WebActivity;
import com.shop.aui.driverCard.DriverCardActivity;
import com.shop.aui.login.LoginActivity;
import com.shop.aui.myCompany.MyCompanyActivity;
import com.shop.aui.myCompany.MyCompanyActivity2;
import com.shop.aui.personMess.PersonMessActivity;
import com.shop.aui.realName.RealNameActivity;
import com.shop.aui.sesameCredit.SesameCreditActivity;
import com.shop.aui.setting.SettingActivity;
import com.shop.aui.wallet.WalletActivity;
import com.shop.aui.wallet2.MyWalletActivity;
import com.shop.main.MainActivity;
import com.shop.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: logged out and logged in, each entry, and log out from the settings. */
public class MineTabTest extends MineTest {
    /**
     * Kept so tests can pause and resume the tab around other screens.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void openTab() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("isSetting", false);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        main.findViewById(R.id.tab_my).performClick();
    }

    /** Taps the entry and answers the screen it started (null for none). */
    private Intent started(int id) {
        // Settles pending main-looper work before the click, so queued starts from earlier steps
        // are already in place.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        // Takes one intent off the application's queue, so an entry that starts two screens leaves
        // the second for a later call, as the tv_state check reads.
        return shadowOf(app).getNextStartedActivity();
    }

    private String tap(int id) {
        Intent started = started(id);
        // null when the tap started nothing.
        return started == null ? null : started.getComponent().getClassName();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheEntriesOpenLogin() {
        openTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_login_mess).getVisibility());
        // Logged out, all five entries open LoginActivity.
        for (int id : new int[]{R.id.tv_login, R.id.tv_wzLog, R.id.tv_qb, R.id.tv_zm, R.id.tv_myCom}) {
            assertEquals(LoginActivity.class.getName(), tap(id));
        }
    }

    @Test
    public void loggedInItShowsAndStoresTheServerValues() {
        JSONObject user = login("13800000001");
        user.put("balance", 321.5);
        // Level 2 is shown as B级会员, while the default user in LoginMineChainTest shows A级会员.
        user.put("level", 2);
        user.put("illegalAmount", 50);
        user.put("chargeAmount", 200);
        user.put("userType", 3);
        openTab();
        // The profile reply arrives after openTab, so the test waits for the money text before
        // checking what it stored.
        waitFor(() -> text(R.id.tv_money).equals("￥321.5"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals("138*****001", text(R.id.tv_phone));
        assertEquals("B级会员", text(R.id.tv_level));
        // illegalAmount, chargeAmount, userType and balance from the reply must all be copied into
        // SpUtil.
        assertEquals(50f, SpUtil.getIllegalAmount(app), 0);
        assertEquals(200f, SpUtil.getChargeAmount(app), 0);
        assertEquals(3, SpUtil.getUserType(app));
        assertEquals(321.5f, SpUtil.getBalance(app), 0);

        // the verification states are shown from the stored ones the reply refreshed
        assertEquals("未认证", text(R.id.tv_state));
        // Only after a pause and resume does tv_state reflect the states the reply stored.
        controller.pause().resume();
        assertEquals("已认证", text(R.id.tv_state));
    }

    @Test
    public void loggedInEachEntryReachesItsScreen() {
        JSONObject user = login("13800000001");
        user.put("authStatus", 2);
        user.put("driverStatus", 2);
        user.put("userType", 2);
        user.put("orderNum", 4);
        openTab();
        // Waits until the reply has stored userType 2, which decides where tv_myCom leads.
        waitFor(() -> SpUtil.getUserType(app) == 2);
        assertEquals(WalletActivity.class.getName(), tap(R.id.lin_wallet));
        assertEquals(PersonMessActivity.class.getName(), tap(R.id.iv_head));
        assertEquals(WalletActivity.class.getName(), tap(R.id.tv_wzLog));
        assertEquals(MyWalletActivity.class.getName(), tap(R.id.tv_qb));
        assertEquals(SettingActivity.class.getName(), tap(R.id.tv_set));

        // both unverified: both screens start
        assertEquals(DriverCardActivity.class.getName(), tap(R.id.tv_state));
        assertEquals(RealNameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Intent web = started(R.id.tv_kf);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.app.example/customercenter.html", web.getStringExtra("url"));

        // With userType 2, the company entry opens MyCompanyActivity2 with the user's orderNum as
        // num, here 4.
        Intent company = started(R.id.tv_myCom);
        assertEquals(MyCompanyActivity2.class.getName(), company.getComponent().getClassName());
        assertEquals(4, company.getIntExtra("num", 0));
        // Changing the stored type to 3 switches the same entry to MyCompanyActivity with no
        // reload, so the choice is made from SpUtil at tap time.
        SpUtil.saveUserType(3, app);
        assertEquals(MyCompanyActivity.class.getName(), tap(R.id.tv_myCom));

        assertEquals(SesameCreditActivity.class.getName(), tap(R.id.tv_zm));
        // The credit screen is built directly, without the tapped intent, to check its title and
        // that back finishes it.
        SesameCreditActivity credit = Robolectric.buildActivity(SesameCreditActivity.class).setup().get();
        assertTrue(texts(credit.getWindow().getDecorView()).contains("芝麻信用"));
        credit.findViewById(R.id.back).performClick();
        assertTrue(credit.isFinishing());
    }

    @Test
    public void companyEntryOpensWhenTheProfileFailed() {
        login("13800000001");
        SpUtil.saveUserType(2, app);
        // Stopping the server before openTab makes the profile request fail with the network
        // toast, and the company entry still routes by the userType of 2 saved beforehand.
        server.stop();
        openTab();
        waitFor(() -> "网络异常，请重新确认连接".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(MyCompanyActivity2.class.getName(), tap(R.id.tv_myCom));
    }

    @Test
    public void logOutInTheSettingsLeavesTheTabLoggedOut() {
        login("13800000001");
        openTab();
        // Waits for the logged-in values to load before opening the settings.
        waitFor(() -> text(R.id.tv_money).equals("￥500.0"));
        Intent settings = started(R.id.tv_set);
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class, settings).setup();
        // The tab is paused while the logout runs and then resumed, after which the login flag is
        // cleared and the logged-out views are back.
        controller.pause();
        setting.get().findViewById(R.id.tv_logout).performClick();
        assertTrue(setting.get().isFinishing());
        controller.resume();
        assertFalse(SpUtil.isLogin(app));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_login_mess).getVisibility());
    }
}
