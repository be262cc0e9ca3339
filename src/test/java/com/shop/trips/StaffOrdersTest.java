package com.shop.trips;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jalsatro.shop.R;
import com.shop.AppTest;
import com.shop.aui.carHolder.CarReturnActivity;
import com.shop.aui.carHolder.CarSendActivity;
import com.shop.fui.carOrder.CarOrderFragment;
import com.shop.fui.carOrder.CarReturnFragment;
import com.shop.fui.carOrder.CarSendFragment;
import com.shop.fui.order.OrderFragment;
import com.shop.fui.orderDfh.OrderDfh;
import com.shop.fui.orderDpj.OrderDpj;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 10: the staff's orders to deliver and collect, delivering, collecting and the SMS. */
public class StaffOrdersTest extends AppTest {

    private JSONObject order(String id) {
        return server.store.find("orders", "orderId", id);
    }

    @Test
    public void staffDeliversAnAssignedOrderAndTheCustomerSeesItDelivered() {
        TripsTest.login(server, "13800000002");
        Fragment staff = TripsTest.tab(R.id.tab_car, CarOrderFragment.class);
        Fragment send = TripsTest.page(staff, CarSendFragment.class);
        waitFor(() -> texts(send.getView()).contains("大众朗逸"));
        assertFalse(texts(send.getView()).contains("丰田卡罗拉"));

        CarSendActivity screen = Robolectric.buildActivity(CarSendActivity.class, TripsTest.tapFirst(send)).setup().get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("订单编号"));
        screen.findViewById(R.id.iv_chat).performClick();
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(order("9001").getString("SendSmsTime"));

        screen.findViewById(R.id.btn_send).performClick();
        waitFor(screen::isFinishing);
        assertEquals("车辆安全送达", ShadowToast.getTextOfLatestToast());
        assertEquals(3, order("9001").getIntValue("status"));
        waitFor(() -> !texts(send.getView()).contains("大众朗逸"));

        CarSendActivity again = Robolectric.buildActivity(CarSendActivity.class, screen.getIntent()).setup().get();
        again.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "订单状态已变更，请刷新".equals(ShadowToast.getTextOfLatestToast()));

        TripsTest.login(server, "13800000001");
        Fragment trips = TripsTest.tab(R.id.tab_order, OrderFragment.class);
        trips.getView().findViewById(R.id.lin_dfh).performClick();
        Fragment inUse = TripsTest.page(trips, OrderDfh.class);
        waitFor(() -> texts(inUse.getView()).contains("大众朗逸"));
        assertTrue(texts(inUse.getView()).contains("交付时间"));
    }

    @Test
    public void staffCollectsAReturnedCarAndTheOrderIsFinished() {
        TripsTest.login(server, "13800000002");
        Fragment staff = TripsTest.tab(R.id.tab_car, CarOrderFragment.class);
        staff.getView().findViewById(R.id.lin_return).performClick();
        Fragment collect = TripsTest.page(staff, CarReturnFragment.class);
        waitFor(() -> texts(collect.getView()).contains("别克英朗"));

        CarReturnActivity screen = Robolectric.buildActivity(CarReturnActivity.class, TripsTest.tapFirst(collect)).setup().get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("订单编号"));
        screen.findViewById(R.id.iv_chat).performClick();
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(order("9004").getString("BackSmsTime"));

        screen.findViewById(R.id.btn_return).performClick();
        waitFor(screen::isFinishing);
        assertEquals("车辆收车结束", ShadowToast.getTextOfLatestToast());
        assertEquals(5, order("9004").getIntValue("status"));
        waitFor(() -> !texts(collect.getView()).contains("别克英朗"));

        TripsTest.login(server, "13800000001");
        Fragment trips = TripsTest.tab(R.id.tab_order, OrderFragment.class);
        trips.getView().findViewById(R.id.lin_dpj).performClick();
        Fragment finished = TripsTest.page(trips, OrderDpj.class);
        waitFor(() -> finished.getView() != null && texts(finished.getView()).contains("别克英朗"));
    }
}
