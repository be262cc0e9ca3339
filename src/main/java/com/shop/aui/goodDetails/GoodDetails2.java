/*
 * Loads a car's detail by id instead of receiving the car object. onCreate sends the id from the
 * "pamas" extra, the stored token and a timestamp. When the raw answer arrives, it fills in the
 * name, price, description and picture.
 */
package com.shop.aui.goodDetails;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsatro.shop.R;
import com.shop.bean.BeanCar;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.utils.JsonUtil;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The detail page of the car whose id the web pages' bridges pass as "pamas".
 */
public class GoodDetails2 extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gooddetails2);
        ((TextView) findViewById(R.id.tv_title)).setText("车辆详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("carId", getIntent().getStringExtra("pamas"));
        params.put("token", SpUtil.getToken(this));
        params.put("timestamp", System.currentTimeMillis() + "");
        // Only onComplete2, the raw-text path, updates the screen. onComplete and onError are
        // empty, so a failed request leaves the fields as the layout set them.
        RequestUtils.send(RequestUtils.api().getCarDetail(RequestUtils.body(params)), new GetDataCallBack() {
            @Override
            public void onComplete(Respone respone) {

            }

            @Override
            public void onError(String mess) {

            }

            @Override
            public void onComplete2(String result) {
                try {
                    // Parsing and the view updates share one try block. A bad answer or a null car
                    // stops the filling where it fails, and the error is only printed to the log.
                    BeanCar car = JsonUtil.getJsonSource2(result, GoodDetails2.this, BeanCar.class);
                    ((TextView) findViewById(R.id.tv_carName)).setText(car.name);
                    ((TextView) findViewById(R.id.tv_price)).setText("￥" + car.nowprice + "元/天");
                    ((TextView) findViewById(R.id.tv_carDetail)).setText(car.introduce);
                    // A picture that fails to load shows the bundled placeholder.
                    Glide.with(GoodDetails2.this).load(car.maxImage).error(R.mipmap.dahce)
                            .into((ImageView) findViewById(R.id.iv_car));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
