/*
 * Drives the wallet screens, top-ups, violation payments, membership recharges and invite-code
 * binding, against the test server. Balances and amounts are seeded in SpUtil preferences, and the
 * server keeps the user object. Each payment path posts a pay order, which the tests read back
 * from the server's payOrders list. The payment task then answers cancelled, so every payment test
 * ends on the 支付已取消 toast, and the balance on the server stays 500.
 */
package com.shop.wallet;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.wallet.ChargeActivity;
import com.shop.aui.wallet.WalletActivity;
import com.shop.aui.wallet2.MyWalletActivity;
import com.shop.aui.wallet2.WsActivity;
import com.shop.utils.SpUtil;
import com.shop.view.PopJsq;
import com.shop.view.PopJsq2;
import com.shop.view.PopJsq3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Top-ups and payments: each posts a pay order to the server, which is handed to the payment
 * stand-in; it answers unpaid and nothing changes the balance.
 */
public class WalletTest extends WalletTestBase {

    @Test
    public void myWalletTopUpChecksAmountThenPostsAnUnpaidPayOrder() {
        login();
        // Local figures the screens read: a balance of 500, 200 owed for violations, and a minimum
        // top-up of 100.
        SpUtil.saveBalance(context, 500f);
        SpUtil.saveIllegalAmount(200f, context);
        SpUtil.saveChargeAmount(100f, context);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        View screen = screen(activity);
        assertTrue(texts(screen).contains("500.0元"));
        assertTrue(texts(screen).contains("200.0元"));

        click(screen, R.id.btn_cz);
        View pop = popup();
        click(pop, R.id.tv_next);
        assertEquals("请输入充值金额", toast());
        // Amount 5 is below the minimum of 100; tv_del then removes that digit before 1, 2, 0 make
        // 120.
        click(pop, R.id.tv5);
        click(pop, R.id.tv_next);
        assertEquals("充值金额小于起充金额，请重新输入", toast());
        click(pop, R.id.tv_del);
        click(pop, R.id.tv1);
        click(pop, R.id.tv2);
        click(pop, R.id.tv0);
        click(pop, R.id.tv_next);
        assertEquals("￥120", text(pop, R.id.tv_money));
        // lin_wx selects WeChat, which the order records as category weixin.
        click(pop, R.id.lin_wx);
        click(pop, R.id.pop_pay);

        waitFor(() -> lastPayOrder() != null);
        JSONObject order = lastPayOrder();
        assertEquals("120", order.getString("amount"));
        assertEquals("weixin", order.getString("category"));
        assertEquals("1", order.getString("type"));
        // Status 0 means unpaid, because the payment was cancelled and never completed.
        assertEquals("0", order.getString("status"));
        waitFor(() -> "支付已取消".equals(toast()));
        assertEquals("500", user.getString("balance"));
    }

    @Test
    public void chargeTopUpPaysTheKeypadAmountAtOnce() {
        login();
        SpUtil.saveBalance(context, 500f);
        SpUtil.saveChargeAmount(100f, context);
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        assertTrue(texts(screen(activity)).contains("500.0元"));
        click(screen(activity), R.id.btn_cz);
        View pop = popup();
        // Keys 3 and 0 make 30, which is below 100; one more 0 makes 300, and tv_next then posts
        // the order directly. Weixin is used with no method chosen.
        click(pop, R.id.tv3);
        click(pop, R.id.tv0);
        click(pop, R.id.tv_next);
        assertEquals("充值金额小于起充金额，请重新输入", toast());
        click(pop, R.id.tv0);
        click(pop, R.id.tv_next);

        waitFor(() -> lastPayOrder() != null);
        assertEquals("300", lastPayOrder().getString("amount"));
        assertEquals("weixin", lastPayOrder().getString("category"));
        waitFor(() -> "支付已取消".equals(toast()));
    }

    @Test
    public void violationsListTheRecordsAndPayTheAmountOwed() {
        login();
        SpUtil.saveIllegalAmount(200f, context);
        WsActivity activity = Robolectric.buildActivity(WsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_ws);
        waitFor(() -> rows(list) != null && rows(list).getCount() == 1);
        assertTrue(texts(screen(activity)).contains("200.0元"));

        click(screen(activity), R.id.btn_pay);
        View pop = popup();
        // The owed 200f is shown as a float, 200.0, and posted in that form; alipay is the default
        // method here.
        assertEquals("200.0", text(pop, R.id.tv_money));
        click(pop, R.id.pop_pay);
        waitFor(() -> lastPayOrder() != null);
        assertEquals("200.0", lastPayOrder().getString("amount"));
        assertEquals("alipay", lastPayOrder().getString("category"));
        assertEquals("2", lastPayOrder().getString("type"));
        waitFor(() -> "支付已取消".equals(toast()));
    }

