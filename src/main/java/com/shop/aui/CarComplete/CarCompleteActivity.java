/*
 * Pairs the CarComplete view contract with BaseActivity and supplies a new CarCompletePresenter
 * from createPresenter; its layout id, lifecycle hooks, context and dialog methods carry no
 * behaviour of their own.
 */
package com.shop.aui.CarComplete;

import android.content.Context;

import com.shop.main.BaseActivity;

public class CarCompleteActivity extends BaseActivity<CarCompleteContract.ICarCompleteView, CarCompletePresenter<CarCompleteContract.ICarCompleteView>> implements CarCompleteContract.ICarCompleteView {
    @Override
    public int setViewid() {
        return 0;
    }

    @Override
    protected CarCompletePresenter createPresenter() {
        return new CarCompletePresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
