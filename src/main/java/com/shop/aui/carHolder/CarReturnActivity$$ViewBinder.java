/*
 * Wires CarReturnActivity's views to its fields and its click handler. bind looks up each view by
 * id in source, casts it to the field's declared type and stores it on target. Five of the views
 * (copy, chat, back, return button, call) also get a debouncing listener that forwards to
 * target.click, which tells them apart by view id. unbind clears the stored fields so the activity
 * stops holding the views, but it leaves the listeners attached. bind must run after the layout is
 * inflated, because the lookup fails for any missing id.
 */
package com.shop.aui.carHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class CarReturnActivity$$ViewBinder<T extends com.shop.aui.carHolder.CarReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.lin_call, "field 'linCall'");
    // castView casts the found view to the field's declared type (LinearLayout here) and reports a
    // type mismatch using the same label.
    target.linCall = finder.castView(view, R.id.lin_call, "field 'linCall'");
    view = finder.findRequiredView(source, R.id.tv_jcTime, "field 'tvJcTime'");
    target.tvJcTime = finder.castView(view, R.id.tv_jcTime, "field 'tvJcTime'");
    view = finder.findRequiredView(source, R.id.lin_block, "field 'linBlock'");
    target.linBlock = finder.castView(view, R.id.lin_block, "field 'linBlock'");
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
    // The label names both the field and the method because this view is used twice: it is stored
    // in tvCopy and also given a listener below.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'click'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a fast double tap reaches click once. Every listener here calls the same target.click,
    // which branches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_creatTime, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creatTime, "field 'tvCreatTime'");
    // The chat icon, like the copy text, is both kept as a field and wired to click, because the
    // activity later swaps its image.
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'click'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // back, btn_return and iv_call have no field on the activity, so only a listener is attached,
    // and the shared local view is then reused for the next lookup.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_return, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind, in the same order. Views that only got a listener
   * have nothing to clear, and a later bind reassigns every field.
   */
  @Override
  public void unbind(T target) {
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
    target.ivChat = null;
    target.tvTitle = null;
  }
}
