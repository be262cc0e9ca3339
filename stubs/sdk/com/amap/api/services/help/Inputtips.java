/*
 * Stand-in for AMap search's com.amap.api.services.help.Inputtips (the SDK and its server are not
 * served): tips for the typed keyword from the places file, in the query's city when limited,
 * answered on the main thread with code 1000 like the SDK.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (JSONObject place : Places.find(query.keyword, null, query.cityLimit ? query.city : null)) {
            tips.add(new Tip(place.getString("name"), Places.point(place), place.getString("address"),
                    place.getString("city") + place.getString("district")));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
