/*
 * Connects the views of the bill layout to ZzBillFragment's fields and sends clicks on four of
 * them to its single click(View) method, where the view id picks the action. bind looks up each id
 * with findRequiredView, which throws if the layout lacks that id. It then uses castView to assign
 * the view with the field's type. iv_qy and iv_gr get both a field and a listener, while btn_up
 * and lin_add get only a listener. bind must run on an inflated layout before any field is read,
 * and unbind clears every field it set.
 */
package com.shop.fui.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

/**
 * The type parameter T lets one binder serve ZzBillFragment and any subclass, because it only
 * touches fields and the click method declared on ZzBillFragment.
 */
public class ZzBillFragment$$ViewBinder<T extends ZzBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.iv_qy, "field 'ivQy' and method 'click'");
    target.ivQy = finder.castView(view, R.id.iv_qy, "field 'ivQy'");
    // ButterKnife's debouncing listener ignores further clicks until the UI thread has handled the
    // current one, so a quick double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gr, "field 'ivGr' and method 'click'");
    target.ivGr = finder.castView(view, R.id.iv_gr, "field 'ivGr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_addDetail, "field 'tvAddDetail'");
    target.tvAddDetail = finder.castView(view, R.id.tv_addDetail, "field 'tvAddDetail'");
    view = finder.findRequiredView(source, R.id.lin_tt, "field 'linTt'");
    target.linTt = finder.castView(view, R.id.lin_tt, "field 'linTt'");
    view = finder.findRequiredView(source, R.id.lin_code, "field 'linCode'");
    target.linCode = finder.castView(view, R.id.lin_code, "field 'linCode'");
    // btn_up and lin_add are not kept as fields, so unbind has nothing to clear for them, and
    // their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.btn_up, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_add, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls the thirteen fields set in bind so the fragment holds no views after its view is gone;
   * the click listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvAmount = null;
    target.ivQy = null;
    target.ivGr = null;
    target.etTitle = null;
    target.etCode = null;
    target.tvContent = null;
    target.etMail = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAdd = null;
    target.tvAddDetail = null;
    target.linTt = null;
    target.linCode = null;
  }
}
