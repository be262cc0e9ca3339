/*
 * Binds the views of MyCompanyActivity's layout to the activity's annotated fields and routes taps
 * on the apply button and the back view to the activity's click method. bind has to run before the
 * activity touches any of these fields, and unbind clears the stored references afterwards.
 */
package com.shop.aui.myCompany;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class MyCompanyActivity$$ViewBinder<T extends MyCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so every id
    // listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // This view both fills btnApply and gets a click listener, so the listener is attached before
    // the local view variable is reused.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'click'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call of click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_bg, "field 'linBg'");
    target.linBg = finder.castView(view, R.id.lin_bg, "field 'linBg'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.lin_sh, "field 'linSh'");
    target.linSh = finder.castView(view, R.id.lin_sh, "field 'linSh'");
    // The back view has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etCode = null;
    target.btnApply = null;
    target.linBg = null;
    target.tvText = null;
    target.linSh = null;
  }
}
