package com.shop.trips;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalsatro.shop.R;
import com.shop.AppTest;
import com.shop.bean.BeanOrderItem;
import com.shop.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
}
