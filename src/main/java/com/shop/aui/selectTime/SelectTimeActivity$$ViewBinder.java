/*
 * Binds the selection screen's views into its fields and routes clicks on the back, confirm and
 * clear views to the activity's click method. bind looks up each id in the source, casts it to the
 * field's type and stores it on the target. unbind later clears those same fields. Only the three
 * clickable views get listeners; the back view is looked up solely to attach its listener and is
 * never stored.
 */
package com.shop.aui.selectTime;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;
import com.shop.calander.CalendarView;

public class SelectTimeActivity$$ViewBinder<T extends SelectTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if the id is missing. Its last argument names the field or
    // method, so that error says which binding failed.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.appoint_calendar, "field 'appointCalendar'");
    target.appointCalendar = finder.castView(view, R.id.appoint_calendar, "field 'appointCalendar'");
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
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_com, "field 'tvCom' and method 'click'");
    target.tvCom = finder.castView(view, R.id.tv_com, "field 'tvCom'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to click,
    // which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'click'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The back view has no field; "method 'click'" only labels the listener binding in a possible
    // error.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are nulled; the click listeners stay attached to their views.
    target.tvTitle = null;
    target.appointCalendar = null;
    target.tvDate1 = null;
    target.tvTime1 = null;
    target.tvZq = null;
    target.tvDate2 = null;
    target.tvTime2 = null;
    target.tvMoney = null;
    target.tvCom = null;
    target.tvTitleRight = null;
  }
}
