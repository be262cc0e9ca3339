/*
 * Like JSKit but held by OrderListDetailActivity: show opens GoodDetails2 with the given id, the
 * other two do nothing.
 */
package com.shop.bean;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.shop.aui.goodDetails.GoodDetails2;
import com.shop.aui.orderListDetail.OrderListDetailActivity;

public class JSKit3 {

    private Gson gson;
    private String path;

    private OrderListDetailActivity activity;

    public JSKit3(OrderListDetailActivity activity) {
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
        // Same key JSKit uses, so GoodDetails2 gets the id the same way from either caller.
        intent.putExtra("pamas",goodsId);
        activity.startActivity(intent);
    }
}
