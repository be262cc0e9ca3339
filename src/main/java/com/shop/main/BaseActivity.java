/*
 * A subclass supplies its layout id, its presenter and the setup and teardown hooks; the presenter
 * lives from onCreate to onDestroy, and destroyResouce runs before the presenter lets go of the
 * view, so teardown can still reach it through the presenter.
 */
package com.shop.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of the MVP screens: lays out setViewid(), attaches the presenter, then initData().
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends FragmentActivity {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setViewid());
        presenter = createPresenter();
        // The unchecked cast holds only if the subclass implements V; attaching before initData
        // lets requests started there already reach the view.
        presenter.attachView((V) this);
        initData();
    }

    @Override
    protected void onDestroy() {
        destroyResouce();
        presenter.detachView();
        super.onDestroy();
    }

    protected void toast(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }

    protected abstract P createPresenter();

    public abstract int setViewid();

    public abstract void initData();

    public abstract void requestData();

    public abstract void destroyResouce();
}
