/*
 * Shows a car-return order and lets the user copy its number, send an SMS, call the return
 * contact, and confirm the car was received. initData binds the views, takes the BeanOrderItem
 * passed under the intent extra "info", fills the views from it and asks the presenter for the
 * order detail. The ICarView callbacks (setOrderInfo, sendMessFinish, carFinish) update the screen
 * when invoked. The isClick flag, shared by those callbacks and the click handler, decides whether
 * tapping the chat icon sends a message. Calling goes through a runtime permission request whose
 * result arrives in onRequestPermissionsResult.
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
 * 还车订单详情
 */
public class CarReturnActivity extends BaseActivity<CarContract.ICarView, CarPresenter<CarContract.ICarView>>
		implements CarContract.ICarView {
	
	/**
	 * Order passed in by the starting intent; it is null if the extra is absent, in which case
	 * initDatas is skipped.
	 */
	private BeanOrderItem orderItem;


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
	 * Gates SMS sending from the chat icon. It is true while no return SMS is recorded and false
	 * once one is sent or the detail carries a BackSmsTime, and the icon switches to duanxin_hui
	 * whenever it turns false.
	 */
	private boolean isClick = true;
	private ShapeLoadingDialog loadingDialog;

	@Override
	protected CarPresenter<CarContract.ICarView> createPresenter() {
		return new CarPresenter<>();
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showDialog() {
		// Created lazily on first use and reused for later show calls.
		if (loadingDialog == null)
			loadingDialog = new ShapeLoadingDialog(this);
		loadingDialog.show();
	}

	@Override
	public void hideDialog() {
		// Also creates the dialog, so hiding before any show dismisses a dialog that is not
		// showing rather than dereferencing null.
		if (loadingDialog == null)
			loadingDialog = new ShapeLoadingDialog(this);
		loadingDialog.dismiss();
	}

	@Override
	public void showErrorMess(String mess) {
		toast(mess);
	}

	/**
	 * Fixed value handed out through the ICarView contract; getType below does the same with 2.
	 */
	@Override
	public int getStatus() {
		return 5;
	}

	@Override
	public String getOrderId() {
		// Precondition: orderItem was set from the intent extra.
		return orderItem.orderId;
	}

	@Override
	public void carFinish() {
		toast("车辆收车结束");
		// Posts an AnyEventType tagged "arr" on the default EventBus so any subscriber can react,
		// then closes this screen.
		EventBus.getDefault().post(new AnyEventType("arr"));
		finish();
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void sendMessFinish() {
		toast("短信发送成功");
		isClick = false;
		ivChat.setImageResource(R.mipmap.duanxin_hui);
	}

	@Override
	public void setOrderInfo(BeanOrderDetail info) {
		// An empty or null BackSmsTime means no return SMS has been sent yet, so the icon is
		// enabled; otherwise it is greyed and taps are ignored.
		if (TextUtils.isEmpty(info.order.BackSmsTime)) {
			ivChat.setImageResource(R.mipmap.btn_xinxi);
			isClick = true;
		} else {
			isClick = false;
			ivChat.setImageResource(R.mipmap.duanxin_hui);
		}
	}

	@Override
	public int setViewid() {
		return R.layout.activity_return;
	}

	@Override
	public void initData() {
		// Views must be bound before tvTitle or any field used by initDatas is touched.
		ButterKnife.bind(this);
		tvTitle.setText("订单详情");
		orderItem = (BeanOrderItem) getIntent().getSerializableExtra("info");
		// The detail request is made even when orderItem is null; only the local fill is skipped.
		presenter.getOrderDetail();
		if (orderItem != null) {
			initDatas();
		}
	}

	private void initDatas() {
		// Falls back to the dahce image if the small image fails to load.
		Glide.with(this).load(orderItem.smallImage).error(R.mipmap.dahce).into(ivCar);
		tvCarName.setText(orderItem.carName);
		tvCarNum.setText(orderItem.carNum);
		tvDate1.setText(ConfigureUtils.forTime2(orderItem.arriveTime));
		tvDate2.setText(ConfigureUtils.forTime2(orderItem.backApplyTime));
		// tvZq shows duration with the 天 suffix and tvZq2 shows the raw value, so a duration of
		// "3" gives "3天" and "3".
		tvZq.setText(orderItem.duration + "天");
		tvZq2.setText(orderItem.duration);
		tvAddress.setText("  " + orderItem.sendAddress);
		tvAllMoney.setText(orderItem.totalAmount);
		// Built as 周 plus ConfigureUtils.up of the weekday from dayForWeek, followed by forTime16
		// of the same arriveTime; the next statement repeats this for backApplyTime.
		tvTime1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.arriveTime))
				+ ConfigureUtils.forTime16(orderItem.arriveTime));
		tvTime2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(orderItem.backApplyTime))
				+ ConfigureUtils.forTime16(orderItem.backApplyTime));
		tvOrder.setText("订单编号：  " + orderItem.orderId);
		tvCreatTime.setText("下单时间：  " + ConfigureUtils.forTime5(orderItem.createTime));
		tvAddress2.setText(" " + orderItem.backAddress);
	}

	@Override
	public void requestData() {

	}

	@Override
	public void destroyResouce() {

	}
	
	/**
	 * One handler for five ids; every listener attached by the view binder calls it, and it
	 * branches on the tapped view's id.
	 */
	@OnClick({R.id.tv_copy,R.id.iv_chat,R.id.iv_call,R.id.btn_return,R.id.back})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			//复制订单号
			case R.id.tv_copy:
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies orderId as plain text through the android.text clipboard API.
				cm.setText(orderItem.orderId);
				toast("复制成功");
				break;
			//发送短信
			case R.id.iv_chat:
				// Ignored while isClick is false, so a sent SMS cannot be resent from this screen
				// until setOrderInfo enables it again.
				if (isClick)
					presenter.sendMess();
				break;
			//拨打电话
			case R.id.iv_call:
				// An empty or null phone number makes the tap do nothing.
				if (!TextUtils.isEmpty(orderItem.returnLinkPhone)) {
					ConfigureUtils.requestPermission(this, orderItem.returnLinkPhone);
				}
				break;
			//收车完成
			case R.id.btn_return:
				presenter.sendCar();
				break;
		}
	}

	/**
	 * 	动态权限申请返回
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode)
		{
			// Request code 11 is handled as the phone-call request. Permission counts as granted
			// only when at least one result exists and the first is granted, and then
			// returnLinkPhone is dialled.
			case 11:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					ConfigureUtils.callPhone(this, orderItem.returnLinkPhone);
				} else {
					Toast.makeText(this, "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				// Any other request code is passed to the base class.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
}
