/*
 * Same three script-callable methods as JSKit, bound to a GoodDetails2 screen; every body is
 * empty, so script calls return without effect.
 */
package com.shop.bean;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.shop.aui.goodDetails.GoodDetails2;

public class JSKit2 {

    private Gson gson;
    private String path;

    private GoodDetails2 activity;

    public JSKit2(GoodDetails2 activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void goProduct() {
    }

    @JavascriptInterface
    public void getGoodsId(String goodsId) {
    }

    @JavascriptInterface
    public void show(String goodsId) {

    }
}
