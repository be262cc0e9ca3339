/*
 * Attaches CarReturnFragment's XListView and the iv_hold image to its fields as required views,
 * and nulls both in unbind.
 */
package com.shop.fui.carOrder;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsatro.shop.R;

public class CarReturnFragment$$ViewBinder<T extends CarReturnFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_order, "field 'listOrder'");
    target.listOrder = finder.castView(view, R.id.list_order, "field 'listOrder'");
    view = finder.findRequiredView(source, R.id.iv_hold, "field 'ivHold'");
    target.ivHold = finder.castView(view, R.id.iv_hold, "field 'ivHold'");
  }

  /**
   * Clears the same two fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.listOrder = null;
    target.ivHold = null;
  }
}
