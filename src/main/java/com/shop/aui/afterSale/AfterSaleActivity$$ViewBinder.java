/*
 * Binds the after-sale screen. It looks up the title, the two type options, product info, amount,
 * reason editor, character counter and submit views, and casts them into the activity's fields.
 * Clicks on the two options, submit and back are all sent to the activity's single click method
 * through DebouncingOnClickListener, which ignores rapid repeat taps. unbind clears the eight
 * stored views; the back view is never stored, so it needs no clearing.
 */
package com.shop.aui.afterSale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class AfterSaleActivity$$ViewBinder<T extends com.shop.aui.afterSale.AfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The refund-only option is both stored and clickable, so one lookup feeds both the field and
    // the listener.
    view = finder.findRequiredView(source, R.id.tv_tk, "field 'tvTk' and method 'click'");
    target.tvTk = finder.castView(view, R.id.tv_tk, "field 'tvTk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hh, "field 'tvHh' and method 'click'");
    target.tvHh = finder.castView(view, R.id.tv_hh, "field 'tvHh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // Submit is wired the same way; in the activity its click leads to the presenter's submit.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'click'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This lookup carries only a method description: the view is required for the click handler,
    // but no field receives it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the listeners stay attached
   * to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTk = null;
    target.tvHh = null;
    target.tvIntroduce = null;
    target.tvMoney = null;
    target.etText = null;
    target.tvNum = null;
    target.tvSubmit = null;
  }
}
