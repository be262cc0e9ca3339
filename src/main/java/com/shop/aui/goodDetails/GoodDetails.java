package com.shop.aui.goodDetails;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsatro.shop.R;
import com.shop.bean.BeanBuyInfo;
import com.shop.bean.BeanCar;
import com.shop.bean.BeanHy;
import com.shop.bean.BeanOrder;
import com.shop.main.BaseActivity;
import com.shop.view.PopRzDialog;
import com.shop.view.PopRzDialog2;
import com.shop.view.ShapeLoadingDialog;

import java.text.DecimalFormat;

/**
 * 车辆详情: the car picked in the car list (extra "info"). Booking first checks the member level
 * the car asks for: a lower level is told what the upgrade costs and may recharge it, an
 * allowed level is told the deposit and goes on to booking.
 */
public class GoodDetails extends BaseActivity<GoodContract.IGoodView, GoodPresenter<GoodContract.IGoodView>> implements GoodContract.IGoodView {
    private BeanCar car;
    private String amount;
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected GoodPresenter<GoodContract.IGoodView> createPresenter() {
        return new GoodPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_gooddetails;
    }

    @Override
    public void initData() {
        car = (BeanCar) getIntent().getSerializableExtra("info");
        loadingDialog = new ShapeLoadingDialog(this);
        ((TextView) findViewById(R.id.tv_title)).setText("车辆详情");
        ((TextView) findViewById(R.id.tv_carName)).setText(car.name);
        ((TextView) findViewById(R.id.tv_carNum)).setText(car.carNum);
        ((TextView) findViewById(R.id.tv_carDetail)).setText(car.introduce);
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + car.nowprice + "元/天");
        ((TextView) findViewById(R.id.tv_oldPrice)).setText("非会员价" + "￥" + car.price + "/天");
        ((TextView) findViewById(R.id.tv_bond)).setText("违约保证金：" + format(car.illegalBond) + "元");
        ((TextView) findViewById(R.id.tv_service)).setText("服务费：" + format(car.serviceCharge) + "元");
        if (car.level >= 1 && car.level <= 4) {
            ((TextView) findViewById(R.id.tv_hy)).setText("ABCD".charAt(car.level - 1) + "级会员专享");
        }
        Glide.with(this).load(car.maxImage).error(R.mipmap.dahce).into((ImageView) findViewById(R.id.iv_car));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getMoney();
            }
        });
    }

    private String format(double money) {
        return new DecimalFormat("0.##").format(money);
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public String getGoodId() {
        return car.carId;
    }

    @Override
    public String getCarLevel() {
        return "" + car.level;
    }

    @Override
    public int getPayType() {
        return 0;
    }

    @Override
    public void showDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setdata(BeanBuyInfo beanBuyInfo) {

    }

    /**
     * The user's level against the car's: below it, PopRzDialog2 tells what the upgrade costs and
     * its button recharges that amount; at or above it, PopRzDialog tells the deposit and its
     * button goes on to booking.
     */
    @Override
    public void setMoney(BeanHy beanHy) {
        if (beanHy == null) {
            return;
        }
        View root = getWindow().getDecorView();
        if (Integer.parseInt(beanHy.level) < car.level) {
            amount = beanHy.nextLevelAmount;
            PopRzDialog2 popRzDialog2 = new PopRzDialog2(this, car.level, car.name, amount);
            popRzDialog2.setCallBack(new PopRzDialog2.callBack() {
                @Override
                public void del() {
                    presenter.saveMoney();
                }
            });
            popRzDialog2.showAtLocation(root, Gravity.CENTER, 0, 0);
        } else {
            PopRzDialog popRzDialog = new PopRzDialog(this, 0);
            popRzDialog.setMoney(format(car.illegalBond));
            popRzDialog.setCallBack(new PopRzDialog.callBack() {
                @Override
                public void del() {
                    // Booking (OrderDetails) starts here with the car as "info".
                }
            });
            popRzDialog.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void saveCom(BeanOrder beanOrder) {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showErrorMess(String err) {
        toast(err);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}
