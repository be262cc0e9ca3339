/*
 * Follows one login through its hand-offs. The Mine tab starts LoginActivity, and the test enters
 * the phone number and the code the server generated for it. After the login finishes, the resumed
 * tab and both wallet screens show the balance set on the server's user record, and
 * SettingActivity's logout returns the tab to its logged-out views. Each other screen is built
 * from the intent MainActivity actually started, and MainActivity's controller is paused while
 * that screen acts and resumed afterwards, so the tab's resume handling runs after the change.
 */
package com.shop.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.aui.login.LoginActivity;
import com.shop.aui.setting.SettingActivity;
import com.shop.aui.wallet.WalletActivity;
import com.shop.aui.wallet2.MyWalletActivity;
import com.shop.mine.MineTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hand-offs of a login: the login screen the Mine tab opens stores what the tab and the
 * wallets then show from the server, until the settings log out.
 */
public class LoginMineChainTest extends MineTest {

    /**
     * Collects every text in the activity's decor view through texts.
     */
    private static String shown(android.app.Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    @Test
    public void loginFromTheMineTabShowsTheServerBalanceInBothWalletsUntilLogOut() {
        // The balance is set on the server's record before any screen loads the user.
        server.store.find("users", "phone", "13800000001").put("balance", 321.5);
        Intent start = new Intent(app, MainActivity.class).putExtra("isSetting", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.tab_my));
        click(main.findViewById(R.id.tv_login));
        // Takes the login intent off MainActivity's queue, and the login screen is built from that
        // same intent.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // MainActivity is paused while the login screen runs, as it would be behind it.
        controller.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        click(login.findViewById(R.id.tv_login_code));
        // The code is sent after the tap, so the test waits until server.store.codes holds one for
        // this phone and types exactly that code.
        waitFor(() -> server.store.codes.containsKey("13800000001"));
        ((EditText) login.findViewById(R.id.et_login_code)).setText(server.store.codes.get("13800000001"));
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);

        // Resuming lets the tab show the new login, with 321.5 formatted as ￥321.5 and the phone
        // masked to its first three and last three digits.
        controller.resume();
        TextView money = main.findViewById(R.id.tv_money);
        waitFor(() -> money.getText().toString().equals("￥321.5"));
        assertEquals("138*****001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("A级会员", ((TextView) main.findViewById(R.id.tv_level)).getText().toString());

        click(main.findViewById(R.id.lin_wallet));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Both wallet screens read the same balance, and WalletActivity shows level, label and
        // amount on separate lines.
        waitFor(() -> shown(wallet).contains("A级会员\n账户余额\n321.5元"));
        click(main.findViewById(R.id.tv_qb));
        MyWalletActivity myWallet = Robolectric.buildActivity(MyWalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(shown(myWallet).contains("321.5元"));

        click(main.findViewById(R.id.tv_set));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The tab is paused while the logout runs and resumed afterwards, and only then does it
        // show the login button again and hide lin_login_mess.
        controller.pause();
        click(setting.findViewById(R.id.tv_logout));
        assertTrue(setting.isFinishing());
        controller.resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_login_mess).getVisibility());
    }
}
