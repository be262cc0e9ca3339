/*
 * Sends a car-return request. returnCar puts the inputs, the token and a millisecond timestamp
 * into a map, adds a sign and posts the map as a JSON body through the Retrofit HttpService. It
 * reports the raw reply, or a fixed network error message, through GetDataCallBack.
 */
package com.shop.aui.returnCar;

import android.content.Context;

import com.google.gson.Gson;
import com.shop.it.GetDataCallBack;
import com.shop.utils.HttpService;
import com.shop.utils.RetrofitUtils;
import com.shop.utils.SignUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnCarModel implements ReturnCarContract.IReturnCarModel {
    @Override
    public void returnCar(String address,String lat,String longTitude,Context context, String orderId, String name, String phone, String time,final  GetDataCallBack callBack) {
        Map<String,String> params=new HashMap<>();
        params.put("backLatitude",lat);
        params.put("backLongitude",longTitude);
        params.put("orderId",orderId);
        // orderDetailStatus is not a parameter; every request carries "1".
        params.put("orderDetailStatus","1");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp",System.currentTimeMillis()+"");
        params.put("returnLinkName",name);
        params.put("returnLinkPhone",phone);
        params.put("backApplyTime",time);
        params.put("backAddress",address);

        // SignUtils.sign receives the map after every other entry has been put, and sign is added
        // last, so it is not part of what was passed in.
        params.put("sign", SignUtils.sign(params));
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));

        RetrofitUtils.getInstance().create(HttpService.class)
                .returnCar(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure, whatever its cause, reaches the caller only as this fixed
                        // text; the Throwable itself is not passed on.
                        callBack.onError("网络异常，请重新确认连接");

                    }

                    @Override
                    public void onNext(String respone) {
                        // The reply is handed over as the raw string, and judging its code is left
                        // to the presenter.
                        callBack.onComplete2(respone);
                    }
                });

    }
    }
