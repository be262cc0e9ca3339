package com.shop.wallet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.HeaderViewListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.shop.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The seeded user 13800000001 logged in, and the clicks and looks the wallet tests share. */
abstract class WalletTestBase extends AppTest {
    protected JSONObject user;
    protected Context context;

    protected void login() {
        context = RuntimeEnvironment.getApplication();
        user = login("13800000001");
    }

    /** A tap, then the looper runs (ButterKnife lets the next tap through only after that). */
    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.isShowing() ? window.getContentView() : null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of a list with a header or footer, without them. */
    protected static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    protected JSONObject lastPayOrder() {
        return server.store.list("payOrders").isEmpty() ? null
                : server.store.list("payOrders").getJSONObject(server.store.list("payOrders").size() - 1);
    }
}
