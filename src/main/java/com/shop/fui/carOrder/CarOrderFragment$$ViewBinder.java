/*
 * Attaches CarOrderFragment's two tab labels, their underline views, the two clickable tab
 * containers and the ViewPager to the fragment's fields, and detaches them again. bind looks up
 * each id through the Finder as a required view and casts it to the field's type. unbind nulls the
 * same seven fields, so the fragment keeps no views once its layout is gone.
 */
package com.shop.fui.carOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class CarOrderFragment$$ViewBinder<T extends CarOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.line_send, "field 'lineSend'");
    // The underline fields are plain View, so they are stored without a cast.
    target.lineSend = view;
    view = finder.findRequiredView(source, R.id.lin_send, "field 'linSend' and method 'click'");
    target.linSend = finder.castView(view, R.id.lin_send, "field 'linSend'");
    // Both tab containers send taps to the fragment's single click method, which tells them apart
    // by view id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view = finder.findRequiredView(source, R.id.line_return, "field 'lineReturn'");
    target.lineReturn = view;
    view = finder.findRequiredView(source, R.id.lin_return, "field 'linReturn' and method 'click'");
    target.linReturn = finder.castView(view, R.id.lin_return, "field 'linReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pager_order, "field 'pagerOrder'");
    target.pagerOrder = finder.castView(view, R.id.pager_order, "field 'pagerOrder'");
  }

  @Override public void unbind(T target) {
    target.tvSend = null;
    target.lineSend = null;
    target.linSend = null;
    target.tvReturn = null;
    target.lineReturn = null;
    target.linReturn = null;
    target.pagerOrder = null;
  }
}
