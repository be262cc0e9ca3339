/*
 * Sends one page request for the car list as a signed JSON body and hands the raw response string,
 * or a fixed network-error message, to the callback.
 */
package com.shop.aui.carType;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.shop.it.GetDataCallBack;
import com.shop.utils.HttpService;
import com.shop.utils.RetrofitUtils;
import com.shop.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarTypeModel implements CarTypeContract.ICarTypeModel {
    @Override
    public void getCarList(Context context, int index, String carSort, String catalogId, final GetDataCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("pageNumber",""+index);
        // Page size is fixed at 10; index only chooses which page is returned.
        map.put("pageSize","10");
        map.put("timestamp",""+System.currentTimeMillis());
        map.put("carSort",carSort);
        map.put("catalogId",catalogId);
        // sign is computed from the map as it stands at this point, covering the five entries
        // above, so it must stay the last entry put in or a later one would be left out of what
        // was signed.
        map.put("sign", SignUtils.sign(map));
        Log.i("tag", new Gson().toJson(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        // The request runs on an io thread and the result is delivered on the main thread, so
        // callbacks can touch views directly.
        RetrofitUtils.getInstance().create(HttpService.class).getCarList(body).subscribeOn(Schedulers.io())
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
