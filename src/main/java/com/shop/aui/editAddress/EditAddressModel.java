/*
 * Sends the edit-address request. It collects the fields into a string map along with the stored
 * token and a timestamp, signs that map, serialises it to JSON and posts it through the editAdd
 * endpoint. The call runs on an IO thread and results arrive on the main thread: the raw body goes
 * to onComplete2 and any failure goes to onError with a fixed network message.
 */
package com.shop.aui.editAddress;

import android.content.Context;

import com.google.gson.Gson;
import com.shop.bean.Respone;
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

public class EditAddressModel implements EditAddressContract.IEditAddressModel {
    @Override
    public void EditAddress(String province, String city,
                            String region, String addId,String name,
                            String phone, String aire,
                            String address, Context context,final GetDataCallBack getDataCallBack) {
        Map<String,String> params = new HashMap<>();
        params.put("receiveName",name);
        params.put("province",province);
        params.put("city",city);
        params.put("telephone",phone);
        params.put("addressName",address);
        params.put("region",region);
        params.put("token", SpUtil.getToken(context));
        params.put("addressId",addId);
        // The timestamp is the current time in milliseconds as a decimal string, put in before
        // signing so it is covered by the signature.
        params.put("timestamp",System.currentTimeMillis()+"");
        // The signature is computed over the map once every other key is in place and is then
        // added under "sign", so a key put in after this line would not be covered.
        params.put("sign", SignUtils.sign(params));
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));
        RetrofitUtils.getInstance().create(HttpService.class).editAdd(requestBody).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, is reported with the same message asking the
                // user to check the network connection.
                getDataCallBack.onError("网络异常，请重新确认连接");
            }

            @Override
            public void onNext(String o) {
                // The raw response string is passed on unparsed; the presenter decides whether it
                // means success.
                getDataCallBack.onComplete2(o);
            }
        });
    }
}
