/*
 * Walks the customer through the Trips tab in Robolectric: the four status pages and the screen
 * each opens, the booked order's progress and fee sheets with copy and call, the return and
 * collector views, the evaluation with a photo upload, paging after a network error, and the
 * waiting order's web page. Each test logs in as 13800000001 and reads the order records in the
 * test server's store to check what the screens sent. List pages come from the TripsBase helpers;
 * screens are built by hand from the intents the pages start, since Robolectric only records those
 * intents.
 */
package com.shop.trips;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.WebDetail.WebActivity;
import com.shop.aui.actionIng.ActionIngActivity;
import com.shop.aui.experience.ExperienceActivity;
import com.shop.aui.goodEvaluation.GoodEvaluationActivity;
import com.shop.aui.orderListDetail.OrderListDetailActivity;
import com.shop.aui.returnCar.ReturnCarActivity;
import com.shop.aui.returnCarComDetail.ReturnCarComDetailActivity;
import com.shop.aui.returnCarDetail.ReturnCarDetailActivity;
import com.shop.bean.BeanOrderItem;
import com.shop.fui.order.OrderFragment;
import com.shop.fui.orderAll.OrderAll;
import com.shop.fui.orderDfh.OrderDfh;
import com.shop.fui.orderDpj.OrderDpj;
import com.shop.fui.orderDsh.OrderDsh;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Trips tab's four pages, each order screen, and the evaluation. */
public class TripsTest extends TripsBase {

    @Test
    public void eachPageListsTheOrdersOfItsStatusAndOpensTheirScreen() {
        login("13800000001");
        Fragment trips = tab(R.id.tab_order, OrderFragment.class);
        Fragment all = page(trips, OrderAll.class);
        waitFor(() -> rows(all).contains("丰田卡罗拉"));
        assertTrue(rows(all).contains("大众朗逸"));
        // 9001 is the first row of the all-orders page, a booked order.
        assertEquals("9001", tapFirst(all).getStringExtra("id"));

        int[] tabs = {R.id.lin_dfh, R.id.lin_dsh, R.id.lin_dpj};
        Class<?>[] pages = {OrderDfh.class, OrderDsh.class, OrderDpj.class};
        String[] cars = {"本田思域", "别克英朗", "日产轩逸"};
        Class<?>[] screens = {ExperienceActivity.class, ReturnCarDetailActivity.class, ReturnCarComDetailActivity.class};
        // The three arrays line up by index: tab, page class, a car the page must list, and the
        // screen its first row opens.
        for (int i = 0; i < 3; i++) {
            click(trips.getView().findViewById(tabs[i]));
            Fragment page = page(trips, (Class<? extends Fragment>) pages[i]);
            String car = cars[i];
            waitFor(() -> rows(page).contains(car));
            // 大众朗逸 belongs to booked order 9001, which none of these three status pages lists.
            assertFalse(rows(page).contains("大众朗逸"));
            Intent open = tapFirst(page);
            assertEquals(screens[i].getName(), open.getComponent().getClassName());
            // The first rows are orders 9003, 9004 and 9005 in turn: for i = 0, "900" + 3 gives
            // 9003.
            assertEquals("900" + (i + 3), ((BeanOrderItem) open.getSerializableExtra("info")).orderId);
        }
        // Finished orders not yet evaluated carry an 评价服务 button.
        assertTrue(texts(page(trips, OrderDpj.class).getView()).contains("评价服务"));
    }

