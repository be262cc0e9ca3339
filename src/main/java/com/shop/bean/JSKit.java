/*
 * Exposes three @JavascriptInterface methods to page script; only show acts, starting GoodDetails2
 * from the held GoodDetails.
 */
package com.shop.bean;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.shop.aui.goodDetails.GoodDetails;
import com.shop.aui.goodDetails.GoodDetails2;

public class JSKit {

    private Gson gson;
    private String path;

    private GoodDetails activity;

    public JSKit(GoodDetails activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void goProduct() {
    }

    @JavascriptInterface
    public void getGoodsId(String goodsId) {
    }

    /**
     * Runs on the WebView's JavaScript bridge thread, not the main thread.
     */
    @JavascriptInterface
    public void show(String goodsId) {
        Intent intent = new Intent(activity,GoodDetails2.class);
        // The receiving screen must read the id under this exact key.
        intent.putExtra("pamas",goodsId);
        activity.startActivity(intent);
    }
}
