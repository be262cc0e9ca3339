/*
 * Binds the views of ExperienceActivity's layout into its fields and sends clicks on six of them
 * to its click method, then clears those fields again on unbind. bind looks up each id in source
 * through the ButterKnife Finder, casts it and stores it on the target. For clickable ids it also
 * attaches a debouncing listener that forwards the clicked view to target.click. Binding must run
 * before any field is read, which is why ExperienceActivity calls ButterKnife.bind(this) at the
 * start of initData.
 */
package com.shop.aui.experience;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

/**
 * The type bound T lets this class write the activity's package-private fields directly, which the
 * language allows only because both classes sit in the same package.
 */
public class ExperienceActivity$$ViewBinder<T extends ExperienceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener captures target, not view, so
        // reassigning view later does not change what an earlier listener calls.
        View view;
        // If the id is absent from source, findRequiredView throws an exception naming the given
        // description, so a layout missing any of these ids stops binding there rather than
        // leaving a null field behind.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lin_block, "field 'linBlock' and method 'click'");
        target.linBlock = finder.castView(view, R.id.lin_block, "field 'linBlock'");
        // DebouncingOnClickListener drops clicks that arrive while another debounced click is
        // still being handled, so a fast double tap reaches click only once; every listener
        // forwards the view itself, and click tells the cases apart by view.getId().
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
        // tv_copy is both stored in a field and made clickable; clicks on it copy the order number
        // in ExperienceActivity.click.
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
        view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'click'");
        target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'click'");
        target.btnReturn = finder.castView(view, R.id.btn_return, "field 'btnReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // back and lin_mx get a click listener only: no field is assigned for them, so unbind has
        // nothing to clear.
        view = finder.findRequiredView(source, R.id.back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_mx, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Nulls all 22 fields set in bind so the activity no longer holds its views; it does not
     * detach the click listeners.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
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
        target.btnCall = null;
        target.btnReturn = null;
    }
}
