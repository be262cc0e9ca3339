/*
 * Shows a web page inside the app and reuses the settings screen's view contract so that the
 * presenter base types fit; most of that contract's callbacks do nothing here. initData reads the
 * "title" and "url" extras from the starting intent, sets the header and loads the page.
 */
package com.shop.aui.WebDetail;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.aui.setting.SettingContract;
import com.shop.bean.BeanUpdate;
import com.shop.main.BaseActivity;

/**
 * Shows the web page given as "url", under the title given as "title".
 */
public class WebActivity extends BaseActivity<SettingContract.ISettingView, WebActivityPresenter<SettingContract.ISettingView>> implements SettingContract.ISettingView {
    private WebView web;

    @Override
    protected WebActivityPresenter<SettingContract.ISettingView> createPresenter() {
        return new WebActivityPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web = (WebView) findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links clicked in the page open in this same view instead
        // of being handed to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void showErrorMess(String errorMess) {
        // Errors reported through the contract are only shown as a toast.
        toast(errorMess);
    }

    @Override
    public void setUpdateMess(BeanUpdate update) {
    }

    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {
    }
}
