/*
 * Connects OrderFragment's annotated fields to the views of its inflated layout and wires its four
 * tab containers to the fragment's click method. ButterKnife.bind calls bind with the fragment as
 * target and the root view as source, and ButterKnife.unbind calls unbind to drop the references
 * again. Each view is looked up by resource id through the finder, cast to the field's declared
 * type and stored straight into the package-private field, so the binder has to live in the
 * fragment's package.
 */
package com.shop.fui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every binding in this method is mandatory.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    // The underline indicator is declared as a plain View, so it is stored without a cast.
    target.lineAll = view;
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll' and method 'click'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
    // Each of the four tab containers gets its own debounced listener, and every one forwards the
    // clicked view to target.click, which picks the page from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dfh, "field 'tvDfh'");
    target.tvDfh = finder.castView(view, R.id.tv_dfh, "field 'tvDfh'");
    view = finder.findRequiredView(source, R.id.line_dfh, "field 'lineDfh'");
    target.lineDfh = view;
    view = finder.findRequiredView(source, R.id.lin_dfh, "field 'linDfh' and method 'click'");
    target.linDfh = finder.castView(view, R.id.lin_dfh, "field 'linDfh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dsh, "field 'tvDsh'");
    target.tvDsh = finder.castView(view, R.id.tv_dsh, "field 'tvDsh'");
    view = finder.findRequiredView(source, R.id.line_dsh, "field 'lineDsh'");
    target.lineDsh = view;
    view = finder.findRequiredView(source, R.id.lin_dsh, "field 'linDsh' and method 'click'");
    target.linDsh = finder.castView(view, R.id.lin_dsh, "field 'linDsh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dpj, "field 'tvDpj'");
    target.tvDpj = finder.castView(view, R.id.tv_dpj, "field 'tvDpj'");
    view = finder.findRequiredView(source, R.id.line_dpj, "field 'lineDpj'");
    target.lineDpj = view;
    view = finder.findRequiredView(source, R.id.lin_dpj, "field 'linDpj' and method 'click'");
    target.linDpj = finder.castView(view, R.id.lin_dpj, "field 'linDpj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pager_order, "field 'pagerOrder'");
    target.pagerOrder = finder.castView(view, R.id.pager_order, "field 'pagerOrder'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Clears each of the fields that bind set, so the fragment holds no views after its view is
   * destroyed; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvAll = null;
    target.lineAll = null;
    target.linAll = null;
    target.tvDfh = null;
    target.lineDfh = null;
    target.linDfh = null;
    target.tvDsh = null;
    target.lineDsh = null;
    target.linDsh = null;
    target.tvDpj = null;
    target.lineDpj = null;
    target.linDpj = null;
    target.pagerOrder = null;
    target.tvTitle = null;
    target.back = null;
  }
}
