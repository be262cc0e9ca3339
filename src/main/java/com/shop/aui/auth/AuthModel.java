/*
 * Sends the two account-binding requests. Each method builds a string map of request fields and
 * adds the token, a timestamp and a signature over the fields already present. It then posts the
 * map as a JSON body through the Retrofit HttpService. The result comes back through
 * GetDataCallBack on the main thread: onError with a fixed message on failure, or onComplete2 with
 * the raw response string.
 */
package com.shop.aui.auth;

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

public class AuthModel implements AuthContract.IAuthModel {
    @Override
    public void editPersonStatus(String alipayAccount, String openId,int type, Context context, final GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        // types 0 and 1 bind by openId, types 2 and 3 by Alipay account
        if(type == 0 || type ==1){
            params.put("openId", openId);
        }else if(type == 2|| type == 3){
            params.put("alipayAccount", alipayAccount);
        }
        // A type outside 0 to 3 adds neither identity key, so the body then carries only token,
        // timestamp and sign.
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis()+"");
        // The signature is computed last so it covers the token and timestamp; any field put into
        // the map after this line would not be signed.
        params.put("sign", SignUtils.sign(params));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        // Gson writes the flat map as one JSON object whose values are all strings, such as the
        // page or type numbers converted with +"".
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(params));
        HttpService service = RetrofitUtils.getInstance().create(HttpService.class);
        service.applyCompany(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped; every failure becomes the same fixed message.
                        callBack.onError("网络异常，请重新确认连接");
                    }
                    @Override
                    public void onNext(String respone) {
                        // The response is passed on unparsed; the presenter decides whether it
                        // means success.
                        callBack.onComplete2(respone);
                    }
                });
    }

    @Override
    public void upAliCode(String authCode, Context context, final GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        // The auth code is the only request-specific field; the signing and threading are the same
        // as in editPersonStatus.
        params.put("authCode", authCode);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis()+"");
        params.put("sign", SignUtils.sign(params));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(params));
        HttpService service = RetrofitUtils.getInstance().create(HttpService.class);
        service.upCode(requestBody)
                .subscribeOn(Schedulers.io())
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
}
