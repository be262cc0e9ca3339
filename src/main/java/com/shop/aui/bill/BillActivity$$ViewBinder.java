/*
 * Butter Knife binder for BillActivity. It looks up the title, list and right-title views by ID,
 * stores them in the activity's fields, and routes clicks on the right title and the back view to
 * the activity's click method. unbind clears the stored fields.
 */
package com.shop.aui.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;
import com.shop.widget.XListView;

// Generated code from Butter Knife. Do not modify!
public class BillActivity$$ViewBinder<T extends BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this ID; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_bill, "field 'lvBill'");
    target.lvBill = finder.castView(view, R.id.lv_bill, "field 'lvBill'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'click'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The debouncing listener drops taps that follow too closely on an earlier one, so a double
    // tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view is not stored in a field; it only gets the click listener.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvBill = null;
    target.tvTitleRight = null;
  }
}
