/*
 * ButterKnife binder for GoodEvaluationActivity. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target. It then attaches debounced click
 * listeners to the back and submit ids, and both listeners forward to target.click, which branches
 * on the view id. unbind sets the same fields back to null. The quoted strings name the field or
 * method so that a missing view can be reported by name.
 */
package com.shop.aui.goodEvaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class GoodEvaluationActivity$$ViewBinder<T extends GoodEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each lookup result is stored on the target right
    // after it is found.
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found View to the declared type of tvTitle; a layout widget of a
    // different type fails here.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb_rate, "field 'rbRate'");
    target.rbRate = finder.castView(view, R.id.rb_rate, "field 'rbRate'");
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_carName, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_carName, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_carNum, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_carNum, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_carDetail, "field 'tvCarDetail'");
    target.tvCarDetail = finder.castView(view, R.id.tv_carDetail, "field 'tvCarDetail'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
    target.tvNum1 = finder.castView(view, R.id.tv_num1, "field 'tvNum1'");
    view = finder.findRequiredView(source, R.id.tv_num2, "field 'tvNum2'");
    target.tvNum2 = finder.castView(view, R.id.tv_num2, "field 'tvNum2'");
    view = finder.findRequiredView(source, R.id.et_text2, "field 'etText2'");
    target.etText2 = finder.castView(view, R.id.et_text2, "field 'etText2'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutContainer = finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // Back and submit share the single click method; target.click tells them apart by view id.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pj, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.tvTitle = null;
    target.rbRate = null;
    target.etText = null;
    target.rb1 = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvCarNum = null;
    target.tvCarDetail = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.etText2 = null;
    target.tvName = null;
    target.tvCode = null;
    target.layoutContainer = null;
    target.ivHead = null;
  }
}
