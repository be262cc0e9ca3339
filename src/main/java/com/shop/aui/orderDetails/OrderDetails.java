/*
 * Builds a rental order from three sources: the BeanCar in the intent, the time range and rent
 * that SelectTimeActivity returns, and the deposit from the car detail request. Every change to
 * rent, service fee or deposit goes through showMoney, which recomputes total and redraws the four
 * amounts. This way the getters return the same numbers the screen shows. Pressing pay asks the
 * presenter to submit the order; sendFinish then asks it for the pay order, and saveCom passes
 * that to PayUtils. The chosen channel goes out through getPayType.
 */
package com.shop.aui.orderDetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsatro.shop.R;
import com.shop.aui.selectTime.SelectTimeActivity;
import com.shop.bean.BeanCar;
import com.shop.bean.BeanCarDetail;
import com.shop.bean.BeanOrder;
import com.shop.main.BaseActivity;
import com.shop.utils.PayUtils;
import com.shop.utils.SpUtil;
import com.shop.view.ShapeLoadingDialog;

/**
 * Booking: the car from the car detail screen ("info", BeanCar), its violation deposit, the
 * rental time from SelectTimeActivity, the delivery address, the fees; submits the order and
 * pays it.
 */
public class OrderDetails extends BaseActivity<OrderContract.IOrderView, OrderPresenter<OrderContract.IOrderView>>
        implements OrderContract.IOrderView, View.OnClickListener {

    private TextView tvTitle, tvCarName, tvPrice, tvDate1, tvDate2, tvZq, tvRent, tvService, tvIllegal, tvTotal;
    private ImageView ivCar, ivAli, ivWx;
    private EditText etAddress;
    private ShapeLoadingDialog loadingDialog;
    private BeanCar car;
    /**
     * Stays empty until a time is picked, and is sent as empty if the user pays first.
     */
    private String startTime = "";
    private String endTime = "";
    private String expecteArriveTime = "";
    /**
     * Stays null until setCarDetail receives a detail; OrderModel then leaves it out of the
     * request.
     */
    private String illegalBalanceId;
    /**
     * num is the day count as a double, so three days are shown and sent as "3.0".
     */
    private double num, rent, serviceAmount, illegalAmount, total;
    /**
     * 0 selects Alipay and 1 WeChat, matching the highlighted icon. Alipay is the starting choice.
     */
    private int payType = 0;

    @Override
    protected OrderPresenter<OrderContract.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_orderdetails;
    }

    @Override
    public void initData() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivCar = (ImageView) findViewById(R.id.iv_car);
        tvCarName = (TextView) findViewById(R.id.tv_carName);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvDate1 = (TextView) findViewById(R.id.tv_date1);
        tvDate2 = (TextView) findViewById(R.id.tv_date2);
        tvZq = (TextView) findViewById(R.id.tv_zq);
        etAddress = (EditText) findViewById(R.id.et_address);
        // Starts from the address SpUtil has stored; the user may edit it before paying.
        etAddress.setText(SpUtil.getAddress(this));
        tvRent = (TextView) findViewById(R.id.tv_rent);
        tvService = (TextView) findViewById(R.id.tv_service);
        tvIllegal = (TextView) findViewById(R.id.tv_illegal);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        ivAli = (ImageView) findViewById(R.id.iv_ali);
        ivWx = (ImageView) findViewById(R.id.iv_wx);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.lin_time).setOnClickListener(this);
        findViewById(R.id.lin_ali).setOnClickListener(this);
        findViewById(R.id.lin_wx).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);

        tvTitle.setText("确认订单");
        car = (BeanCar) getIntent().getSerializableExtra("info");
        // A failed image load shows the bundled placeholder instead.
        Glide.with(this).load(car.smallImage).error(R.mipmap.dahce).into(ivCar);
        tvCarName.setText(car.name);
        tvPrice.setText("￥" + car.nowprice + "/天");
        // Shows zeros until the time and deposit arrive.
        showMoney();
        // The deposit answer arrives in setCarDetail.
        presenter.getCarDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_time:
                Intent intent = new Intent(this, SelectTimeActivity.class);
                // The daily price goes along so the time screen can compute the rent.
                intent.putExtra("price", car.nowprice);
                startActivityForResult(intent, 0);
                break;
            case R.id.lin_ali:
                payType = 0;
                ivAli.setImageResource(R.mipmap.xuanzhongc);
                ivWx.setImageResource(R.mipmap.xuanzhong_b);
                break;
            case R.id.lin_wx:
                payType = 1;
                ivAli.setImageResource(R.mipmap.xuanzhong_b);
                ivWx.setImageResource(R.mipmap.xuanzhongc);
                break;
            case R.id.btn_pay:
                presenter.payOrder();
                break;
        }
    }

    /**
     * SelectTimeActivity answers with result code 0: the rent (days times price), the days and
     * the times.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored, and the earlier values stay.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            rent = data.getDoubleExtra("money", 0);
            num = data.getDoubleExtra("num", 0);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            expecteArriveTime = data.getStringExtra("time");
            tvDate1.setText(startTime);
            tvDate2.setText(endTime);
            tvZq.setText(num + "天");
            // The service fee is per day: 3 days at a serviceCharge of 20 give 60.0.
            serviceAmount = num * car.serviceCharge;
            showMoney();
        }
    }

    private void showMoney() {
        // For example, rent 300, service 60 and deposit 500 give a total of 860.0, shown as
        // "￥860.0".
        total = rent + serviceAmount + illegalAmount;
        tvRent.setText("￥" + rent);
        tvService.setText("￥" + serviceAmount);
        tvIllegal.setText("￥" + illegalAmount);
        tvTotal.setText("￥" + total);
    }

    @Override
    public void setCarDetail(BeanCarDetail detail) {
        if (detail != null) {
            illegalBalanceId = detail.illegalBalanceId;
            // A true illegalFlag waives the deposit, so 0 is charged; otherwise the car's
            // illegalAmount is charged.
            illegalAmount = detail.illegalFlag ? 0 : detail.illegalAmount;
            showMoney();
        }
    }

    /**
     * The order is on the server: pay it.
     */
    @Override
    public void sendFinish(String aliPay) {
        toast("订单提交成功");
        // The pay order is asked for only after the order is stored.
        presenter.saveMoney();
    }

    /**
     * Hands the pay order to Alipay or WeChat pay and shows what they answer.
     */
    @Override
    public void saveCom(final BeanOrder order) {
        PayUtils.pay(this, order);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPtotal() {
        // Same value as getAmount; both carry total.
        return total + "";
    }

    @Override
    public String getRent() {
        return rent + "";
    }

    @Override
    public String getSendAddress() {
        return etAddress.getText().toString().trim();
    }

    @Override
    public String getDuration() {
        return num + "";
    }

    @Override
    public String getIllegalAmount() {
        return illegalAmount + "";
    }

    @Override
    public String getServiceAmount() {
        return serviceAmount + "";
    }

    @Override
    public String getAmount() {
        return total + "";
    }

    /**
     * 2: the pay order of a rental order (1 is a wallet top-up).
     */
    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getCarId() {
        return car.carId;
    }

    @Override
    public String getIllegalBalanceId() {
        return illegalBalanceId;
    }

    @Override
    public String getExpecteArriveTime() {
        return expecteArriveTime;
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
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}
