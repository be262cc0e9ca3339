/*
 * Connects the return-car detail screen's layout views to the activity's fields and routes their
 * taps. bind looks up each required view by id in the source, casts it to the field's type, stores
 * it on the target and, for the clickable ones, installs a listener that forwards to target.click.
 * unbind clears the same 26 fields afterwards. ButterKnife locates this class by name when
 * ButterKnife.bind(activity) runs, so bind must happen after the layout is set and before any
 * field is read.
 */
package com.shop.aui.returnCarDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

/**
 * The type bound T lets one binder serve the activity or any subclass, since every field and click
 * is reached through the target reference.
 */
public class ReturnCarDetailActivity$$ViewBinder<T extends ReturnCarDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the failure message, naming the field (and
        // method, where one is bound) that wanted this view.
        view = finder.findRequiredView(source, R.id.tv_jcTime, "field 'tvJcTime'");
        target.tvJcTime = finder.castView(view, R.id.tv_jcTime, "field 'tvJcTime'");
        view = finder.findRequiredView(source, R.id.lin_block, "field 'linBlock' and method 'click'");
        target.linBlock = finder.castView(view, R.id.lin_block, "field 'linBlock'");
        // DebouncingOnClickListener collapses taps that arrive in quick succession, so a fast
        // double tap on these views runs click once; all seven listeners forward to the same click
        // method, which tells the views apart by id.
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
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_address2, "field 'tvAddress2'");
        target.tvAddress2 = finder.castView(view, R.id.tv_address2, "field 'tvAddress2'");
        view = finder.findRequiredView(source, R.id.lin_car, "field 'linCar'");
        target.linCar = finder.castView(view, R.id.lin_car, "field 'linCar'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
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
        view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'click'");
        target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'click'");
        target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_call, "field 'linCall'");
        target.linCall = finder.castView(view, R.id.lin_call, "field 'linCall'");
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
        view = finder.findRequiredView(source, R.id.tv_zq2, "field 'tvZq2'");
        target.tvZq2 = finder.castView(view, R.id.tv_zq2, "field 'tvZq2'");
        view = finder.findRequiredView(source, R.id.tv_allMoney, "field 'tvAllMoney'");
        target.tvAllMoney = finder.castView(view, R.id.tv_allMoney, "field 'tvAllMoney'");
        view = finder.findRequiredView(source, R.id.lin_mx, "field 'linMx' and method 'click'");
        target.linMx = finder.castView(view, R.id.lin_mx, "field 'linMx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The back view has a click binding but no field, so it is looked up only to attach the
        // listener and is neither stored nor cleared in unbind.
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
        target.tvJcTime = null;
        target.linBlock = null;
        target.ivCar = null;
        target.tvCarName = null;
        target.tvCarNum = null;
        target.tvCarDetail = null;
        target.ivFlag = null;
        target.tvAddress = null;
        target.tvAddress2 = null;
        target.linCar = null;
        target.tvOrder = null;
        target.tvCopy = null;
        target.tvCreatTime = null;
        target.btnCall = null;
        target.ivChat = null;
        target.ivCall = null;
        target.linCall = null;
        target.tvDate1 = null;
        target.tvTime1 = null;
        target.tvZq = null;
        target.tvDate2 = null;
        target.tvTime2 = null;
        target.tvZq2 = null;
        target.tvAllMoney = null;
        target.linMx = null;
        target.tvTitle = null;
    }
}
