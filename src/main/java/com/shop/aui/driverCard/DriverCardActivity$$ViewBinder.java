/*
 * Binds DriverCardActivity's layout. The title text and the front and back images are looked up by
 * id, cast and stored on the target. The two images, the back button and the upload button each
 * get a debouncing listener that calls the target's click method. The back and upload buttons are
 * looked up only to attach listeners and have no field, so unbind clears just the three stored
 * fields.
 */
package com.shop.aui.driverCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class DriverCardActivity$$ViewBinder<T extends DriverCardActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'click'");
        target.ivZm = (ImageView) finder.castView(view, R.id.iv_zm, "field 'ivZm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'click'");
        target.ivFm = (ImageView) finder.castView(view, R.id.iv_fm, "field 'ivFm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // btn_up must be present in the layout even though no field holds it, because
        // findRequiredView fails when the id is absent.
        view = (View) finder.findRequiredView(source, R.id.btn_up, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivZm = null;
        target.ivFm = null;
    }
}
