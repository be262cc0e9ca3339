/*
 * Posts a new address as JSON. The form values, an optional tag, the stored token and a
 * millisecond timestamp are collected into a map, signed over those entries, serialized with Gson
 * and sent through the Retrofit service. The request runs on the IO scheduler, and its raw string
 * reply or its failure is delivered to the callback on the main thread.
 */
package com.shop.aui.addAddress;

import android.content.Context;
import android.text.TextUtils;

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

public class AddAddressModel implements AddAddressContract.IAddAddressModel {
    @Override
    public void saveAdd(String province, String city, String region,String name, String phone, String aiar, String details, String tag, Context context, final GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("receiveName", name);
        params.put("province",province);
        params.put("city",city);
        params.put("telephone",phone);
        params.put("addressName",details);
        params.put("region",region);
        // An empty or null tag is left out of the map entirely rather than sent blank.
        if (!TextUtils.isEmpty(tag)){
            params.put("tags",tag);
        }
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        // sign is computed last, after token and timestamp, because it is derived from the map's
        // contents at that point and so does not cover itself.
        params.put("sign", SignUtils.sign(params));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // 生成body，里面的内容就是json串
        RequestBody requestBody = RequestBody.create(JSON, (new Gson()).toJson(params));
        RetrofitUtils.getInstance().create(HttpService.class)
                .addAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is reported with one fixed message, and the Throwable
                        // itself is not passed on.
                        callBack.onError("网络异常，请重新确认连接");
                    }

                    @Override
                    public void onNext(String respone) {
                        callBack.onComplete2(respone);
                    }
                });

    }
}
