/*
 * Three requests for the car detail screen, each carrying the stored token and a millisecond
 * timestamp. getMoney and saveMoney go through the shared sender. buy subscribes by itself: the
 * call runs on the io scheduler, results arrive on the main thread, and any failure becomes one
 * fixed message.
 */
package com.shop.aui.goodDetails;

import android.content.Context;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The car detail's requests: the order data, the amount the car's member level asks for, and the
 * recharge that buys it.
 */
public class GoodModel implements GoodContract.IGoodModel {
    @Override
    public void buy(String id, Context context, final GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.api().buy(RequestUtils.body(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Respone>() {
                    // Completion needs no action, because the answer was already passed on in
                    // onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's own text is dropped; on any error the callback gets this
                        // fixed network message.
                        getDataCallBack.onError("网络异常，请重新确认连接");
                    }

                    @Override
                    public void onNext(Respone respone) {
                        getDataCallBack.onComplete(respone);
                    }
                });
    }

    @Override
    public void getMoney(String level, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        // The car's level as text, e.g. "2".
        params.put("level", level);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getMoney(RequestUtils.body(params)), getDataCallBack);
    }

    @Override
    public void saveMoney(String category, String money, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        // A null category is left out of the body entirely.
        if (category != null) {
            params.put("category", category);
        }
        params.put("amount", money);
        // type is fixed at "1" for every recharge made here.
        params.put("type", "1");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().saveMoney(RequestUtils.body(params)), getDataCallBack);
    }
}
