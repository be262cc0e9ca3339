/*
 * Binds DzBillFragment's annotated fields to the views with matching ids in the inflated layout,
 * and routes clicks on iv_qy, iv_gr and btn_up to the fragment's click method. ButterKnife runs
 * bind when the fragment binds its layout in initView and unbind when onDestroyView releases it.
 */
package com.shop.fui.integral;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class DzBillFragment$$ViewBinder<T extends com.shop.fui.integral.DzBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description if the id is missing from the layout;
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_qy, "field 'ivQy' and method 'click'");
    target.ivQy = finder.castView(view, R.id.iv_qy, "field 'ivQy'");
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // dispatched, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gr, "field 'ivGr' and method 'click'");
    target.ivGr = finder.castView(view, R.id.iv_gr, "field 'ivGr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tt, "field 'etTt'");
    target.etTt = finder.castView(view, R.id.et_tt, "field 'etTt'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_mail, "field 'etMail'");
    target.etMail = finder.castView(view, R.id.et_mail, "field 'etMail'");
    view = finder.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'click'");
    target.btnUp = finder.castView(view, R.id.btn_up, "field 'btnUp'");
    // The same debouncing applies to btn_up, so a rapid double tap does not reach openBill twice
    // within one debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.lin_tt, "field 'linTt'");
    target.linTt = finder.castView(view, R.id.lin_tt, "field 'linTt'");
    view = finder.findRequiredView(source, R.id.lin_code, "field 'linCode'");
    target.linCode = finder.castView(view, R.id.lin_code, "field 'linCode'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the fragment holds no views after its view is destroyed.
    target.tvMoney = null;
    target.ivQy = null;
    target.ivGr = null;
    target.etTt = null;
    target.etCode = null;
    target.etMail = null;
    target.btnUp = null;
    target.tvContent = null;
    target.linTt = null;
    target.linCode = null;
  }
}
