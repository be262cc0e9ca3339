/*
 * Connects RealNameActivity2 to its layout: it looks up the title, the front and back card images,
 * and the back and next buttons. Each clickable view gets a debouncing listener that calls the
 * activity's click method. unbind clears the three view fields.
 */
package com.shop.aui.realName;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

/**
 * T is bounded by RealNameActivity2, so the assignments and click calls are typed against that
 * class.
 */
public class RealNameActivity2$$ViewBinder<T extends RealNameActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when an id is missing, so activity_person_card2 must contain
    // every view looked up here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'click'");
    target.ivZm = finder.castView(view, R.id.iv_zm, "field 'ivZm'");
    // The debouncing listener ignores rapid repeated taps, so a double tap does not open the
    // scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'click'");
    target.ivFm = finder.castView(view, R.id.iv_fm, "field 'ivFm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button and btn_next only forward clicks and are not stored, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivZm = null;
    target.ivFm = null;
  }
}
