/*
 * Connects an EditAddressActivity to its inflated layout. bind looks up six views by resource id
 * and stores them in the activity's fields. It then gives the save button, the back control and
 * the address row click listeners that all forward to the activity's single click method. unbind
 * clears the six view fields so the activity no longer holds those views; the listeners stay
 * attached to the views themselves.
 */
package com.shop.aui.editAddress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id listed here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_arir, "field 'tvArir'");
    target.tvArir = finder.castView(view, R.id.tv_arir, "field 'tvArir'");
    view = (View) finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'");
    target.etDetail = finder.castView(view, R.id.et_detail, "field 'etDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_modz, "field 'tvModz'");
    target.tvModz = finder.castView(view, R.id.tv_modz, "field 'tvModz'");
    view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'click'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap on save triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_add, "method 'click'");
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
   * Only the fields are cleared; the three click targets were never stored, so there is nothing to
   * null for them.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArir = null;
    target.etDetail = null;
    target.tvModz = null;
  }
}
