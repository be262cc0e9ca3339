/*
 * Binds OrderAll's list and placeholder image fields to views of its layout by id when
 * ButterKnife.bind runs, failing if either view is missing, and sets both fields back to null in
 * unbind.
 */
package com.shop.fui.orderAll;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsatro.shop.R;

public class OrderAll$$ViewBinder<T extends OrderAll> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_order, "field 'listOrder'");
    target.listOrder = finder.castView(view, R.id.list_order, "field 'listOrder'");
    view = finder.findRequiredView(source, R.id.iv_hold, "field 'ivHold'");
    target.ivHold = finder.castView(view, R.id.iv_hold, "field 'ivHold'");
  }

  @Override public void unbind(T target) {
    target.listOrder = null;
    target.ivHold = null;
  }
}
