/*
 * Opens a car's detail from the list's first page and taps book as a logged-in user, checking the
 * popup the member level gives. For the car at position 0 a deposit notice leads to OrderDetails;
 * for the car at position 4 an upgrade notice sends its recharge to payment, which comes back
 * unpaid. The popup is read as the application's latest PopupWindow, and a last test calls the
 * JSKit bridge directly to open GoodDetails2 for another car id.
 */
package com.shop.car;

import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.carType.CarTypeActivity;
import com.shop.aui.goodDetails.GoodDetails;
import com.shop.aui.goodDetails.GoodDetails2;
import com.shop.aui.orderDetails.OrderDetails;
import com.shop.bean.BeanCar;
import com.shop.bean.JSKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car detail: the member level the car asks for, checked both ways, and the recharge. */
public class GoodDetailsTest extends CarTest {

    /** Taps the car at the position of the car list's first page. */
    private GoodDetails openCar(int position) {
        // The list is built fresh on each call and waited on until its first page of ten is in.
        CarTypeActivity list = Robolectric.buildActivity(CarTypeActivity.class).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.gv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        grid.performItemClick(null, position, position);
        return next(list, GoodDetails.class);
    }

    private static PopupWindow popup() {
        // Null until some popup has been shown, hence the null checks in the waits.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText() {
        return ((TextView) popup().getContentView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void heldLevelIsToldTheDepositThenBooks() {
        login("13800000001");
        GoodDetails detail = openCar(0);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("大众朗逸"));
        detail.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("租用车辆需要您缴纳违约保证金500元，在您租用车辆订单结束后，15个工作日自动退还。", popupText());

        popup().getContentView().findViewById(R.id.tv_del).performClick();
        OrderDetails booking = next(detail, OrderDetails.class);
        assertEquals("101", ((BeanCar) booking.getIntent().getSerializableExtra("info")).carId);
    }

    @Test
    public void lowerLevelIsToldTheUpgradeAndItsRechargeStaysUnpaid() {
        JSONObject user = login("13800000001");
        // The user row returned by login is changed in place, and its recharge is still 1000 at
        // the end because the payment is not made.
        user.put("rechargeAmount", "1000");
        GoodDetails detail = openCar(4);
        detail.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("本田雅阁为B级会员专享，升级为B级会员还需充值2000元。", popupText());

        popup().getContentView().findViewById(R.id.tv_del).performClick();
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The recharge pay order is stored with the popup's amount and status 0.
        JSONObject order = server.store.list("payOrders").getJSONObject(0);
        assertEquals("2000", order.getString("amount"));
        assertEquals("alipay", order.getString("category"));
        assertEquals("0", order.getString("status"));
        assertEquals("1000", user.getString("rechargeAmount"));
    }

    @Test
    public void bridgeOpensThePageOfTheCarId() {
        login("13800000001");
        GoodDetails detail = openCar(0);
        // Called directly with car id 108, the bridge starts GoodDetails2 from the detail screen.
        new JSKit(detail).show("108");
        GoodDetails2 page = next(detail, GoodDetails2.class);
        View screen = page.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("本田CR-V"));
        // The page shows the car's daily price.
        assertTrue(texts(screen).contains("￥318元/天"));
    }
}
