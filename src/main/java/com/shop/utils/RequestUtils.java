package com.shop.utils;

import com.google.gson.Gson;
import com.shop.it.GetDataCallBack;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What every model does with its params: the sign last, a JSON body, and the request run on the
 * io scheduler with the raw answer handed to onComplete2 on the main thread.
 */
public class RequestUtils {

    public static RequestBody body(Map<String, String> params) {
        params.put("sign", SignUtils.sign(params));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, (new Gson()).toJson(params));
    }

    public static void send(Observable<String> request, final GetDataCallBack callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络异常，请重新确认连接");
                    }

                    @Override
                    public void onNext(String respone) {
                        callBack.onComplete2(respone);
                    }
                });
    }

    public static HttpService api() {
        return RetrofitUtils.getInstance().create(HttpService.class);
    }
}
