/*
 * Hosts the four tab pages in fl_content, creating each only on its first selection and then
 * switching by show and hide, so an opened page keeps its state. The tab row's text colours mark
 * the selected tab. The splash screen is opened on a fresh start without the isSetting extra, not
 * when the activity is recreated from saved state.
 */
package com.shop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.aui.index.IndexActivity;
import com.shop.fui.carOrder.CarOrderFragment;
import com.shop.fui.home.HomeFragment;
import com.shop.fui.my.MyFragment;
import com.shop.fui.order.OrderFragment;

/**
 * The launcher: the tab bar (Home, Trips, Staff orders, Mine). It opens the splash over itself;
 * the splash starts it again with "isSetting" for a logged-in user.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_order, R.id.tab_car, R.id.tab_my};
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * -1 means no tab is shown yet, so the first select(0) is never skipped.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        select(0);
        if (savedInstanceState == null && !getIntent().hasExtra("isSetting")) {
            startActivity(new Intent(this, IndexActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view to its tab index by position in TABS; tab_car, for example,
        // selects index 2.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                select(i);
            }
        }
    }

    private Fragment createTab(int id) {
        switch (id) {
            case R.id.tab_home:
                return new HomeFragment();
            case R.id.tab_order:
                return new OrderFragment();
            case R.id.tab_car:
                return new CarOrderFragment();
            case R.id.tab_my:
                return new MyFragment();
        }
        // Only reached for an id outside TABS; select then returns and leaves the bar unchanged.
        return null;
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(TABS[index]);
            if (fragments[index] == null) {
                return;
            }
            // commitNow adds the page at once, so the show and hide transaction below already
            // finds it added.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragments[index]).commitNow();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == index ? R.color.c0090ff : R.color.c758196));
            // Pages never opened stay null and are skipped; every opened page other than index is
            // hidden, so going from 0 to 2 hides Home and shows the staff-orders page.
            if (fragments[i] != null) {
                if (i == index) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
        }
        transaction.commitNow();
        current = index;
    }
}
