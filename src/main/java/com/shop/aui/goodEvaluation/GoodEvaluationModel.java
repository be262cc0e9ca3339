/*
 * Builds the two requests of the order evaluation screen. The first sends stars, texts and ids
 * through the pl call with the stored token and a millisecond timestamp. The second uploads one
 * photo file as a multipart form. Both hand their call to RequestUtils.send along with the given
 * callback, and they share no state.
 */
package com.shop.aui.goodEvaluation;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the evaluation of a finished order, and uploads one of its photos.
 */
public class GoodEvaluationModel implements GoodEvaluationContract.IGoodEvaluationModel {
    @Override
    public void submit(String image, float carStar, float driverStar, String carContent, String driverContent, String orderId, String carId, String driverId, Context context, GetDataCallBack getDataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("image", image);
        // Stars go as float text, so 4.5f is sent as "4.5" and 5f as "5.0".
        params.put("carStar", carStar + "");
        params.put("driverStar", driverStar + "");
        params.put("carContent", carContent);
        params.put("driverContent", driverContent);
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("driverId", driverId);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().pl(RequestUtils.body(params)), getDataCallBack);
    }

    @Override
    public void upImg(String path, GetDataCallBack getDataCallBack) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        RequestUtils.send(RequestUtils.api().uploadAvatar(part), getDataCallBack);
    }
}
