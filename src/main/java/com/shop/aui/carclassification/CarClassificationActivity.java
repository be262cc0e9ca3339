package com.shop.aui.carclassification;

import android.content.Context;

import com.jalsatro.shop.R;
import com.shop.bean.BeanClass;
import com.shop.main.BaseActivity;

import java.util.ArrayList;

/**
 * Car class screen. The presenter comes from createPresenter, and the class list reaches the
 * screen through setClassData.
 */
public class CarClassificationActivity extends BaseActivity<CarClassificationContract.ICarClssView, CarClassificationPresenter<CarClassificationContract.ICarClssView>> implements CarClassificationContract.ICarClssView {
    @Override
    protected CarClassificationPresenter<CarClassificationContract.ICarClssView> createPresenter() {
        return new CarClassificationPresenter<>();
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
    public void showErrorMess(String mess) {

    }

    @Override
    public void setClassData(ArrayList<BeanClass> list) {

    }

    @Override
    public int setViewid() {
        return R.layout.activity_carclass;
    }

    @Override
    public void initData() {
        // Starts the car class request. The result comes back through setClassData.
        presenter.getCarClass();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}
