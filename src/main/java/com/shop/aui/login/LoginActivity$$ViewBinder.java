/*
 * Connects each view of the login layout to its field on a LoginActivity and sends clicks from
 * nine of those views to the activity's single click method. bind must run once the layout exists,
 * because every lookup is a required one that fails on a missing id. unbind then clears the
 * nineteen fields that bind set. The back view gets only a listener and no field, so unbind has
 * nothing to clear for it.
 */
package com.shop.aui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

/**
 * T is bounded by LoginActivity, so the binder can write the activity's package-private fields
 * directly and call click without casts.
 */
public class LoginActivity$$ViewBinder<T extends com.shop.aui.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view it holds at that
    // moment, before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source, and puts the quoted description
    // in the message, so a layout missing any of these ids fails here rather than later through a
    // null field.
    view = finder.findRequiredView(source, R.id.lin_bg1, "field 'linBg1'");
    // castView converts to the field's declared type through its generic return and fails with the
    // same description if the view's class does not match.
    target.linBg1 = finder.castView(view, R.id.lin_bg1, "field 'linBg1'");
    view = finder.findRequiredView(source, R.id.lin_bg2, "field 'linBg2'");
    target.linBg2 = finder.castView(view, R.id.lin_bg2, "field 'linBg2'");
    view = finder.findRequiredView(source, R.id.lin_bg3, "field 'linBg3'");
    target.linBg3 = finder.castView(view, R.id.lin_bg3, "field 'linBg3'");
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_code, "field 'etLoginCode'");
    target.etLoginCode = finder.castView(view, R.id.et_login_code, "field 'etLoginCode'");
    // Views that are both fields and click targets carry a combined description, so a lookup
    // failure names both uses.
    view = finder.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'click'");
    target.tvLoginCode = finder.castView(view, R.id.tv_login_code, "field 'tvLoginCode'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable step has run
    // on the main thread, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same click method, which tells views apart by their id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_pass, "field 'tvLoginPass' and method 'click'");
    target.tvLoginPass = finder.castView(view, R.id.tv_login_pass, "field 'tvLoginPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset_pass, "field 'tvResetPass' and method 'click'");
    target.tvResetPass = finder.castView(view, R.id.tv_reset_pass, "field 'tvResetPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zc, "field 'ivZc' and method 'click'");
    target.ivZc = finder.castView(view, R.id.iv_zc, "field 'ivZc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pass_phone, "field 'etPassPhone'");
    target.etPassPhone = finder.castView(view, R.id.et_pass_phone, "field 'etPassPhone'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.et_pass, "field 'etPass'");
    view = finder.findRequiredView(source, R.id.iv_pass_zc, "field 'ivPassZc' and method 'click'");
    target.ivPassZc = finder.castView(view, R.id.iv_pass_zc, "field 'ivPassZc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_resetPhone, "field 'etResetPhone'");
    target.etResetPhone = finder.castView(view, R.id.et_resetPhone, "field 'etResetPhone'");
    view = finder.findRequiredView(source, R.id.et_resetCode, "field 'etResetCode'");
    target.etResetCode = finder.castView(view, R.id.et_resetCode, "field 'etResetCode'");
    view = finder.findRequiredView(source, R.id.tv_resetCode, "field 'tvResetCode' and method 'click'");
    target.tvResetCode = finder.castView(view, R.id.tv_resetCode, "field 'tvResetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'click'");
    target.tvXy = finder.castView(view, R.id.tv_xy, "field 'tvXy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass_xy, "field 'tvPassXy'");
    target.tvPassXy = finder.castView(view, R.id.tv_pass_xy, "field 'tvPassXy'");
    // The back view is looked up only to attach its listener; it is never stored in a field.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This only drops the activity's references to the views; the click listeners set in bind stay
    // attached to the views themselves.
    target.linBg1 = null;
    target.linBg2 = null;
    target.linBg3 = null;
    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvLoginCode = null;
    target.tvLoginPass = null;
    target.tvResetPass = null;
    target.ivZc = null;
    target.etPassPhone = null;
    target.etPass = null;
    target.ivPassZc = null;
    target.etResetPhone = null;
    target.etResetCode = null;
    target.tvResetCode = null;
    target.tvTitle = null;
    target.btnLogin = null;
    target.tvXy = null;
    target.tvPassXy = null;
  }
}
