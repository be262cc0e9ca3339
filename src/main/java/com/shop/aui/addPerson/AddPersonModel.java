/*
 * Builds a signed JSON request to add a contact, sends it with Retrofit and RxJava, and reports
 * back through the given callback. Token, phone, name and a millisecond timestamp go into one map,
 * a signature over that map is added, and the whole map is serialized with Gson as the request
 * body. The call runs on the IO scheduler and the callback fires on the Android main thread.
 */
package com.shop.aui.addPerson;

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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPersonModel implements AddPersonContract.IAddPersonModel {
    @Override
    public void addPerson(String phone, String name, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("phone", phone);
        params.put("name", name);

        // The timestamp is added before sign is computed so the signature covers it; sign is put
        // in afterwards, so it is not part of its own input.
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("sign", SignUtils.sign(params));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Observable<String> observable =
                RetrofitUtils.getInstance().create(HttpService.class).setAdd(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure maps to one fixed network-error message; the Throwable
                        // itself is not passed on.
                        callBack.onError("网络异常，请重新确认连接");
                    }

                    @Override
                    public void onNext(String respone) {
                        // The raw response string goes to onComplete2 unparsed; the caller decides
                        // whether it means success.
                        callBack.onComplete2(respone);
                    }
                });
    }
}
