/*
 * Fetches one page of bills. It sends the detail type, page number and a fixed page size with the
 * token and timestamp, signs them, and posts them as a JSON body on the IO thread. The raw
 * response goes to onComplete2, and any failure goes to onError with a fixed message, both on the
 * main thread.
 */
package com.shop.aui.bill;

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

public class BillModel implements BillContract.IBillModel{

    @Override
    public void getBillList(int detailType, int index, Context context, final GetDataCallBack callBack)  {
        Map<String, String> params = new HashMap<>();
        params.put("detailType", detailType+"");
        // The page number is the view's index as given; pages are 1-based from BillActivity.
        params.put("pageNumber", index+"");
        // The page size is fixed at 10 rows per request.
        params.put("pageSize","10");
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis()+"");
        // Signed last, so the signature covers every field above it.
        params.put("sign", SignUtils.sign(params));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(params));
        HttpService service = RetrofitUtils.getInstance().create(HttpService.class);
        service.getBillList(requestBody)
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
