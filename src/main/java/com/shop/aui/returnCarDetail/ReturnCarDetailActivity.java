/*
 * Shows one return-car order: the car, addresses, pick-up and return dates, rental period and
 * total, plus a progress sheet and a cost-breakdown sheet. initData binds the views and, when an
 * order item arrived in the intent, asks the presenter to load the full detail; the presenter
 * reads getOrderId from this view and hands the parsed result back through setOrderInfo, which
 * fills the screen. The order item from the intent and the loaded detail are both kept in fields
 * and read later by the click handlers and the two bottom sheets. Phone calls go through a
 * permission request, with callType recording which number to dial once the result arrives.
 */
package com.shop.aui.returnCarDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.adapter.OrderGzAdapter;
import com.shop.aui.WebDetail.WebActivity;
import com.shop.aui.chat.ChatActivity;
import com.shop.bean.BeanOrderDetail;
import com.shop.bean.BeanOrderItem;
import com.shop.bean.BeanOrderProgresses;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

/**
 * Acts as the contract's view for the presenter that createPresenter supplies to BaseActivity; its
 * annotated fields are filled by the generated binder when ButterKnife.bind(this) runs.
 */
public class ReturnCarDetailActivity extends BaseActivity<ReturnCarDetailContract.IReturnCarDetailView, ReturnCarDetailPresenter<ReturnCarDetailContract.IReturnCarDetailView>>
        implements ReturnCarDetailContract.IReturnCarDetailView {
    @Bind(R.id.tv_jcTime)
    TextView tvJcTime;
    @Bind(R.id.lin_block)
    LinearLayout linBlock;
    @Bind(R.id.iv_car)
    ImageView ivCar;
    @Bind(R.id.tv_carName)
    TextView tvCarName;
    @Bind(R.id.tv_carNum)
    TextView tvCarNum;
    @Bind(R.id.tv_carDetail)
    TextView tvCarDetail;
    @Bind(R.id.iv_flag)
    ImageView ivFlag;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_address2)
    TextView tvAddress2;
    @Bind(R.id.lin_car)
    LinearLayout linCar;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_copy)
    TextView tvCopy;
    @Bind(R.id.tv_creatTime)
    TextView tvCreatTime;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.iv_call)
    ImageView ivCall;
    @Bind(R.id.lin_call)
    LinearLayout linCall;
    @Bind(R.id.tv_date1)
    TextView tvDate1;
    @Bind(R.id.tv_time1)
    TextView tvTime1;
    @Bind(R.id.tv_zq)
    TextView tvZq;
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_zq2)
    TextView tvZq2;
    @Bind(R.id.tv_allMoney)
    TextView tvAllMoney;
    @Bind(R.id.lin_mx)
    LinearLayout linMx;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Summary passed in under the intent extra "info"; supplies the order id, the return contact's
     * phone and the pick-up and return times, and stays null if the extra is missing.
     */
    private BeanOrderItem orderItem;
    /**
     * Full order detail, null until the presenter delivers a non-null result; the cost sheet
     * checks for null, while initDatas runs only after it is set.
     */
    private BeanOrderDetail detail;
    /**
     * Progress entries from the loaded detail, shared with the adapter built each time the
     * progress sheet opens.
     */
    private ArrayList<BeanOrderProgresses> list;
    private OrderGzAdapter adapter;
    /**
     * Created on first use by either showDialog or hideDialog and reused after that.
     */
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected ReturnCarDetailPresenter<ReturnCarDetailContract.IReturnCarDetailView> createPresenter() {
        return new ReturnCarDetailPresenter<>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public String getOrderId() {
        return orderItem.orderId;
    }

    @Override
    public void setOrderInfo(BeanOrderDetail orderInfo) {
        if (orderInfo != null) {
            detail = orderInfo;
            list = orderInfo.orderProgresses;
            initDatas();
        }
    }

    @Override
    public int setViewid() {
        return R.layout.activity_returndetail;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");

        orderItem = (BeanOrderItem) getIntent().getSerializableExtra("info");
        // Without the "info" extra no request is made and the screen keeps its layout defaults.
        if (orderItem != null) {
            presenter.getOrderDetail();
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.lin_block, R.id.lin_mx, R.id.tv_copy, R.id.iv_call, R.id.iv_chat, R.id.btn_call, R.id.back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.lin_block:
                showOrderProgress();
                break;
            case R.id.lin_mx:
                initMx();
                break;
            case R.id.tv_copy:
                // 得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderItem.orderId);
                toast("复制成功");
                break;
            case R.id.iv_call:
                // The contact icon does nothing when the intent's order item has no return phone,
                // so callType is set to 1 only when there is a number to dial later.
                if (!TextUtils.isEmpty(orderItem.backUserPhone)) {
                    callType = 1;
                    ConfigureUtils.requestPermission(this, orderItem.backUserPhone);
                }
                break;
            case R.id.iv_chat:
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case R.id.btn_call:
                callType = 0;
                // callType is set before asking for permission because onRequestPermissionsResult
                // reads it to pick the number once the user answers.
                ConfigureUtils.requestPermission(this, "4000000000");
                break;
            case R.id.back:
                finish();
                break;
            default:break;
        }
    }

    private void initMx() {
        // Builds the cost-breakdown bottom sheet afresh on every tap; if the detail has not loaded
        // yet, the sheet opens with its layout defaults.
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_mx, null);
        // A minimum width far larger than any screen makes the sheet stretch across the full width
        // its window allows.
        layout.setMinimumWidth(10000);
        TextView tv_close = (TextView) layout.findViewById(R.id.tv_close);

        TextView tv_num = (TextView) layout.findViewById(R.id.tv_num);
        TextView tv_num1 = (TextView) layout.findViewById(R.id.tv_num2);
        TextView tv_money = (TextView) layout.findViewById(R.id.tv_money);
        TextView tv_money1 = (TextView) layout.findViewById(R.id.tv_money1);
        TextView tv_money2 = (TextView) layout.findViewById(R.id.tv_money2);
        TextView tv_money3 = (TextView) layout.findViewById(R.id.tv_money3);
        TextView tv_money4 = (TextView) layout.findViewById(R.id.tv_money4);
        TextView tv_money5 = (TextView) layout.findViewById(R.id.tv_money5);
        if (detail != null) {
            // A service charge of exactly "0" shows a text label instead of a price; this
            // comparison throws if serviceCharge is null.
            if (detail.order.serviceCharge.equals("0")) {
                tv_money.setText("增值服务");
            } else {
                tv_money.setText("￥" + detail.order.serviceCharge);
            }

            tv_money1.setText("￥" + detail.order.rent);
            tv_money2.setText("￥" + detail.order.serviceAmount);
            tv_money4.setText("￥" + detail.order.illegalAmount);
            tv_money5.setText("￥" + detail.order.totalAmount);
            // Shows unit price times days, for example nowprice 200 and duration 3 give "￥200*3天";
            // the next line does the same with the per-day service amount.
            tv_num.setText("￥" + detail.order.nowprice + "*" + detail.order.duration + "天");
            tv_num1.setText("￥" + detail.order.serviceAmountPer + "*" + detail.order.duration + "天");
        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });


        // The window attributes are set before the content view and show, anchoring the sheet to
        // the bottom of the screen with no horizontal offset.
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    private void initDatas() {
        // Glide loads the small car image into ivCar and falls back to a bundled placeholder if
        // the load fails.
        Glide.with(this).load(detail.order.smallImage).error(R.mipmap.dahce).into(ivCar);
        tvCarName.setText(detail.order.carName);
        tvCarNum.setText(detail.order.carNum);
        tvOrder.setText("订单编号：   " + detail.order.orderId);
        // The creation time comes from the loaded detail, while the date and time rows below are
        // taken from the intent's order item.
        tvCreatTime.setText("还车申请时间：   " + ConfigureUtils.forTime5(detail.order.backApplyTime));
        tvDate1.setText(ConfigureUtils.forTime2(orderItem.arriveTime));
        tvDate2.setText(ConfigureUtils.forTime2(orderItem.backApplyTime));
        // Builds the weekday label from the day-of-week number passed through ConfigureUtils.up,
        // followed by the time text from forTime16.
        tvTime1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.arriveTime)) + ConfigureUtils.forTime16(orderItem.arriveTime));
        tvTime2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.backApplyTime)) + ConfigureUtils.forTime16(orderItem.backApplyTime));
        tvAddress.setText(" " + detail.order.backAddress);
        // The call row is hidden when the loaded detail has no return phone, although the call
        // icon's handler checks the intent's order item instead.
        if (TextUtils.isEmpty(detail.order.backUserPhone)) {
            linCall.setVisibility(View.GONE);
        } else {
            linCall.setVisibility(View.VISIBLE);
        }
        // For a duration of 3, tvZq reads "3天" and tvZq2 just "3".
        tvZq.setText(detail.order.duration + "天");
        tvZq2.setText(detail.order.duration + "");
        tvAllMoney.setText(detail.order.totalAmount);
    }

    private void showOrderProgress() {
        // Creates a new adapter over the current list on every opening, so the sheet shows
        // whatever progress entries the last loaded detail supplied.
        Dialog dlg = new Dialog(this, R.style.ActionSheet);

        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bill_list, null);
        layout.setMinimumWidth(10000);
        ListView lv_bill = (ListView) layout.findViewById(R.id.lv_bill);
        TextView tv_close = (TextView) layout.findViewById(R.id.tv_close);
        adapter = new OrderGzAdapter(list, this);
        lv_bill.setAdapter(adapter);
        lv_bill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only progress entries with status 5 or 9 respond to a tap; taps on all other
                // entries do nothing.
                if (list.get(i).status == 5 || list.get(i).status == 9) {
                    Intent intent = new Intent(ReturnCarDetailActivity.this, WebActivity.class);
                    // The page address carries the entry's driverId and the stored token as query
                    // parameters, and WebActivity receives it under the "url" extra.
                    intent.putExtra("url", "https://h5.example/driver.html?driverId=" + list.get(i).driverId + "&token=" + SpUtil.getToken(ReturnCarDetailActivity.this));
                    startActivity(intent);
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    // 0: service hotline, 1: the return contact's phone
    private int callType;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // An empty grantResults array, which occurs when the request is interrupted, is
                // treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (callType == 0) {
                        ConfigureUtils.callPhone(this, "4000000000");
                    } else if (callType == 1) {
                        ConfigureUtils.callPhone(this, orderItem.backUserPhone);
                    }
                } else {
                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


}
