/*
 * Serves the profile screen with three independent requests. upImg posts the picked file as a
 * multipart "file" part through the second Retrofit instance from RetrofitUtils.getInstance2,
 * while the other two calls use RequestUtils.api. editPersonHead saves an image URL, and
 * getUserInfo reloads the profile. Each answer reaches the callback through RequestUtils.send.
 */
package com.shop.aui.personMess;

import android.content.Context;

import com.shop.it.GetDataCallBack;
import com.shop.utils.HttpService;
import com.shop.utils.RequestUtils;
import com.shop.utils.RetrofitUtils;
import com.shop.utils.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The profile: the user's info, the head image upload to the image server, and saving its address.
 */
public class PersonModel implements PersonMessContract.IPersonMessModel {
    @Override
    public void upImg(String path, GetDataCallBack callBack) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        RequestUtils.send(RetrofitUtils.getInstance2().create(HttpService.class).uploadAvatar(part), callBack);
    }

    @Override
    public void editPersonHead(String url, Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("image", url);
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        // The head goes through the same applyCompany call that BindModel uses for the invite
        // code, carrying only image, token and timestamp.
        RequestUtils.send(RequestUtils.api().applyCompany(RequestUtils.body(params)), callBack);
    }

    @Override
    public void getUserInfo(Context context, GetDataCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtil.getToken(context));
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getUserInfo(RequestUtils.body(params)), callBack);
    }
}
