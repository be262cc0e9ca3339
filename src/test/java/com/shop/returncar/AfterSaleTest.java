/*
 * Tests two order screens that are opened with an empty BeanOrderList as the info extra: the
 * after-sale form and the order detail page. The form rejects a reason made only of spaces and
 * sends nothing. Then, after tv_hh is tapped, it submits the reason and closes. The server's
 * stored application carries the reason, type 2 and the user id. On the detail page, the title and
 * the URL last loaded into its WebView are checked.
 */
package com.shop.returncar;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.afterSale.AfterSaleActivity;
import com.shop.aui.orderListDetail.OrderListDetailActivity;
import com.shop.bean.BeanOrderList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleTest extends ReturnTestBase {

    @Test
    public void submitNeedsAReasonThenSendsTheApplication() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleActivity.class);
        // An empty bean is enough for the screen to build.
        intent.putExtra("info", new BeanOrderList());
        Activity screen = Robolectric.buildActivity(AfterSaleActivity.class, intent).setup().get();
        assertTrue(reachable(screen.findViewById(R.id.tv_submit)));

        ((EditText) screen.findViewById(R.id.et_text)).setText("  ");
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        // The rejected submit left no application on the server.
        assertTrue(mine("afterSales").isEmpty());

        // The option tapped before the second submit; the saved type is then expected to be 2.
        click(screen.findViewById(R.id.tv_hh));
        ((EditText) screen.findViewById(R.id.et_text)).setText("车内空调不制冷");
        click(screen.findViewById(R.id.tv_submit));
        waitFor(screen::isFinishing);
        assertEquals("申请提交成功，请耐心等待", ShadowToast.getTextOfLatestToast());
        JSONObject applied = mine("afterSales").get(0);
        assertEquals("车内空调不制冷", applied.getString("applyReason"));
        assertEquals("2", applied.getString("type"));
        assertEquals("1", applied.getString("userId"));
    }

    @Test
    public void orderPageShowsTheWaitingOrderPage() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListDetailActivity.class);
        intent.putExtra("info", new BeanOrderList());
        Activity screen = Robolectric.buildActivity(OrderListDetailActivity.class, intent).setup().get();
        assertEquals("待发货", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        WebView web = screen.findViewById(R.id.web);
        // Read from the WebView's shadow, which records the requested URL.
        assertEquals("https://test.shop.example/waitOrder.html", shadowOf(web).getLastLoadedUrl());
    }
}