    @Test
    public void membershipWalletShowsLevelsAndRechargesAMoneyType() {
        login();
        user.put("rechargeAmount", "600");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View screen = screen(activity);
        // With 600 recharged, the screen shows level A and the 3000 - 600 = 2400 still needed to
        // reach level B.
        waitFor(() -> texts(screen).contains("A级会员：1000元") && texts(screen).contains("充值3000元  升级B级会员"));
        String shown = texts(screen);
        assertTrue(shown.contains("A级会员\n"));
        assertTrue(shown.contains("600元"));
        assertTrue(shown.contains("2400元"));

        // The second money type is the 3000 recharge.
        click(((android.view.ViewGroup) activity.findViewById(R.id.lin_type)).getChildAt(1));
        View pop = popup();
        assertEquals("3000", text(pop, R.id.tv_money));
        click(pop, R.id.lin_wx);
        click(pop, R.id.pop_pay);
        waitFor(() -> lastPayOrder() != null);
        assertEquals("3000", lastPayOrder().getString("amount"));
        assertEquals("weixin", lastPayOrder().getString("category"));
        waitFor(() -> "支付已取消".equals(toast()));
        assertEquals("500", user.getString("balance"));
    }

    @Test
    public void bindAndRechargeFailingAfterTheScreenIsGoneAreDropped() {
        login();
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = controller.get();
        waitFor(() -> texts(screen(activity)).contains("充值3000元  升级B级会员"));
        click(((android.view.ViewGroup) activity.findViewById(R.id.lin_type)).getChildAt(1));
        View pop = popup();
        // With the server stopped, both the recharge and the bind requests fail.
        server.stop();
        // performClick is used here, not click, so the looper does not run, and both failures
        // arrive only after destroy().
        pop.findViewById(R.id.pop_pay).performClick();
        ((android.widget.EditText) activity.findViewById(R.id.et_code)).setText("ABC123");
        activity.findViewById(R.id.btn_bind).performClick();
        controller.destroy();
        // Failures that arrive after the screen is destroyed must cause no crash and show no
        // toast.
        assertNull(crashInASecond());
        assertNull(toast());
    }

    @Test
    public void inviteCodeIsCheckedThenSavedOnTheUser() {
        login();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(screen(activity), R.id.btn_bind);
        assertEquals("邀请码不能为空", toast());
        ((android.widget.EditText) activity.findViewById(R.id.et_code)).setText("ABC123");
        click(screen(activity), R.id.btn_bind);
        waitFor(activity::isFinishing);
        assertEquals("邀请码绑定成功", toast());
        assertEquals("ABC123", user.getString("visitCode"));
        // Binding a code creates no pay order.
        assertNull(lastPayOrder());
    }

    /** Each pad splits its amount between the balance and what is still to pay. */
    @Test
    public void payPadsSplitTheAmountBetweenBalanceAndTheRest() {
        login();
        SpUtil.saveIllegalAmount(200f, context);
        // Each pad takes the balance passed to refrsshData and splits its amount between that
        // balance and the rest to pay.
        click(screen(Robolectric.buildActivity(MyWalletActivity.class).setup().get()), R.id.btn_cz);
        click(popup(), R.id.tv1);
        click(popup(), R.id.tv2);
        click(popup(), R.id.tv0);
        ((PopJsq) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).refrsshData(100);
        // 120 typed against a balance of 100 gives 100 paid from the balance and 120 - 100 = 20 to
        // pay by other means.
        assertEquals("账户余额：100.0元", text(popup(), R.id.tv_ye));
        assertEquals("20.0元", text(popup(), R.id.tv_hxzf));

        click(screen(Robolectric.buildActivity(ChargeActivity.class).setup().get()), R.id.btn_cz);
        click(popup(), R.id.tv3);
        ((PopJsq2) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).refrsshData(500);
        // A balance of 500 covers the whole 3 typed, so the balance pays 3.0.
        assertEquals("3.0元", text(popup(), R.id.tv_yezf));

        click(screen(Robolectric.buildActivity(WsActivity.class).setup().get()), R.id.btn_pay);
        ((PopJsq3) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).refrsshData(50);
        // 200 owed against a balance of 50 gives 50 from the balance and 150 to pay by other
        // means.
        assertEquals("50.0元", text(popup(), R.id.tv_yezf));
        assertEquals("150.0元", text(popup(), R.id.tv_hxzf));
    }
}
