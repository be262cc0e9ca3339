/*
 * Checks the car list screen against the cars seeded on the test server: the first page of ten,
 * the price and level sorts that a second tap reverses, the footer that loads the next page,
 * pull-to-refresh, the category chosen on CarClassificationActivity, and opening a car's detail.
 * names reads the cars out of the grid's adapter, so each step can wait for an exact order.
 * Screens the list starts are built by hand from the Intent it started, and their result is handed
 * back through the shadow.
 */
package com.shop.car;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.jalsatro.shop.R;
import com.shop.aui.carType.CarTypeActivity;
import com.shop.aui.carclassification.CarClassificationActivity;
import com.shop.aui.goodDetails.GoodDetails;
import com.shop.bean.BeanCar;
import com.shop.widget.XScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car list: pages, sorting, the category filter, and a car's detail. */
public class CarTypeTest extends CarTest {

    /**
     * Reads the name of each BeanCar the adapter holds, in adapter order; the adapter must already
     * be set.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((BeanCar) grid.getAdapter().getItem(i)).name);
        }
        return names;
    }

    @Test
    public void sortedByPriceThenByLevelWithLoadMoreAndRefresh() {
        CarTypeActivity screen = Robolectric.buildActivity(CarTypeActivity.class).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.gv);
        // The first page holds ten cars.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);

        screen.findViewById(R.id.lin_price).performClick();
        // Both the size and the first name are waited on, because the sort replaces the whole
        // list.
        waitFor(() -> names(grid).size() == 10 && names(grid).get(0).equals("本田飞度"));
        assertEquals("比亚迪秦EV", names(grid).get(2));
        // The footer loads the next page: the two dearest cars come last.
        XScrollView scroll = (XScrollView) screen.findViewById(R.id.sc_view);
        ArrayList<View> footer = new ArrayList<>();
        // The footer is found by its text, not by an id.
        scroll.findViewsWithText(footer, "点击加载更多", View.FIND_VIEWS_WITH_TEXT);
        footer.get(0).performClick();
        // There are twelve cars in all, so the second page adds two.
        waitFor(() -> names(grid).size() == 12);
        assertEquals("宝马5系", names(grid).get(11));

        // A second tap on price reverses the order and reloads page 1 with ten cars.
        screen.findViewById(R.id.lin_price).performClick();
        waitFor(() -> names(grid).size() == 10 && names(grid).get(0).equals("宝马5系"));

        // The level sort, which a second tap likewise reverses.
        screen.findViewById(R.id.lin_hy).performClick();
        waitFor(() -> names(grid).size() == 10 && names(grid).get(0).equals("大众朗逸"));
        assertEquals("本田雅阁", names(grid).get(4));
        screen.findViewById(R.id.lin_hy).performClick();
        waitFor(() -> names(grid).size() == 10 && names(grid).get(0).equals("奔驰E级"));

        // Pulling the grid down at its top refreshes page 1 in the same order.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // The drag goes from y 20 through 200 to 400, 380 pixels downward from near the top of the
        // scroll view.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
        // The refresh text shows right after the release and goes away once page 1 is back.
        assertTrue(texts(scroll).contains("正在刷新..."));
        waitFor(() -> !texts(scroll).contains("正在刷新..."));
        assertEquals(10, names(grid).size());
        assertEquals("奔驰E级", names(grid).get(0));
    }

    @Test
    public void chosenCategoryFiltersTheListAndACarOpensItsDetail() {
        CarTypeActivity screen = Robolectric.buildActivity(CarTypeActivity.class).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.gv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);

        screen.findViewById(R.id.lin_type).performClick();
        // The request Intent is only peeked, so next() below can still take it and build the
        // category screen from it.
        Intent started = shadowOf(screen).peekNextStartedActivityForResult().intent;
        CarClassificationActivity classes = next(screen, CarClassificationActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.lv_class);
        // Five categories are listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        waitFor(() -> texts(list).contains("SUV"));
        // Picking position 0 finishes the category screen with RESULT_OK at once.
        list.performItemClick(null, 0, 0);
        assertTrue(classes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(classes).getResultCode());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(classes).getResultIntent());

        // 经济型 and its sub-category 新能源.
        waitFor(() -> grid.getAdapter().getCount() == 4);
        // Four cars match, in this order.
        assertEquals("[大众朗逸, 丰田卡罗拉, 本田飞度, 比亚迪秦EV]", names(grid).toString());

        // Position 3, the fourth filtered car, opens its detail.
        grid.performItemClick(null, 3, 3);
        GoodDetails detail = next(screen, GoodDetails.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("比亚迪秦EV"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("纯电 续航420公里"));
    }

    /** A sort tapped while the server is down: the grid lets the cleared cars go at once, so none is left to tap. */
    @Test
    public void sortWithTheServerDownLeavesNoOldCarToTap() {
        CarTypeActivity screen = Robolectric.buildActivity(CarTypeActivity.class).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.gv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        // With the server down the sort request fails, yet the grid holds no cars right after the
        // tap.
        server.stop();
        screen.findViewById(R.id.lin_price).performClick();
        assertEquals(0, grid.getCount());
    }
}
