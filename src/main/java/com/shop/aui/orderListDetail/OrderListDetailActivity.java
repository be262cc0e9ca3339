/*
 * Shows an order's detail as a web page and links that page to native screens. initData binds the
 * views, reads the order, its id and a status from the intent, configures the WebView and loads
 * the page. Once an https page finishes loading, the order id and the stored token are passed to
 * the page's getOrderId function. Links that the page opens go to native screens instead of
 * loading in place. The buttons close the screen, ask the presenter to confirm receipt, or open
 * after-sale.
 */
package com.shop.aui.orderListDetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.WebDetail.WebActivity;
import com.shop.aui.afterSale.AfterSaleActivity;
import com.shop.aui.goodEvaluation.GoodEvaluationActivity;
import com.shop.bean.BeanOrderList;
import com.shop.bean.JSKit3;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;

public class OrderListDetailActivity extends BaseActivity<OrderListDetailContract.IOrderListView,OrderListDetailPresenter<OrderListDetailContract.IOrderListView>>
        implements OrderListDetailContract.IOrderListView {
    @Bind(R.id.tv_title)
     TextView tvTitle;
    @Bind(R.id.web)
    WebView web;
    private int status;
    private BeanOrderList order;
    private String orderId;
    private JSKit3 js;
    @Override
    protected OrderListDetailPresenter<OrderListDetailContract.IOrderListView> createPresenter() {
        return new OrderListDetailPresenter<OrderListDetailContract.IOrderListView>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_orderlistdetail;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initData() {
        // js is created before ButterKnife.bind. The bind has to come before the setText below,
        // because tvTitle is null until then.
        js = new JSKit3(this);
        ButterKnife.bind(this);
        tvTitle.setText("待发货");
        // The field's own value, 0 until it is set, serves as the default when the intent carries
        // no status.
        status = getIntent().getIntExtra("status",status);
        order = (BeanOrderList) getIntent().getSerializableExtra("info");
        orderId = getIntent().getStringExtra("id");
        web.setWebViewClient(new android.webkit.WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only https pages receive the call. For orderId "42" and token "abc", the page
                // runs getOrderId("42,abc").
                if (url.startsWith("https://")) {
                    String token = orderId+","+ SpUtil.getToken(OrderListDetailActivity.this);
                    view.loadUrl("javascript:getOrderId(\"" + token + "\")");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i("tag",url);
                // A URL ending in "star" opens the evaluation screen with the order, and every
                // other URL opens in WebActivity. Returning true stops this WebView from loading
                // the URL itself.
                if(url.endsWith("star")){
                    Intent i = new Intent(OrderListDetailActivity.this, GoodEvaluationActivity.class);
                    i.putExtra("info",order);
                    startActivity(i);
                }else{
                    Intent intent = new Intent(OrderListDetailActivity.this, WebActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }



                return true;
            }

        });
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setAllowFileAccess(true);


        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setAllowContentAccess(true);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebChromeClient(new WebChromeClient());
        // Page scripts reach the JSKit3 instance under the name "app".
        web.addJavascriptInterface(js, "app");
        // setMixedContentMode exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21){
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        new android.webkit.WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        String url = "https://test.shop.example/waitOrder.html";

        web.loadUrl(url);
    }

    /**
     * The presenter's confirm reads this value, and a null id makes confirm send nothing.
     */
    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showErrorMess(String mess) {

    }

    @OnClick({R.id.tv_confirm,R.id.tv_apply,R.id.back})
    public void click(View v){
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_confirm:
                presenter.confirm();
                break;
            case R.id.tv_apply:
                Intent i = new Intent(this, AfterSaleActivity.class);
                i.putExtra("info", order);
                startActivity(i);
                break;
        }

    }
}