    @Test
    public void bookedOrderShowsDetailProgressFeesCopyAndCalls() {
        login("13800000001");
        // Only "id", with no "info", so the screen must fetch its detail itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionIngActivity.class).putExtra("id", "9001");
        ActionIngActivity screen = Robolectric.buildActivity(ActionIngActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("订单编号：  9001"));
        assertTrue(texts(root).contains("大众朗逸"));

        // Opens the progress sheet; its rows load from the server after the sheet is shown.
        click(screen.findViewById(R.id.lin_block));
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(sheet.getWindow().getDecorView()).contains("送车人员已接单"));
        ListView progress = sheet.findViewById(R.id.lv_bill);
        // Position 1 is the row that opens the driver's page in a WebActivity, whose URL carries
        // the driver id and the customer's token.
        progress.performItemClick(null, 1, 1);
        Intent driver = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), driver.getComponent().getClassName());
        assertTrue(driver.getStringExtra("url").contains("driverId=2&token=t13800000001"));

        click(screen.findViewById(R.id.lin_mx));
        View fees = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 600 is 200 a day times 3 days; 660 is the total shown in the same sheet.
        waitFor(() -> texts(fees).contains("￥200*3天") && texts(fees).contains("￥600") && texts(fees).contains("￥660"));

        click(screen.findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9001", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Denying CALL_PHONE makes the call tap request it, with request code 11.
        shadowOf(screen.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(screen.findViewById(R.id.iv_call));
        assertEquals(11, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver a permission answer, so the test calls the callback itself
        // with 0, PackageManager.PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(11, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        // The dial goes to 13800000002, the staff account in these tests.
        assertEquals("tel:13800000002", shadowOf(screen).getNextStartedActivity().getDataString());
        click(screen.findViewById(R.id.btn_call));
        // btn_call dials a fixed number, not one from the order.
        assertEquals("tel:4000000000", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void orderInUseOpensReturnAndReturningOrderShowsCollector() {
        login("13800000001");
        Fragment trips = tab(R.id.tab_order, OrderFragment.class);
        click(trips.getView().findViewById(R.id.lin_dfh));
        Fragment inUse = page(trips, OrderDfh.class);
        waitFor(() -> rows(inUse).contains("本田思域"));
        ExperienceActivity experience = Robolectric.buildActivity(ExperienceActivity.class, tapFirst(inUse)).setup().get();
        // btn_return turns visible only after the in-use order's detail has loaded.
        waitFor(() -> experience.findViewById(R.id.btn_return).getVisibility() == View.VISIBLE);
        click(experience.findViewById(R.id.btn_return));
        Intent giveBack = shadowOf(experience).getNextStartedActivity();
        assertEquals(ReturnCarActivity.class.getName(), giveBack.getComponent().getClassName());
        // Returning the car starts ReturnCarActivity with the in-use order's id, 9003.
        assertEquals("9003", giveBack.getStringExtra("id"));

        click(trips.getView().findViewById(R.id.lin_dsh));
        Fragment returning = page(trips, OrderDsh.class);
        waitFor(() -> rows(returning).contains("别克英朗"));
        ReturnCarDetailActivity detail = Robolectric.buildActivity(ReturnCarDetailActivity.class, tapFirst(returning)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("订单编号"));
        click(detail.findViewById(R.id.lin_block));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The returning order's sheet names the collecting staff member by staff number.
        waitFor(() -> texts(sheet).contains("员工编号：S0002"));
    }

    @Test
    public void finishedOrderIsEvaluatedAndStoredWithItsOrder() throws Exception {
        login("13800000001");
        Fragment trips = tab(R.id.tab_order, OrderFragment.class);
        click(trips.getView().findViewById(R.id.lin_dpj));
        Fragment finished = page(trips, OrderDpj.class);
        waitFor(() -> texts(finished.getView()).contains("评价服务"));
        ReturnCarComDetailActivity detail = Robolectric.buildActivity(ReturnCarComDetailActivity.class, tapFirst(finished)).setup().get();
        waitFor(() -> detail.findViewById(R.id.btn_call).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btn_call));
        // The finished-order screen starts the evaluation for a result, so forResult skips plain
        // starts until it finds that one.
        Intent evaluate = forResult(detail);

        GoodEvaluationActivity screen = Robolectric.buildActivity(GoodEvaluationActivity.class, evaluate).setup().get();
        takePhoto(screen);
        // The uploaded photo's address lies under the test server's files/ path.
        waitFor(() -> screen.getImage().startsWith(server.baseUrl() + "files/"));

        View submit = screen.findViewById(R.id.btn_pj);
        // Each tap on submit toasts the first missing field, in order: car stars, service text,
        // driver stars, driver text.
        click(submit);
        assertEquals("请为车辆进行星级评定！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.rb_rate)).setRating(4);
        click(submit);
        assertEquals("服务问题描述不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_text)).setText("车况很好");
        click(submit);
        assertEquals("请为车手进行星级评定！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.rb1)).setRating(5);
        click(submit);
        assertEquals("车手问题描述不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_text2)).setText("准时送达");
        click(submit);
        waitFor(screen::isFinishing);
        assertEquals("服务评论提交成功！", ShadowToast.getTextOfLatestToast());

        JSONObject comment = server.store.find("orders", "orderId", "9005").getJSONObject("comment");
        // The RatingBar's float rating 4 is stored as the text "4.0".
        assertEquals("4.0", comment.getString("carStar"));
        assertEquals("准时送达", comment.getString("driverContent"));
        // Removing the base URL from the image address leaves the key under which the test server
        // stored the uploaded file.
        assertTrue(server.store.files.containsKey(comment.getString("image").substring(server.baseUrl().length())));
        // Result code 1 with the evaluation's result intent is what makes the finished screen hide
        // its evaluate button.
        shadowOf(detail).receiveResult(evaluate, 1, shadowOf(screen).getResultIntent());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btn_call).getVisibility());
        // Once evaluated, 9005's row stays listed but the page no longer offers 评价服务.
        waitFor(() -> rows(finished).contains("日产轩逸") && !texts(finished.getView()).contains("评价服务"));
    }

    /**
     * The four pages, each with a second page of orders, on a phone tall enough to show two rows
     * of each: see refreshAndPageOn.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void eachPageRefreshesAndPagesOnAfterANetworkError() throws Exception {
        login("13800000001");
        tenMoreOfEachOrder();
        Fragment trips = tab(R.id.tab_order, OrderFragment.class);
        int[] tabs = {R.id.lin_all, R.id.lin_dfh, R.id.lin_dsh, R.id.lin_dpj};
        Class<?>[] pages = {OrderAll.class, OrderDfh.class, OrderDsh.class, OrderDpj.class};
        for (int i = 0; i < 4; i++) {
            click(trips.getView().findViewById(tabs[i]));
            // The all page holds at least two orders, so twenty-two or more once copied, and one
            // more page of ten brings it to 20; each other page holds one order and its ten
            // copies, 11.
            refreshAndPageOn(page(trips, (Class<? extends Fragment>) pages[i]), i == 0 ? 20 : 11);
        }
    }

    /**
     * The waiting order's page, opened with its order: loaded over HTTPS with no file or mixed
     * content access, it is handed the order and the token once loaded, and 确认收货 moves the
     * order on.
     */
    @Test
    public void waitingOrderPageGetsItsOrderAndConfirmsReceipt() {
        login("13800000001");
        // Order 9002 is the waiting order; this screen shows it in a WebView.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListDetailActivity.class).putExtra("id", "9002");
        OrderListDetailActivity screen = Robolectric.buildActivity(OrderListDetailActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.web);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://test.shop.example/waitOrder.html", page);
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Robolectric's WebView loads nothing, so the test calls the page-finished callback
        // itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // Once the page has finished, the screen hands it the order id and token as one "id,token"
        // string through getOrderId.
        assertEquals("javascript:getOrderId(\"9002,t13800000001\")", shadowOf(web).getLastLoadedUrl());

        click(screen.findViewById(R.id.tv_confirm));
        waitFor(() -> "确认收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming receipt moves the waiting order to status 3, the in-use status.
        assertEquals(3, server.store.find("orders", "orderId", "9002").getIntValue("status"));
    }
}
