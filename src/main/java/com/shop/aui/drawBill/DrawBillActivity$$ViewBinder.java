/*
 * Connects DrawBillActivity to its inflated layout. bind looks up each required view by resource
 * id in the source, casts it to the field's declared type and stores it on the target. For the
 * back button and the two tab containers it also installs a debouncing click listener that
 * forwards to the target's click method. unbind clears the same nine fields so the activity no
 * longer holds the views, while the listeners stay on the views themselves. bind has to run before
 * any field is read, and each lookup fails if its id is missing from the layout.
 */
package com.shop.aui.drawBill;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class DrawBillActivity$$ViewBinder<T extends DrawBillActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method; ButterKnife puts it into the error
        // it raises when the id is not found in the source.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
        view = (View) finder.findRequiredView(source, R.id.l1, "field 'l1'");
        // No cast is made here because l1 is declared as a plain View, so any view type under this
        // id is accepted.
        target.l1 = view;
        view = (View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
        view = (View) finder.findRequiredView(source, R.id.l2, "field 'l2'");
        target.l2 = view;
        view = (View) finder.findRequiredView(source, R.id.pager_integral, "field 'pagerIntegral'");
        target.pagerIntegral = (ViewPager) finder.castView(view, R.id.pager_integral, "field 'pagerIntegral'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.lin_dz, "field 'linDz' and method 'click'");
        target.linDz = (LinearLayout) finder.castView(view, R.id.lin_dz, "field 'linDz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lin_zz, "field 'linZz' and method 'click'");
        target.linZz = (LinearLayout) finder.castView(view, R.id.lin_zz, "field 'linZz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.tv1 = null;
        target.l1 = null;
        target.tv2 = null;
        target.l2 = null;
        target.pagerIntegral = null;
        target.tvTitle = null;
        target.linDz = null;
        target.linZz = null;
    }
}
