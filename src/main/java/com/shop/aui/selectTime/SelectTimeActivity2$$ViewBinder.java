/*
 * Connects SelectTimeActivity2's layout to its fields and click handler through ButterKnife's
 * ViewBinder interface. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the target, and routes clicks on tv_com and back to target.click. unbind clears the
 * same nine view fields, so bind must run before the activity reads any of them.
 */
package com.shop.aui.selectTime;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;
import com.shop.calander.CalendarView;

public class SelectTimeActivity2$$ViewBinder<T extends com.shop.aui.selectTime.SelectTimeActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.appoint_calendar, "field 'appointCalendar'");
    target.appointCalendar = (CalendarView) finder.castView(view, R.id.appoint_calendar, "field 'appointCalendar'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tvDate1'");
    target.tvDate1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tvDate1'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = (TextView) finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
    view = finder.findRequiredView(source, R.id.tv_zq, "field 'tvZq'");
    target.tvZq = (TextView) finder.castView(view, R.id.tv_zq, "field 'tvZq'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tvDate2'");
    target.tvDate2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tvDate2'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = (TextView) finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // One lookup serves both as the tvCom field and as a click source, so the message names both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_com, "field 'tvCom' and method 'click'");
    target.tvCom = (TextView) finder.castView(view, R.id.tv_com, "field 'tvCom'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay attached to their views.
    target.tvTitle = null;
    target.appointCalendar = null;
    target.tvDate1 = null;
    target.tvTime1 = null;
    target.tvZq = null;
    target.tvDate2 = null;
    target.tvTime2 = null;
    target.tvMoney = null;
    target.tvCom = null;
  }
}
