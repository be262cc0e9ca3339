/*
 * Wires the activity's layout views into CarSendActivity's annotated fields and routes clicks on
 * five of those views to its click method. bind runs once per layout: it finds each required id in
 * source through the finder, casts it to the field's type and assigns it, then attaches a
 * debouncing listener to the clickable views that forwards the tapped View. unbind later nulls the
 * same fields. The fields stay null until bind has run, so bind must come before any code reads
 * them.
 */
package com.shop.aui.carHolder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jalsatro.shop.R;

public class CarSendActivity$$ViewBinder<T extends CarSendActivity> implements ViewBinder<T> {
  /**
   * The string passed with each id names the field or method that needs the view, so a lookup
   * failure says which member it was for. Any one missing id stops binding at that point and
   * leaves the later fields unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every listed id must exist in the
    // layout given as source.
    view = finder.findRequiredView(source, R.id.lin_call, "field 'linCall'");
    // castView infers the target type from the field, so the same call fills LinearLayout,
    // TextView and ImageView fields alike; a view of the wrong class fails here.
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
    // The description names both the field and the method, since tv_copy is stored in tvCopy and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'click'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener lets one tap through and drops rapid repeat taps, so one burst
        // of taps reaches target.click only once.
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_creatTime, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_creatTime, "field 'tvCreatTime'");
    // iv_chat is both stored, so the activity can later change its image, and routed to click.
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'click'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // back gets no field, only a listener, so it must still exist in the layout even though the
    // activity never reads it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // btn_send and iv_call, like back, are bound only for their click.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'click'");
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_call, "method 'click'");
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * unbind nulls each field that bind set but does not remove the click listeners from the views.
   * A listener that fires after this still calls target.click, which then reads the nulled fields.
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
    target.ivChat = null;
    target.tvTitle = null;
  }
}
