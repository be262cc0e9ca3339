/*
 * Binds the two views that an OrderDpj needs, listOrder and ivHold, by looking each one up by id
 * and casting it to its field's type; unbind clears both fields.
 */
package com.shop.fui.orderDpj;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsatro.shop.R;

public class OrderDpj$$ViewBinder<T extends com.shop.fui.orderDpj.OrderDpj> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_order, "field 'listOrder'");
    target.listOrder = finder.castView(view, R.id.list_order, "field 'listOrder'");
    view = finder.findRequiredView(source, R.id.iv_hold, "field 'ivHold'");
    target.ivHold = finder.castView(view, R.id.iv_hold, "field 'ivHold'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the old view once it is torn down.
    target.listOrder = null;
    target.ivHold = null;
  }
}
