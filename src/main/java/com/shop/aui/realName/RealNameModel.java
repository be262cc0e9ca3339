package com.shop.aui.realName;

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

/**
 * Sends real-name data to the server through Retrofit as signed JSON. Both methods build a string
 * map, add the token and timestamp, add a signature over the map, serialize the map with Gson, and
 * subscribe on the IO scheduler. Results are delivered on the main thread. Any failure reaches the
 * callback as one fixed network error message, and a successful response is passed through
 * unchanged to onComplete2.
 */
public class RealNameModel implements RealNameContrcact.IRealNameModel {
    @Override
    public void editPersonStatus(String data, int type, final Context context, final GetDataCallBack callBack) {

            Map<String,String> params = new HashMap<>();
            // Type 1 sends the value as authStatus and type 2 as driverStatus; any other type
            // sends neither key.
            if (type ==1){
                params.put("authStatus", data);
            }else if (type ==2){
                params.put("driverStatus", data);
            }

            params.put("token", SpUtil.getToken(context));
            params.put("timestamp", "" + System.currentTimeMillis());
            // The signature is added last, after the token and timestamp, so it covers every other
            // entry but not itself.
            params.put("sign", SignUtils.sign(params));
            // The whole map is sent as one JSON object.
            RequestBody requestBody = RequestBody
                    .create(MediaType
                                    .parse("application/json; charset=utf-8"),
                            new Gson().toJson(params));
            RetrofitUtils.getInstance().create(HttpService.class)
                    .applyCompany(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every error becomes the same user-facing message, and the Throwable
                            // is not passed on.
                            callBack.onError("网络异常，请重新确认连接");
                        }

                        @Override
                        public void onNext(String respone) {
                            // The raw response string goes to the callback without parsing.
                            callBack.onComplete2(respone);
                        }
                    });
        }


    @Override
    public void upImg(String img_str, Context context, int type, final GetDataCallBack callBack) {
        Map<String,String> params = new HashMap<>();
        params.put("file", img_str);
        params.put("token", SpUtil.getToken(context));
        // The side code is sent as the decimal string "category", for example type 1 becomes "1".
        params.put("category", "" +type);
        params.put("timestamp", "" + System.currentTimeMillis());
        // Signed over file, token, category and timestamp, all added before this line.
        params.put("sign", SignUtils.sign(params));
        RequestBody requestBody = RequestBody
                .create(MediaType
                                .parse("application/json; charset=utf-8"),
                        new Gson().toJson(params));
        RetrofitUtils.getInstance().create(HttpService.class)
                .upImgs(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every upload failure reaches the callback as the same message.
                        callBack.onError("网络异常，请重新确认连接");
                    }

                    @Override
                    public void onNext(String respone) {
                        callBack.onComplete2(respone);
                    }
                });
    }

}
