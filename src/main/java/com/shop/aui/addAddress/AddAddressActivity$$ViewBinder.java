/*
 * Connects AddAddressActivity's annotated fields and its click handler to views found in a source.
 * bind looks up each required view by id, casts it into the matching target field and attaches
 * debounced listeners that forward to target.click for the four clickable ids; unbind clears the
 * nine fields again. btnAddLable is both stored and made clickable, while btn_save, back and
 * lin_add get only listeners and no field. The text passed with each lookup is the description
 * ButterKnife puts in its failure message when a view is missing or has the wrong type.
 */
package com.shop.aui.addAddress;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;
import com.shop.view.FlowLayout;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view found just
    // before it, so each lookup must stay paired with its own setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_add, "field 'flAdd'");
    target.flAdd = finder.castView(view, R.id.fl_add, "field 'flAdd'");
    view = finder.findRequiredView(source, R.id.lin_add_lable, "field 'linAddLable'");
    target.linAddLable = finder.castView(view, R.id.lin_add_lable, "field 'linAddLable'");
    view = finder.findRequiredView(source, R.id.et_add_lable, "field 'etAddLable'");
    target.etAddLable = finder.castView(view, R.id.et_add_lable, "field 'etAddLable'");
    view = finder.findRequiredView(source, R.id.btn_add_lable, "field 'btnAddLable' and method 'click'");
    target.btnAddLable = finder.castView(view, R.id.btn_add_lable, "field 'btnAddLable'");
    // Taps pass through ButterKnife's debouncing listener before they reach target.click, which
    // tells the four ids apart by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
       target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.et_addDetail, "field 'etAddDetail'");
    target.etAddDetail = finder.castView(view, R.id.et_addDetail, "field 'etAddDetail'");
    // Only a listener is attached here because the activity keeps no field for the save button, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
       target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
       target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_add, "method 'click'");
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
   * Nulls exactly the nine fields that bind assigned; the click listeners set in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.flAdd = null;
    target.linAddLable = null;
    target.etAddLable = null;
    target.btnAddLable = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddDetail = null;
  }
}
