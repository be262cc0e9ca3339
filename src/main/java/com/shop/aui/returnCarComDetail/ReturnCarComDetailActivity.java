/*
 * Shows the detail of one car rental order. The order item passed in the launching intent supplies
 * the order id, the presenter fetches the full detail, and setOrderInfo stores it and fills the
 * views. The fetched detail and its progress list are kept in fields so that the price breakdown
 * sheet and the progress list sheet can be built from the same data when tapped. One click method
 * handles every bound tap by view id. Coming back from the evaluation screen with result 1 hides
 * the evaluation button and posts an event on EventBus.
 */
package com.shop.aui.returnCarComDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.adapter.OrderGzAdapter;
import com.shop.aui.WebDetail.WebActivity;
import com.shop.aui.goodEvaluation.GoodEvaluationActivity;
import com.shop.bean.AnyEventType;
import com.shop.bean.BeanOrderDetail;
import com.shop.bean.BeanOrderItem;
import com.shop.bean.BeanOrderProgresses;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ReturnCarComDetailActivity extends BaseActivity<ReturnCarComDetailContract.IReturnCarComDetailView, ReturnCarComDetailPresenter<ReturnCarComDetailContract.IReturnCarComDetailView>> implements ReturnCarComDetailContract.IReturnCarComDetailView {


    /**
     * These fields are package-visible because the generated binder assigns them directly, and
     * binding would not compile if they were private.
     */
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
    @Bind(R.id.tv_zq)
    TextView tvZq;
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_address2)
    TextView tvAddress2;
    @Bind(R.id.tv_zq2)
    TextView tvZq2;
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
    @Bind(R.id.tv_stopTime)
    TextView tvStopTime;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.tv_sendTime)
    TextView tvSendTime;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lin_mx)
    LinearLayout linMx;

    /**
     * Order summary read from the "info" extra. Its orderId drives the detail request and the
     * clipboard copy, and the object itself is forwarded to the evaluation screen.
     */
    private BeanOrderItem orderItem;
    /**
     * Full order detail, null until setOrderInfo receives a non-null result.
     */
    private BeanOrderDetail detail;
    /**
     * Progress entries taken from the detail. The progress sheet's adapter and its item clicks
     * both index into this same list.
     */
    private ArrayList<BeanOrderProgresses> list;
    private OrderGzAdapter adapter;

    /**
     * Created on first use by showDialog or hideDialog and reused afterwards.
     */
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected ReturnCarComDetailPresenter<ReturnCarComDetailContract.IReturnCarComDetailView> createPresenter() {
        // The presenter's constructor builds its own model, so no dependencies are passed in here.
        return new ReturnCarComDetailPresenter<>();
    }


    @Override
    public void destroyResouce() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public int setViewid() {
        // The layout must contain every id the binder looks up, or binding throws.
        return R.layout.activity_returncom;
    }

    @Override
    public void initData() {
        // Views must be bound before any field is read, so binding comes first. Without the "info"
        // extra no request is made and the views keep their layout defaults.
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");

        orderItem = (BeanOrderItem) getIntent().getSerializableExtra("info");

        if (orderItem != null) {
            presenter.getOrderDetail();
        }
    }

    /**
     * Reads detail without checking it, so it relies on setOrderInfo having stored a non-null
     * detail first. Dates go through the ConfigureUtils formatters. Each weekday line joins a
     * fixed prefix, the converted day of the week and a formatted time.
     */
    private void initDatas() {
        Glide.with(this).load(detail.order.smallImage).error(R.mipmap.dahce).into(ivCar);
        tvCarName.setText(detail.order.carName);
        tvCarNum.setText(detail.order.carNum);
        tvDate1.setText(ConfigureUtils.forTime2(detail.order.arriveTime));
        tvDate2.setText(ConfigureUtils.forTime2(detail.order.actualBackTime));
        tvZq.setText(detail.order.duration+"天");
        tvZq2.setText(detail.order.duration);
        tvAddress.setText("  "+detail.order.sendAddress);
        tvAddress2.setText("  "+detail.order.backAddress);
        tvAllMoney.setText(detail.order.totalAmount);
        tvTime1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(detail.order.arriveTime)) + ConfigureUtils.forTime16(detail.order.arriveTime));
        tvTime2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(detail.order.actualBackTime)) + ConfigureUtils.forTime16(detail.order.actualBackTime));
        tvOrder.setText("订单编号:  " + detail.order.orderId);
        tvCreatTime.setText("预约时间:  " + ConfigureUtils.forTime5(detail.order.createTime));
        tvStopTime.setText("完成时间:  " + ConfigureUtils.forTime5(detail.order.completeTime));
        tvSendTime.setText("交车时间:  " + ConfigureUtils.forTime5(detail.order.arriveTime));


        // Status 5 shows the evaluation button and status 7 hides it. Any other status leaves the
        // visibility set by the layout or by an earlier call.
        if (detail.order.status==5){
            btnCall.setVisibility(View.VISIBLE);
        }else if (detail.order.status==7){
            btnCall.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.lin_block, R.id.lin_mx, R.id.tv_copy, R.id.btn_call, R.id.back})
    public void click(View view) {
        // All five bound views arrive here through the binder's debounced listeners, and only
        // their ids are handled.
        switch (view.getId()) {
            case R.id.lin_block:
                showOrderProgress();
                break;
            case R.id.lin_mx:
                initMx();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_copy:
                // Copies the id from the order item passed in at launch rather than from the
                // fetched detail, so it does not depend on the request having returned.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderItem.orderId);
                toast("复制成功");
                break;
            case R.id.btn_call:
                // Request code 1 is matched in onActivityResult together with result code 1.
                Intent intent = new Intent(this, GoodEvaluationActivity.class);
                intent.putExtra("info", orderItem);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new price breakdown sheet on every tap. If detail has not arrived yet, the amount
     * rows keep their layout text.
     */
    private void initMx() {
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_mx, null);
        // Setting a minimum width far larger than any screen makes the sheet stretch as wide as
        // the window allows.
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

       if (detail!=null) {
           // A service charge equal to the string "0" shows a label instead of an amount. For
           // example, "0" shows the label and "20" shows ￥20.
           if (detail.order.serviceCharge.equals("0")){
               tv_money.setText("增值服务");
           }else {
               tv_money.setText("￥"+detail.order.serviceCharge);
           }

           tv_money1.setText("￥"+detail.order.rent);
           tv_money2.setText("￥"+detail.order.serviceAmount);
           tv_money4.setText("￥"+detail.order.illegalAmount);
           tv_money5.setText("￥"+detail.order.totalAmount);

           // The text only shows the factors and does no arithmetic. For example, nowprice 200 and
           // duration 3 display ￥200*3 followed by the day suffix.
           tv_num.setText("￥"+detail.order.nowprice+"*"+detail.order.duration+"天");
           tv_num1.setText("￥"+detail.order.serviceAmountPer+"*"+detail.order.duration+"天");
       }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;// 这里控制dialog显示的位置
        lp.y = cMakeBottom;
        // Gravity BOTTOM anchors the sheet to the lower edge. These attributes are applied before
        // the content is set and the dialog is shown.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);

        // Tapping outside the sheet dismisses it, as does the close label.
        dlg.setCanceledOnTouchOutside(true);
        // 将布局设置给Dialog
        dlg.setContentView(layout);
        // 显示对话框
        dlg.show();
    }


    /**
     * 账单列表
     */
    private void showOrderProgress() {
        // Uses the same bottom sheet setup as initMx, but fills it with the order's progress
        // entries.
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.bill_list, null);
        layout.setMinimumWidth(10000);
        ListView lv_bill = (ListView) layout.findViewById(R.id.lv_bill);
        TextView tv_close = (TextView) layout.findViewById(R.id.tv_close);

        // A new adapter is built over the current list each time the sheet opens, so it shows
        // whatever setOrderInfo last stored.
        adapter = new OrderGzAdapter(list, this);
        lv_bill.setAdapter(adapter);

        lv_bill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only entries with status 5 or 9 respond to taps. The web page receives that
                // entry's driverId and the saved token as query parameters.
                if (list.get(position).status==5||list.get(position).status==9) {
                    Intent intent = new Intent(ReturnCarComDetailActivity.this, WebActivity.class);

                    intent.putExtra("url", "https://h5.shop.example/driver.html?driverId=" + list.get(position).driverId + "&token=" + SpUtil.getToken(ReturnCarComDetailActivity.this));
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
        final int cMakeBottom = -1000;// 这里控制dialog显示的位置
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);

        dlg.setCanceledOnTouchOutside(true);
        // 将布局设置给Dialog
        dlg.setContentView(layout);
        // 显示对话框
        dlg.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 paired with result 1 acts. The button is hidden and "pl_com" is posted on
        // the default EventBus for any subscriber; any other result leaves the screen unchanged.
        if (requestCode == 1 && resultCode == 1) {
            btnCall.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new AnyEventType("pl_com"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void showDialog() {
        // Creates the loading dialog lazily on the first call.
        if (loadingDialog == null)
            loadingDialog = new ShapeLoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // Also creates the dialog when it is missing, so calling hideDialog before showDialog
        // dismisses a fresh dialog instead of dereferencing null.
        if (loadingDialog == null)
            loadingDialog = new ShapeLoadingDialog(this);
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public String getOrderId() {
        // The presenter calls this when it starts the request. initData starts that request only
        // after confirming orderItem is non-null.
        return orderItem.orderId;
    }


    /**
     * 与presenter交换数据,决定更新UI
     *
     * @param orderInfo
     */
    @Override
    public void setOrderInfo(BeanOrderDetail orderInfo) {
        // A null result is ignored, which keeps the earlier detail and views. Otherwise detail and
        // list are replaced together before initDatas reads them.
        if (orderInfo != null) {
            detail = orderInfo;


            list = orderInfo.orderProgresses;

            initDatas();
        }
    }
}
