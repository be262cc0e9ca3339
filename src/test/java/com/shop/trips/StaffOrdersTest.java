/*
 * Drives the staff side of the order flow in Robolectric: it logs in as the staff number, opens
 * the car tab's deliver or collect page through the TripsBase helpers, opens the first order's
 * screen, sends its SMS and completes it. It then checks the order record in the test server and,
 * logged in again as the customer, that customer's Trips page. Tests share only the server store
 * and the TripsBase helpers, and each logs in before calling tab(), which builds a fresh main
 * screen for the user then logged in.
 */
package com.shop.trips;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalsatro.shop.R;
import com.shop.aui.carHolder.CarReturnActivity;
import com.shop.aui.carHolder.CarSendActivity;
import com.shop.fui.carOrder.CarOrderFragment;
import com.shop.fui.carOrder.CarReturnFragment;
import com.shop.fui.carOrder.CarSendFragment;
import com.shop.fui.order.OrderFragment;
import com.shop.fui.orderDfh.OrderDfh;
import com.shop.fui.orderDpj.OrderDpj;
import com.shop.utils.ConfigureUtils;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff's orders to deliver and collect, delivering, collecting and the SMS. */
public class StaffOrdersTest extends TripsBase {

    /**
     * Looked up again at each assertion, so it reflects the server's state after the step just
     * taken.
     */
    private JSONObject order(String id) {
        return server.store.find("orders", "orderId", id);
    }

    /** Waits for the order's detail: its SMS button turns active while no SMS has gone out. */
    private static void waitForDetail(Activity screen) {
        ImageView sms = screen.findViewById(R.id.iv_chat);
        // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from,
        // so this polls until the screen has set the btn_xinxi icon.
        waitFor(() -> shadowOf(sms.getDrawable()).getCreatedFromResId() == R.mipmap.btn_xinxi);
    }

    @Test
    public void staffDeliversAnAssignedOrderAndTheCustomerSeesItDelivered() {
        // 13800000002 is the staff account in these tests; 13800000001 is the customer.
        login("13800000002");
        Fragment staff = tab(R.id.tab_car, CarOrderFragment.class);
        Fragment send = page(staff, CarSendFragment.class);
        waitFor(() -> rows(send).contains("大众朗逸"));
        // 丰田卡罗拉 is in the customer's all-orders list (see TripsTest), so its absence shows the
        // deliver list is a filtered subset.
        assertFalse(rows(send).contains("丰田卡罗拉"));

        // Robolectric only records the intent the row started; replaying it into a built activity
        // is what opens the screen.
        CarSendActivity screen = Robolectric.buildActivity(CarSendActivity.class, tapFirst(send)).setup().get();
        waitForDetail(screen);
        click(screen.findViewById(R.id.iv_chat));
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS leaves a SendSmsTime on the server's order, not just a toast.
        assertNotNull(order("9001").getString("SendSmsTime"));

        click(screen.findViewById(R.id.btn_send));
        waitFor(screen::isFinishing);
        assertEquals("车辆安全送达", ShadowToast.getTextOfLatestToast());
        // A delivered order has status 3, the status the customer's in-use page lists.
        assertEquals(3, order("9001").getIntValue("status"));
        // The deliver list drops the car with no pull to refresh in the test.
        waitFor(() -> !rows(send).contains("大众朗逸"));

        // A second screen from the same intent stands for one opened before the delivery; its send
        // must yield the changed-status toast.
        CarSendActivity again = Robolectric.buildActivity(CarSendActivity.class, screen.getIntent()).setup().get();
        click(again.findViewById(R.id.btn_send));
        waitFor(() -> "订单状态已变更，请刷新".equals(ShadowToast.getTextOfLatestToast()));

        login("13800000001");
        Fragment trips = tab(R.id.tab_order, OrderFragment.class);
        click(trips.getView().findViewById(R.id.lin_dfh));
        Fragment inUse = page(trips, OrderDfh.class);
        waitFor(() -> rows(inUse).contains("大众朗逸"));
        assertTrue(texts(inUse.getView()).contains("交付时间"));
    }

    @Test
    public void staffCollectsAReturnedCarAndTheOrderIsFinished() {
        login("13800000002");
        Fragment staff = tab(R.id.tab_car, CarOrderFragment.class);
        click(staff.getView().findViewById(R.id.lin_return));
        Fragment collect = page(staff, CarReturnFragment.class);
        waitFor(() -> rows(collect).contains("别克英朗"));
        ListView list = collect.getView().findViewById(R.id.list_order);
        // Adapter position 1 is the row tapFirst clicks, and its text must hold the return-request
        // time formatted by forTime1.
        String row = texts(list.getAdapter().getView(1, null, list));
        assertTrue(row, row.contains(ConfigureUtils.forTime1(order("9004").getLongValue("backApplyTime"))));

        CarReturnActivity screen = Robolectric.buildActivity(CarReturnActivity.class, tapFirst(collect)).setup().get();
        waitForDetail(screen);
        click(screen.findViewById(R.id.iv_chat));
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(order("9004").getString("BackSmsTime"));

        click(screen.findViewById(R.id.btn_return));
        waitFor(screen::isFinishing);
        assertEquals("车辆收车结束", ShadowToast.getTextOfLatestToast());
        // A collected order has status 5, which the customer's finished page lists.
        assertEquals(5, order("9004").getIntValue("status"));
        waitFor(() -> !rows(collect).contains("别克英朗"));

        login("13800000001");
        Fragment trips = tab(R.id.tab_order, OrderFragment.class);
        click(trips.getView().findViewById(R.id.lin_dpj));
        Fragment finished = page(trips, OrderDpj.class);
        waitFor(() -> rows(finished).contains("别克英朗"));
    }

    /** The staff's two lists, each with a second page of orders: see refreshAndPageOn. */
    @Test
    public void staffListsRefreshAndPageOnAfterANetworkError() throws Exception {
        login("13800000002");
        tenMoreOfEachOrder();
        Fragment staff = tab(R.id.tab_car, CarOrderFragment.class);
        // 11 is the list's one order plus its ten copies, which is more than the first page's ten.
        refreshAndPageOn(page(staff, CarSendFragment.class), 11);
        click(staff.getView().findViewById(R.id.lin_return));
        refreshAndPageOn(page(staff, CarReturnFragment.class), 11);
    }
}
