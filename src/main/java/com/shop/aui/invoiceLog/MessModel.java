/*
 * Builds a signed JSON request for one page of records and posts it through the getMess call of
 * HttpService. The work runs on an RxJava io thread, and results come back on the Android main
 * thread. A reply goes to the callback's onComplete2 as an unparsed string, and any failure goes
 * to onError with a fixed message. Parsing and dialog handling are left to the caller.
 */
package com.shop.aui.invoiceLog;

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

public class MessModel implements MessContract.IMessModel {

    @Override
    public void getLogList(Context context, int index, final GetDataCallBack call) {
        Map<String,String> map=new HashMap<>();
        // Every map value is a string, so the page number is concatenated into text; for example,
        // page 3 becomes "3".
        map.put("pageNumber",index+"");
        // Page size is fixed at 10 records.
        map.put("pageSize","10");
        map.put("token", SpUtil.getToken(context));
        // Timestamp in milliseconds since the epoch.
        map.put("timestamp",System.currentTimeMillis()+"");
        // sign(map) is evaluated before the put, so the signature covers the other four entries;
        // an entry added after this line would not be covered.
        map.put("sign", SignUtils.sign(map));
        // The whole map, including the sign, is serialized as the JSON body.
        RequestBody requestJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(map));
        RetrofitUtils.getInstance().create(HttpService.class)
                .getMess(requestJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same fixed message is sent whatever the cause of the failure.
                        call.onError("网络异常，请重新确认连接");
                    }

                    @Override
                    public void onNext(String respone) {
                        // Each emitted string goes straight to onComplete2 without being parsed.
                        call.onComplete2(respone);
                    }
                });

    }
}
