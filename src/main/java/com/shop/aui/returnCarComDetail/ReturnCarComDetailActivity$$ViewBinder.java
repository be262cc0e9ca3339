/*
 * Binds the views of the order detail screen to the activity's fields and routes its taps to one
 * click handler. bind looks up each view id in the source and casts it to the field's declared
 * type before storing it; ButterKnife's finder throws if a required id is absent. Five of these
 * views (lin_block, tv_copy, btn_call, lin_mx, back) also get a debouncing listener that forwards
 * to the single target.click method, which then branches on the view id. unbind clears the same
 * fields but leaves the listeners attached to the views.
 */
package com.shop.aui.returnCarComDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class ReturnCarComDetailActivity$$ViewBinder<T extends ReturnCarComDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, which is the activity itself when it calls
   * ButterKnife.bind(this). The quoted description strings are used only in the error message when
   * an id is missing or a cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local holds each looked-up view in turn, so a view's listener has to be attached
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.lin_call, "field 'linCall'");
    target.linCall = finder.castView(view, R.id.lin_call, "field 'linCall'");
    view = finder.findRequiredView(source, R.id.tv_jcTime, "field 'tvJcTime'");
    target.tvJcTime = finder.castView(view, R.id.tv_jcTime, "field 'tvJcTime'");
    // lin_block is both stored and clickable, so its description names the field and the method. A
    // failure message then points at either use.
    view = finder.findRequiredView(source, R.id.lin_block, "field 'linBlock' and method 'click'");
    target.linBlock = finder.castView(view, R.id.lin_block, "field 'linBlock'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending. A fast double tap therefore opens one dialog or screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_carName, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_carName, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_carNum, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_carNum, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_carDetail, "field 'tvCarDetail'");
    target.tvCarDetail = finder.castView(view, R.id.tv_carDetail, "field 'tvCarDetail'");
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tvDate1'");
    target.tvDate1 = finder.castView(view, R.id.tv_date1, "field 'tvDate1'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
    view = finder.findRequiredView(source, R.id.tv_zq, "field 'tvZq'");
    target.tvZq = finder.castView(view, R.id.tv_zq, "field 'tvZq'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tvDate2'");
    target.tvDate2 = finder.castView(view, R.id.tv_date2, "field 'tvDate2'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address2, "field 'tvAddress2'");
    target.tvAddress2 = finder.castView(view, R.id.tv_address2, "field 'tvAddress2'");
    view = finder.findRequiredView(source, R.id.tv_zq2, "field 'tvZq2'");
    target.tvZq2 = finder.castView(view, R.id.tv_zq2, "field 'tvZq2'");
    view = finder.findRequiredView(source, R.id.tv_allMoney, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tv_allMoney, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.lin_car, "field 'linCar'");
    target.linCar = finder.castView(view, R.id.lin_car, "field 'linCar'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    // The copy action in click reads its text from the order item, not from this view.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'click'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_creatTime, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creatTime, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_stopTime, "field 'tvStopTime'");
    target.tvStopTime = finder.castView(view, R.id.tv_stopTime, "field 'tvStopTime'");
    // btn_call is stored as a field as well as clicked because the activity toggles its visibility
    // after loading the detail and after an evaluation result.
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'click'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendTime, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_sendTime, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lin_mx, "field 'linMx' and method 'click'");
    target.linMx = finder.castView(view, R.id.lin_mx, "field 'linMx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back has no field, so only its listener is set here and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. The click listeners stay on the views and still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.linCall = null;
    target.tvJcTime = null;
    target.linBlock = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvCarNum = null;
    target.tvCarDetail = null;
    target.ivFlag = null;
    target.tvDate1 = null;
    target.tvTime1 = null;
    target.tvZq = null;
    target.tvDate2 = null;
    target.tvTime2 = null;
    target.tvAddress = null;
    target.tvAddress2 = null;
    target.tvZq2 = null;
    target.tvAllMoney = null;
    target.linCar = null;
    target.tvOrder = null;
    target.tvCopy = null;
    target.tvCreatTime = null;
    target.tvStopTime = null;
    target.btnCall = null;
    target.tvSendTime = null;
    target.tvTitle = null;
    target.linMx = null;
  }
}
