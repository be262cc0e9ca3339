/*
 * Shows one order's details and lets the user act on it. initData binds the views, keeps the
 * intent's "id" extra as orderId and calls presenter.getOrderDetail; when setOrderInfo gets a
 * non-null detail it stores it and fills the views. Taps on the bound views go to click, which
 * opens a bottom sheet of charges or of progress steps, copies the id, opens chat, or asks for
 * call permission. onRequestPermissionsResult then dials the fixed number or the order contact,
 * chosen by callType, which click sets first. One loading dialog is created lazily and shared by
 * showDialog and hideDialog.
 */
package com.shop.aui.actionIng;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.shop.bean.BeanOrderProgresses;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

public class ActionIngActivity extends BaseActivity<ActionIngContract.IActionIngView, ActionIngPresenter<ActionIngContract.IActionIngView>> implements ActionIngContract.IActionIngView {

    @Bind(R.id.lin_call)
    LinearLayout linCall;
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
    @Bind(R.id.tv_date1)
    TextView tvDate1;
    @Bind(R.id.tv_time1)
    TextView tvTime1;
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_address2)
    TextView tvAddress2;
    @Bind(R.id.tv_allMoney)
    TextView tvAllMoney;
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
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the intent in initData; getStringExtra gives null if the "id" extra was not
     * passed, and getOrderId returns it unchanged.
     */
    private String orderId;
    /**
     * Created on the first showDialog or hideDialog call and reused from then on.
     */
    private ShapeLoadingDialog loadingDialog;
    /**
     * Null until setOrderInfo receives a detail; the charges sheet and the iv_call branch check it
     * before reading order fields.
     */
    private BeanOrderDetail orderItem;
    /**
     * Progress steps taken from the same detail as orderItem; the progress sheet hands it to
     * OrderGzAdapter and looks up tapped items in it by position.
     */
    private ArrayList<BeanOrderProgresses> list;
    /**
     * Kept in a field because the permission answer arrives later in a separate callback that does
     * not carry the number to dial.
     */
    private int callType;//1 拨打客服2拨打接车联系人
    @Bind(R.id.lin_mx)
    LinearLayout linMx;
    @Bind(R.id.tv_zq)
    TextView tvZq;
    @Bind(R.id.tv_zq2)
    TextView tvZq2;

    @Override
    protected ActionIngPresenter createPresenter() {
        return new ActionIngPresenter();
    }

    /**
     * The layout resource for this screen; it has to contain every id the ViewBinder looks up.
     */
    @Override
    public int setViewid() {
        return R.layout.activity_carcomplete;
    }

    /**
     * Binding comes first because tvTitle is used right after; orderId is set before
     * getOrderDetail so getOrderId already returns it while the request runs.
     */
    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("id");
        presenter.getOrderDetail();

    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    /**
     * One handler for the seven ids in the annotation; the generated binder's debounced listeners
     * call it, and the switch chooses the action by view id.
     */
    @OnClick({R.id.lin_mx, R.id.back, R.id.btn_call, R.id.iv_call, R.id.iv_chat, R.id.lin_block, R.id.tv_copy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.lin_block:
                showOrderProgress();
                break;
            case R.id.lin_mx:
                initMx();
                break;
            case R.id.tv_copy:
                final android.text.ClipboardManager cm = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The id from the intent, so the copy also works before the detail has loaded.
                cm.setText(orderId);
                toast("复制成功");
                break;
            case R.id.iv_chat:
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case R.id.iv_call:
                if (orderItem != null && !TextUtils.isEmpty(orderItem.order.sendUserPhone)) {
                    callType = 2;
                    // Skipped before the detail has loaded and when there is no phone number,
                    // which matches initDatas hiding linCall in that case.
                    ConfigureUtils.requestPermission(ActionIngActivity.this, orderItem.order.sendUserPhone);
                }
                break;
            case R.id.btn_call:
                // Set before the request so that a later grant dials the fixed number instead of
                // the order contact.
                callType = 1;
                ConfigureUtils.requestPermission(ActionIngActivity.this, "4000000000");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds a bottom sheet of the order's charges from orderItem; if the detail has not loaded
     * yet, the sheet opens with none of these labels set.
     */
    private void initMx() {
        final Dialog dlg = new Dialog(ActionIngActivity.this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_mx, null);
        // A minimum width far larger than any screen stretches the sheet to the full width the
        // dialog allows.
        layout.setMinimumWidth(10000);
        TextView tv_num = (TextView) layout.findViewById(R.id.tv_num);
        TextView tv_num1 = (TextView) layout.findViewById(R.id.tv_num2);
        TextView tv_close = (TextView) layout.findViewById(R.id.tv_close);
        TextView tv_money = (TextView) layout.findViewById(R.id.tv_money);
        TextView tv_money1 = (TextView) layout.findViewById(R.id.tv_money1);
        TextView tv_money2 = (TextView) layout.findViewById(R.id.tv_money2);
        TextView tv_money3 = (TextView) layout.findViewById(R.id.tv_money3);
        TextView tv_money4 = (TextView) layout.findViewById(R.id.tv_money4);
        TextView tv_money5 = (TextView) layout.findViewById(R.id.tv_money5);

        if (orderItem != null) {
            // Only the exact string "0" shows the label instead of a price; any other value,
            // "0.00" for example, is shown as "￥0.00".
            if (orderItem.order.serviceCharge.equals("0")) {
                tv_money.setText("增值服务");
            } else {
                tv_money.setText("￥" + orderItem.order.serviceCharge);
            }
            tv_money1.setText("￥" + orderItem.order.rent);
            tv_money2.setText("￥" + orderItem.order.serviceAmount);
            tv_money4.setText("￥" + orderItem.order.illegalAmount);
            tv_money5.setText("￥" + orderItem.order.totalAmount);
            // Shows unit price times days without computing the product: nowprice 120 and duration
            // 3 give "￥120*3天".
            tv_num.setText("￥" + orderItem.order.nowprice + "*" + orderItem.order.duration + "天");
            tv_num1.setText("￥" + orderItem.order.serviceAmountPer + "*" + orderItem.order.duration + "天");
        }

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        // getAttributes returns the window's own attributes object, so these edits take effect
        // when the dialog is shown; BOTTOM gravity pins the sheet to the bottom edge.
        android.view.WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(wl);
        // Touching outside closes the sheet as well as tv_close.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Shows the progress steps in a bottom sheet list, building a new OrderGzAdapter over list on
     * every opening.
     */
    private void showOrderProgress() {
        final Dialog dlg = new Dialog(ActionIngActivity.this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.bill_list, null);
        layout.setMinimumWidth(10000);
        ListView lv_bill = (ListView) layout.findViewById(R.id.lv_bill);
        TextView tv_close = (TextView) layout.findViewById(R.id.tv_close);
        adapter = new OrderGzAdapter(list, this);
        lv_bill.setAdapter(adapter);
        lv_bill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Status 5 entries link to the driver's page
                if (list.get(i).status == 5) {
                    Intent intent = new Intent(ActionIngActivity.this, WebActivity.class);
                    // Opens WebActivity with the step's driverId and the saved token appended as
                    // query parameters.
                    intent.putExtra("url", "https://h5.shop.example/driver.html?driverId=" + list.get(i).driverId + "&token=" + SpUtil.getToken(ActionIngActivity.this));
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

        android.view.WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(wl);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Holds the adapter of the most recently opened progress sheet; each opening replaces it.
     */
    private OrderGzAdapter adapter;

    /**
     * Handles request code 11 itself and passes every other code to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // An empty grantResults, which Android delivers when the request is interrupted,
                // is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // callType 1 dials the fixed number; 2, or any other value, dials the order
                    // contact, whose phone the iv_call branch already checked was non-empty.
                    if (callType == 1) {
                        ConfigureUtils.callPhone(ActionIngActivity.this, "4000000000");

                    } else {
                        ConfigureUtils.callPhone(ActionIngActivity.this, orderItem.order.sendUserPhone);
                    }
                } else {
                    // Permission Denied
                    Toast.makeText(ActionIngActivity.this, "CALL_PHONE Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Creates the dialog on first use and shows the same instance on later calls.
     */
    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Also creates the dialog when needed, so calling hideDialog before any showDialog dismisses a
     * dialog never shown rather than failing on null.
     */
    @Override
    public void hideDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    /**
     * Shows the error text as a toast, the same way the copy confirmation is shown.
     */
    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * A null detail is ignored and leaves the earlier values and views as they were; otherwise
     * list and orderItem are stored before initDatas, so later taps use the same detail that is on
     * screen.
     */
    @Override
    public void setOrderInfo(BeanOrderDetail orderInfo) {
        if (orderInfo != null) {
            list = orderInfo.orderProgresses;
            orderItem = orderInfo;
            initDatas(orderInfo);
        }
    }

    /**
     * Copies the detail's order fields into the bound views; every field read here comes from
     * orderInfo.order.
     */
    private void initDatas(BeanOrderDetail orderInfo) {
        // Glide loads the small image into ivCar and shows the dahce mipmap if loading fails.
        Glide.with(this).load(orderInfo.order.smallImage).error(R.mipmap.dahce).into(ivCar);
        tvCarName.setText(orderInfo.order.carName);
        tvCarNum.setText(orderInfo.order.carNum);
        tvDate1.setText(ConfigureUtils.forTime2(orderInfo.order.startTime));
        tvDate2.setText(ConfigureUtils.forTime2(orderInfo.order.endTime));
        // tvZq shows the duration with the day suffix, for example "3天", while tvZq2 shows the
        // bare "3".
        tvZq.setText(orderInfo.order.duration + "天");
        tvZq2.setText(orderInfo.order.duration);
        tvAddress.setText("  " + orderInfo.order.sendAddress);
        tvAllMoney.setText(orderInfo.order.totalAmount);
        // Builds the line from "周", the weekday from dayForWeek passed through up, then the time
        // text from forTime16; tvTime2 repeats this for the end time.
        tvTime1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(orderInfo.order.startTime)) + ConfigureUtils.forTime16(orderInfo.order.startTime));
        tvTime2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(orderInfo.order.endTime)) + ConfigureUtils.forTime16(orderInfo.order.endTime));
        tvOrder.setText("订单编号：  " + orderInfo.order.orderId);
        tvCreatTime.setText("预约时间：  " + ConfigureUtils.forTime5(orderInfo.order.createTime));
        tvAddress2.setText(" " + orderInfo.order.backAddress);
        // linCall is shown only when a contact phone exists, the same condition the iv_call branch
        // checks before calling.
        if (TextUtils.isEmpty(orderInfo.order.sendUserPhone)) {
            linCall.setVisibility(View.GONE);
        } else {
            linCall.setVisibility(View.VISIBLE);
        }
    }
}
