/*
 * Binds ManagementContactsActivity's title, list and placeholder image by view id, and sends taps
 * on the back and add buttons to its click method. bind must run before the activity uses those
 * fields. unbind sets the three view fields back to null and leaves the listeners in place. Each
 * click handler is wrapped in ButterKnife's DebouncingOnClickListener.
 */
package com.shop.aui.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;
import com.shop.widget.XListView;

public class ManagementContactsActivity$$ViewBinder<T extends com.shop.aui.contacts.ManagementContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id; the string names the field in
    // that failure's message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
    view = finder.findRequiredView(source, R.id.iv_hold, "field 'ivHold'");
    target.ivHold = finder.castView(view, R.id.iv_hold, "field 'ivHold'");
    // Both buttons share one click method, which switches on the view id.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'click'");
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
    target.lvAddress = null;
    target.ivHold = null;
  }
}
