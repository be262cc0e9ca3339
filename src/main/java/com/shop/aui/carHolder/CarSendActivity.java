/*
 * Shows one car order and lets the user send the car, text the customer, call them or copy the
 * order number. initData binds the views, reads the order passed in the Intent under "info" and
 * fills the screen from it, and also asks the presenter for the order detail. The presenter
 * answers through the view interface: setOrderInfo sets whether the SMS button is active,
 * sendMessFinish turns it off, and carFinish posts an event and closes the screen. Taps on the
 * bound views all go to click, which branches on the view id. The phone call waits for the runtime
 * permission result.
 */
package com.shop.aui.carHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.bean.AnyEventType;
import com.shop.bean.BeanOrderDetail;
import com.shop.bean.BeanOrderItem;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;
import com.shop.view.ShapeLoadingDialog;

import de.greenrobot.event.EventBus;

/**
 * The presenter reads order data from this view through getOrderId, getStatus and getType, and
 * calls back into it through the ICarView methods.
 */
@SuppressWarnings("unchecked")
public class CarSendActivity extends BaseActivity<CarContract.ICarView,CarPresenter<CarContract.ICarView>> implements CarContract.ICarView{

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
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only in initData from the Intent extra. getOrderId, the copy action and both phone
     * actions read it without a null check.
     */
    private BeanOrderItem orderItem;
    /**
     * While true, tapping iv_chat asks the presenter to send an SMS. setOrderInfo clears it once
     * the order carries a SendSmsTime, and sendMessFinish once the SMS has gone out.
     */
    private boolean isClick =true;//判断是否可以发发送短信
    /**
     * Created on first use by showDialog or hideDialog and then reused, so repeated calls show and
     * dismiss the same dialog.
     */
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected CarPresenter<CarContract.ICarView> createPresenter() {
        return new CarPresenter();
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
    public int getStatus() {
        return 3;
    }

    @Override
    public String getOrderId() {
        return orderItem.orderId;
    }

    @Override
    public void carFinish() {
        toast("车辆安全送达");
        // Other screens subscribed on the default EventBus receive this event before this activity
        // finishes.
        EventBus.getDefault().post(new AnyEventType("arraive"));
        finish();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void sendMessFinish() {
        toast("短信发送成功");
        // After a send, the button is greyed out and further iv_chat taps are ignored until
        // setOrderInfo runs again.
        isClick = false;
        ivChat.setImageResource(R.mipmap.duanxin_hui);
    }

    @Override
    public void setOrderInfo(BeanOrderDetail orderInfo) {
        // TextUtils.isEmpty is true for both null and "", so an order with no SendSmsTime keeps
        // the SMS button active. Any non-empty value disables it.
        if(TextUtils.isEmpty(orderInfo.order.SendSmsTime)){
            ivChat.setImageResource(R.mipmap.btn_xinxi);
            isClick = true;
        }else{
            isClick = false;
            ivChat.setImageResource(R.mipmap.duanxin_hui);
        }
    }
    @Override
    public int setViewid() {
        return R.layout.activity_send;
    }

    @Override
    public void initData() {
        // Binding must run first, since tvTitle and every other view field is null until then.
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
        // The Intent extra may be absent. In that case orderItem is null and the views keep their
        // layout defaults.
        orderItem = (BeanOrderItem) getIntent().getSerializableExtra("info");
        presenter.getOrderDetail();
        if(orderItem!=null)
           initDatas();
    }

    private void initDatas() {
        // If the image fails to load, Glide shows the fallback drawable in its place.
        Glide.with(this).load(orderItem.smallImage).error(R.mipmap.dahce).into(ivCar);
        tvCarName.setText(orderItem.carName);
        tvCarNum.setText(orderItem.carNum);
        tvDate1.setText(ConfigureUtils.forTime2(orderItem.startTime));
        tvDate2.setText(ConfigureUtils.forTime2(orderItem.endTime));
        // tvZq shows the duration followed by "天", while tvZq2 gets the duration value as it is.
        tvZq.setText(orderItem.duration+"天");
        tvZq2.setText(orderItem.duration);
        tvAddress.setText("  "+orderItem.sendAddress);
        tvAllMoney.setText(orderItem.totalAmount);
        // The text is "周", then the weekday from dayForWeek passed through up, then the time from
        // forTime14. The end time on the next line uses forTime16 instead.
        tvTime1.setText("周"+ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.startTime))+ ConfigureUtils.forTime14(orderItem.startTime));
        tvTime2.setText("周"+ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.endTime))+ ConfigureUtils.forTime16(orderItem.endTime));
        tvOrder.setText("订单编号：  "+orderItem.orderId);
        tvCreatTime.setText("下单时间：  "+ConfigureUtils.forTime5(orderItem.createTime));
        tvAddress2.setText(" "+orderItem.backAddress);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
    @OnClick({R.id.tv_copy, R.id.iv_chat, R.id.iv_call,R.id.back,R.id.btn_send})
    public void click(View view){
        // A single handler serves every view listed in @OnClick and branches on the view id. Ids
        // not listed here do nothing.
        switch (view.getId()){
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderItem.orderId);
                toast("复制成功");
                break;
            case R.id.iv_chat:
                // Taps are dropped while isClick is false, so the presenter is asked to send an
                // SMS only while the button shows as active.
                if(isClick){
                    presenter.sendMess();
                }
                break;
            case R.id.iv_call:
                // The call itself is made in onRequestPermissionsResult once the permission is
                // granted.
                ConfigureUtils.requestPermission(this,orderItem.phone);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_send:
                presenter.sendCar();
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11://拨打电话
                // grantResults is empty when the permission request is cancelled, so the length
                // check comes before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ConfigureUtils.callPhone(this,orderItem.phone);
                }else {
                    Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Request codes other than 11 are passed to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
