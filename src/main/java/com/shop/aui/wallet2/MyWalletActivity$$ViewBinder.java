/*
 * Wires MyWalletActivity's views and click handler to its inflated layout. bind looks up four text
 * views and stores them in the activity's fields, then attaches a debouncing listener to six
 * clickable views that all forward to the single target.click method, which tells them apart by
 * view id. unbind clears only the four field references.
 */
package com.shop.aui.wallet2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_ye, "field 'tvYe'");
    target.tvYe = finder.castView(view, R.id.tv_ye, "field 'tvYe'");
    view = finder.findRequiredView(source, R.id.tv_ws, "field 'tvWs'");
    target.tvWs = finder.castView(view, R.id.tv_ws, "field 'tvWs'");
    view = finder.findRequiredView(source, R.id.lin_ws, "method 'click'");
    // The debouncing listener drops a click that arrives right after one already handled, so a
    // double tap opens one screen or popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_fp, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_mx, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cz, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_ye, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * The listeners stay attached to their views, and each one keeps the captured target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvYe = null;
    target.tvWs = null;
  }
}
