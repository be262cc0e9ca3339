/*
 * Wires PersonMessActivity's layout views into its fields and routes taps to its click method.
 * bind looks up each view by id from the given source and casts it into the matching field. For
 * clickable ids it also attaches a debouncing listener that passes the tapped view to
 * target.click, where the view id decides the action. Five ids are bound only for their listener
 * and get no field. unbind clears the ten fields but leaves the listeners on the views.
 */
package com.shop.aui.personMess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class PersonMessActivity$$ViewBinder<T extends PersonMessActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field or method in that failure message, so keep it in step with the activity's member
    // names.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_rz, "field 'tvRz'");
    target.tvRz = finder.castView(view, R.id.tv_rz, "field 'tvRz'");
    view = finder.findRequiredView(source, R.id.tv_rz2, "field 'tvRz2'");
    target.tvRz2 = finder.castView(view, R.id.tv_rz2, "field 'tvRz2'");
    view = finder.findRequiredView(source, R.id.tv_linkNum, "field 'tvLinkNum'");
    target.tvLinkNum = finder.castView(view, R.id.tv_linkNum, "field 'tvLinkNum'");
    // iv_head is both a field and a click source, so the same view is cast into ivHead and then
    // given a listener; tapping it opens the photo picker through click.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'click'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // DebouncingOnClickListener drops a tap that follows too closely on an earlier one, so a
    // double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'ivBack2'");
    target.ivBack2 = finder.castView(view, R.id.iv_back2, "field 'ivBack2'");
    view = finder.findRequiredView(source, R.id.lin_phone, "field 'linPhone' and method 'click'");
    target.linPhone = finder.castView(view, R.id.lin_phone, "field 'linPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sq, "field 'tvSq'");
    target.tvSq = finder.castView(view, R.id.tv_sq, "field 'tvSq'");
    // From here on, views are bound only to forward taps; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_drive, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_contract, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_sm, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_sq, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the views be released with the layout; any code that reads these
   * fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvRz = null;
    target.tvRz2 = null;
    target.tvLinkNum = null;
    target.ivHead = null;
    target.ivBack1 = null;
    target.ivBack2 = null;
    target.linPhone = null;
    target.tvSq = null;
  }
}
