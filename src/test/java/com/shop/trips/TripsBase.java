package com.shop.trips;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.AppTest;
import com.shop.aui.goodEvaluation.GoodEvaluationActivity;
import com.shop.bean.BeanOrderItem;
import com.shop.main.MainActivity;
import com.shop.widget.XListView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the Trips and Staff orders tests share: a logged-in user, the tabs and their pages. */
public abstract class TripsBase extends AppTest {

    private static final List<ActivityController<MainActivity>> MAINS = new ArrayList<>();

    /** The main screen with a tab opened, as the splash starts it for a logged-in user. */
    static Fragment tab(int id, Class<? extends Fragment> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isSetting", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MAINS.add(controller);
        MainActivity main = controller.get();
        main.findViewById(id).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type);
    }

    /** Closes the main screens, so their pages leave EventBus before the next test. */
    @After
    public void closeTabs() {
        for (ActivityController<MainActivity> controller : MAINS) {
            controller.destroy();
        }
        MAINS.clear();
    }

    static Fragment page(Fragment host, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the activity started for a result (a fragment's plain start is one with -1). */
    static Intent forResult(Activity activity) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode < 0);
        return started.intent;
    }

    /** Takes a photo on the evaluation screen, as a person does: camera, then crop, both answered. */
    static void takePhoto(GoodEvaluationActivity screen) throws IOException {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.layout_container)).getChildAt(0)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto).performClick();
        Intent camera = forResult(screen);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = forResult(screen);
        try (OutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** The cars of the orders the page's list holds, one a line. */
    static String rows(Fragment page) {
        ListAdapter adapter = ((ListView) page.getView().findViewById(R.id.list_order)).getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof BeanOrderItem) {
                out.append(((BeanOrderItem) adapter.getItem(i)).carName).append('\n');
            }
        }
        return out.toString();
    }

    /** Taps the list's first order and answers the screen it starts. */
    static Intent tapFirst(Fragment page) {
        ListView list = page.getView().findViewById(R.id.list_order);
        list.performItemClick(null, 1, 1);
        return shadowOf(page.getActivity()).getNextStartedActivity();
    }

    /** Ten more of each order, each a little older than it: every list then has a second page. */
    void tenMoreOfEachOrder() {
        JSONArray orders = server.store.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            for (int n = 1; n <= 10; n++) {
                JSONObject copy = (JSONObject) orders.getJSONObject(i).clone();
                copy.put("orderId", copy.getString("orderId") + n);
                copy.put("createTime", copy.getLongValue("createTime") - n);
                orders.add(copy);
            }
        }
    }

    /**
     * On a page that shows its first ten orders: a pull to refresh empties the list, and a tap on
     * its second row before the answer lands finds none; a load-more that fails on the network is
     * asked for again by the next one, which brings the rest (total in all).
     */
    void refreshAndPageOn(Fragment page, int total) throws IOException {
        waitFor(() -> count(page) == 10);
        pullDown(page);
        tapRow(page, 2);
        waitFor(() -> count(page) == 10);

        ShadowToast.reset();
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        loadMore(page);
        waitFor(() -> "网络异常，请重新确认连接".equals(ShadowToast.getTextOfLatestToast()));
        server.start(port);
        loadMore(page);
        waitFor(() -> count(page) == total);
    }

    static int count(Fragment page) {
        return rows(page).split("\n", -1).length - 1;
    }

    /** Pulls the page's list down well past its header and lets go, as a person refreshes it. */
    static void pullDown(Fragment page) {
        XListView list = page.getView().findViewById(R.id.list_order);
        float far = 200 * list.getResources().getDisplayMetrics().density;
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, far, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, far, 0));
    }

    /** Taps the middle of the row shown at the list position, as a finger does. */
    static void tapRow(Fragment page, int position) {
        ListView list = page.getView().findViewById(R.id.list_order);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks the list's footer, which asks for the next page. */
    static void loadMore(Fragment page) {
        ListView list = page.getView().findViewById(R.id.list_order);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }
}
