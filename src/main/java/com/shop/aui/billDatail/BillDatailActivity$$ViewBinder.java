/*
 * Copies views from the bill detail layout into BillDatailActivity's fields and routes the back
 * button to its click method, then clears those fields again on unbind. bind runs one
 * find-then-cast pair per field, each keyed by a layout id, and ends by attaching the click
 * listener. unbind nulls the same twenty fields in the same order. The activity's layout must
 * already be set when bind runs, and the activity's field types must match the views in that
 * layout.
 */
package com.shop.aui.billDatail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class BillDatailActivity$$ViewBinder<T extends BillDatailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object handed to ButterKnife.bind, which is the activity itself in initData.
   * The finder resolves every id against it, so this must run after the content view exists.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, and
    // castView fails when the found view is not of the field's type. For example, tv_add2 and
    // tv_time must be EditText views because the activity declares those fields as EditText.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.et_mail, "field 'etMail'");
    target.etMail = finder.castView(view, R.id.et_mail, "field 'etMail'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_add1, "field 'tvAdd1'");
    target.tvAdd1 = finder.castView(view, R.id.tv_add1, "field 'tvAdd1'");
    view = finder.findRequiredView(source, R.id.tv_add2, "field 'tvAdd2'");
    target.tvAdd2 = finder.castView(view, R.id.tv_add2, "field 'tvAdd2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.lin_name, "field 'linName'");
    target.linName = finder.castView(view, R.id.lin_name, "field 'linName'");
    view = finder.findRequiredView(source, R.id.lin_phone, "field 'linPhone'");
    target.linPhone = finder.castView(view, R.id.lin_phone, "field 'linPhone'");
    view = finder.findRequiredView(source, R.id.lin_add1, "field 'linAdd1'");
    target.linAdd1 = finder.castView(view, R.id.lin_add1, "field 'linAdd1'");
    view = finder.findRequiredView(source, R.id.lin_add2, "field 'linAdd2'");
    target.linAdd2 = finder.castView(view, R.id.lin_add2, "field 'linAdd2'");
    view = finder.findRequiredView(source, R.id.lin_time, "field 'linTime'");
    target.linTime = finder.castView(view, R.id.lin_time, "field 'linTime'");
    view = finder.findRequiredView(source, R.id.lin_mail, "field 'linMail'");
    target.linMail = finder.castView(view, R.id.lin_mail, "field 'linMail'");
    view = finder.findRequiredView(source, R.id.lin_tt, "field 'linTt'");
    target.linTt = finder.castView(view, R.id.lin_tt, "field 'linTt'");
    view = finder.findRequiredView(source, R.id.lin_code, "field 'linCode'");
    target.linCode = finder.castView(view, R.id.lin_code, "field 'linCode'");
    // The back view is found only to attach a listener and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned; the back button's listener stays attached.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvType = null;
    target.etTitle = null;
    target.etCode = null;
    target.tvContent = null;
    target.etMail = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAdd1 = null;
    target.tvAdd2 = null;
    target.tvTime = null;
    target.linName = null;
    target.linPhone = null;
    target.linAdd1 = null;
    target.linAdd2 = null;
    target.linTime = null;
    target.linMail = null;
    target.linTt = null;
    target.linCode = null;
  }
}
