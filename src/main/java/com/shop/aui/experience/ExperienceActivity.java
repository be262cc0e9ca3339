/*
 * Shows a single order: the screen is first filled from the order item passed in the intent, then
 * the presenter loads the full order detail, and duration, days and total are overwritten from
 * that result. initData binds the views and reads the "info" extra; only when that extra is
 * present does it fill the screen and start the request. The presenter calls back through
 * getOrderId, showDialog, setOrderInfo and hideDialog. The stored detail then feeds two bottom
 * sheets, a price breakdown and a progress list, and supplies the id handed to the return-car
 * screen.
 */
package com.shop.aui.experience;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.adapter.OrderGzAdapter;
import com.shop.aui.WebDetail.WebActivity;
import com.shop.aui.returnCar.ReturnCarActivity;
import com.shop.bean.BeanOrderDetail;
import com.shop.bean.BeanOrderItem;
import com.shop.bean.BeanOrderProgresses;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

/**
 * Implements IExperienceView, so the presenter drives loading, errors and the progress dialog
 * through the overrides below.
 */
public class ExperienceActivity extends BaseActivity<ExperienceContract.IExperienceView,
        ExperiencePresenter<ExperienceContract.IExperienceView>> implements ExperienceContract.IExperienceView {



    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.btn_return)
    Button btnReturn;

    /**
     * Order item from the "info" extra; set in initData and read by getOrderId, initDatas and the
     * copy action.
     */
    private BeanOrderItem orderItem;
    private ShapeLoadingDialog loadingDialog;
    /**
     * Progress entries from the loaded detail; null until setOrderInfo has run with a non-null
     * result, and it backs both the progress list and its item clicks.
     */
    private ArrayList<BeanOrderProgresses> list;
    private OrderGzAdapter adapter;
    /**
     * Full order detail from the presenter; while it is null the price sheet keeps only the
     * layout's own texts.
     */
    private BeanOrderDetail detail;
    /**
     * Order id taken from the loaded detail, kept apart from orderItem.orderId; this is the one
     * the return-car screen receives.
     */
    private String orderId;

    @Override
    protected ExperiencePresenter<ExperienceContract.IExperienceView> createPresenter() {
        return new ExperiencePresenter<>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // The loading dialog is created on first use and reused afterwards.
        if (loadingDialog == null){
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // Creating it here as well lets hideDialog run even if showDialog was never called,
        // instead of dereferencing null.
        if (loadingDialog == null){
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
        // Reads the intent item, so it depends on initData having set orderItem; the presenter
        // calls it when getOrderDetail starts.
        return orderItem.orderId;
    }

    @Override
    public void setOrderInfo(BeanOrderDetail orderInfo) {
        // A null result changes nothing, leaving the values initDatas filled from the intent item.
        if (orderInfo != null){
            detail = orderInfo;
            list = orderInfo.orderProgresses;
            orderId = orderInfo.order.orderId;
            // These texts replace what initDatas wrote from the item: tvZq gets the detail's
            // duration plus the day suffix, e.g. duration 7 shows "7天", and tvAllMoney gets
            // totalAmount instead of ptotal.
            tvZq.setText(orderInfo.order.duration+"天");
            tvZq2.setText(""+orderInfo.order.currentDays);
            tvAllMoney.setText(orderInfo.order.totalAmount);
            // The return button is made visible right after orderId has been taken from the
            // detail, so the id it passes on is the loaded one.
            btnReturn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setViewid() {
        return R.layout.activity_experience;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Without a serialized BeanOrderItem under "info", nothing is filled and no request is
        // made.
        orderItem = (BeanOrderItem) getIntent().getSerializableExtra("info");
        if (orderItem != null){
            tvTitle.setText("体验中");
            initDatas();
            // Filling from the item first shows data at once; the presenter's result later
            // overwrites part of it through setOrderInfo.
            presenter.getOrderDetail();
        }
    }

    private void initDatas() {
        // Glide loads the small image asynchronously and shows the R.mipmap.dahce drawable if
        // loading fails.
        Glide.with(this).load(orderItem.smallImage).error(R.mipmap.dahce).into(ivCar);
        tvCarName.setText(orderItem.carName);
        tvCarNum.setText(orderItem.carNum);
        tvDate1.setText(ConfigureUtils.forTime2(orderItem.arriveTime));
        tvDate2.setText(ConfigureUtils.forTime2(orderItem.endTime));
        tvZq.setText(orderItem.duration + "天");

        tvAddress.setText("  "+orderItem.sendAddress);
        tvAllMoney.setText(orderItem.ptotal);

        // Each time line is "周" followed by the weekday of the timestamp as converted by
        // ConfigureUtils.up, then forTime16 of the same timestamp; arriveTime feeds the start
        // line, endTime the end line.
        tvTime1.setText("周"+ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.arriveTime))+
                ConfigureUtils.forTime16(orderItem.arriveTime));
        tvTime2.setText("周"+ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.endTime))+
                ConfigureUtils.forTime16(orderItem.endTime));


        tvOrder.setText("订单编号："+"   "+orderItem.orderId);
        // The delivery line reuses arriveTime, this time in forTime5 format.
        tvCreatTime.setText("交付时间："+"  "+ConfigureUtils.forTime5(orderItem.arriveTime));

    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.back, R.id.lin_block, R.id.lin_mx,R.id.tv_copy
            ,R.id.btn_call,R.id.btn_return})
    public void click(View view){
        // One handler serves all six ids wired in the view binder and dispatches on the clicked
        // view's id.
        switch (view.getId()){
            case R.id.lin_block:
                showOrderProgress();
                break;
            case R.id.lin_mx:
                initMx();
                break;
            case R.id .tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 将文本内容放到系统剪贴板里。
                // Copies the id from the intent item rather than the orderId field, so copying
                // works before the detail has loaded.
                cm.setText(orderItem.orderId);
                toast("复制成功");
                break;
            case R.id.btn_call:
                // The call goes through ConfigureUtils.requestPermission; a grant reported to
                // onRequestPermissionsResult under code 11 places the call to the same number.
                ConfigureUtils.requestPermission(ExperienceActivity.this , "4000000000");
                break;
            case R.id.btn_return:
                Intent intent = new Intent(ExperienceActivity.this , ReturnCarActivity.class);
                // orderId is null until setOrderInfo has run, so the extra carries an id only once
                // the detail has loaded.
                intent.putExtra("id" , orderId);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds and shows a bottom-anchored price breakdown sheet from the loaded detail; a fresh
     * dialog is inflated on every tap.
     */
    private void initMx() {
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_mx, null);
        layout.setMinimumWidth(10000);

        TextView tv_close = (TextView) layout.findViewById(R.id.tv_close);

        TextView tv_num = (TextView)layout.findViewById(R.id.tv_num);
        TextView tv_num1 = (TextView)layout.findViewById(R.id.tv_num2);
        TextView tv_money = (TextView)layout.findViewById(R.id.tv_money);
        TextView tv_money1 = (TextView)layout.findViewById(R.id.tv_money1);
        TextView tv_money2 = (TextView)layout.findViewById(R.id.tv_money2);
        TextView tv_money3 = (TextView)layout.findViewById(R.id.tv_money3);
        TextView tv_money4 = (TextView)layout.findViewById(R.id.tv_money4);
        TextView tv_money5 = (TextView)layout.findViewById(R.id.tv_money5);
        if (detail != null){
            // A service charge of exactly "0" is shown as a text label instead of a price; any
            // other value gets the ￥ prefix.
            if (detail.order.serviceCharge.equals("0")){
                tv_money.setText("增值服务");
            }else {
                tv_money.setText("￥"+detail.order.serviceCharge);
            }

            tv_money1.setText("￥"+detail.order.rent);
            tv_money2.setText("￥"+detail.order.serviceAmount);
            tv_money4.setText("￥"+detail.order.illegalAmount);
            tv_money5.setText("￥"+detail.order.totalAmount);

            // Rate lines read unit price times days: nowprice 120 and currentDays 3 give
            // "￥120*3天"; the service line uses serviceAmountPer the same way.
            tv_num.setText("￥"+detail.order.nowprice+"*"+detail.order.currentDays+"天");
            tv_num1.setText("￥"+detail.order.serviceAmountPer+"*"+detail.order.currentDays+"天");

        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        // BOTTOM gravity with x offset 0 pins the window to the bottom edge, and a touch outside
        // it dismisses the sheet just as tv_close does.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Shows the progress entries in a bottom sheet built like the price sheet, with a new adapter
     * over list on each tap.
     */
    private void showOrderProgress() {
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.bill_list, null);
        layout.setMinimumWidth(10000);

        ListView lv_bill = (ListView)layout.findViewById(R.id.lv_bill);
        TextView tv_close = (TextView)layout.findViewById(R.id.tv_close);
        adapter = new OrderGzAdapter(list ,this);
        lv_bill.setAdapter(adapter);

        lv_bill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only entries with status 5 react to a tap; they open WebActivity on a driver
                // page for that entry's driverId, with the token from SpUtil added as a query
                // parameter.
                if (list.get(i).status == 5){
                    Intent intent = new Intent(ExperienceActivity.this , WebActivity.class);
                    intent.putExtra("url" , "https://h5.carshare.example/driver.html?driverId="+list.get(i).driverId+"&token="+ SpUtil.getToken(ExperienceActivity.this));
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
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 11 is handled here, and only its first result is checked; any other
        // code goes to the superclass.
        switch (requestCode) {
            case 11:
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ConfigureUtils.callPhone(this,"4000000000");
                } else {
                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
