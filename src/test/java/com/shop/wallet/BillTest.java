/*
 * Drives the bill statement screen against the test server: ten balance records are seeded, the
 * first page must show all ten newest first, a tap on the list footer appends the next page, and a
 * pull-down gesture after one more record is stored must reload from page 1. The twelve rows after
 * paging show that two records already stood in the store besides the ten added here.
 */
package com.shop.wallet;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.bill.BillActivity;
import com.shop.bean.BeanBillInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The statement: ten records a page, more at the footer, a pull down starts again at page 1. */
public class BillTest extends WalletTestBase {

    /**
     * createTime grows with i, so record 10 is the newest of the ten, and the test expects it in
     * the first row.
     */
    private void record(int i) {
        JSONObject b = new JSONObject();
        b.put("balanceDetailId", "b" + i);
        b.put("userId", "1");
        b.put("detailType", "1");
        b.put("descs", "租车消费" + i);
        b.put("amount", "-" + i + ".00");
        b.put("createTime", String.valueOf(1766000000000L + i));
        server.store.list("balances").add(b);
    }

    /**
     * Sends one touch event at x 100 straight to the list; the down, move, move, up sequence below
     * is a 390-pixel drag downward.
     */
    private static void touch(ListView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void statementPagesAndRefreshes() {
        login();
        for (int i = 1; i <= 10; i++) {
            record(i);
        }
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_bill);
        waitFor(() -> rows(list) != null && rows(list).getCount() == 10);
        assertEquals("租车消费10", ((BeanBillInfo) rows(list).getItem(0)).descs);
        assertTrue(texts(screen(activity)).contains("租车消费10\n"));
        // Before any pull, the list's first child view is laid out with zero height.
        assertEquals(0, list.getChildAt(0).getHeight());

        // The last position of the full adapter, headers and footers included, is the footer;
        // clicking the view built for it asks for the next page.
        click(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
        waitFor(() -> rows(list).getCount() == 12);
        assertEquals("余额充值", ((BeanBillInfo) rows(list).getItem(11)).descs);

        // Record 11 is newer than every other, so it must head the list once the refresh has run.
        record(11);
        touch(list, MotionEvent.ACTION_DOWN, 10);
        touch(list, MotionEvent.ACTION_MOVE, 200);
        touch(list, MotionEvent.ACTION_MOVE, 400);
        touch(list, MotionEvent.ACTION_UP, 400);
        // A count back at 10 rather than 13 shows that the refresh replaced the rows instead of
        // appending to them.
        waitFor(() -> rows(list).getCount() == 10 && "租车消费11".equals(((BeanBillInfo) rows(list).getItem(0)).descs));
    }
}
