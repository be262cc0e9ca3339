/*
 * Base for the tab pages, each backed by a presenter; a page's view can be destroyed and rebuilt
 * while the fragment lives on, and each rebuild makes and attaches a fresh presenter, so the setup
 * in initView and initData repeats with it.
 */
package com.shop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the tab pages: inflates setViewId(), attaches the presenter, then initView and initData;
 * destoryResouce() runs each time the view is destroyed.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(setViewId(), container, false);
        presenter = createPresenter();
        presenter.attachView((V) this);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destoryResouce();
        presenter.detachView();
    }

    protected void toast(String mess) {
        Toast.makeText(getActivity(), mess, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the screen of class cls from this page's activity, so a caller needs no Intent of its
     * own.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected abstract P createPresenter();

    public abstract int setViewId();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void destoryResouce();
}
