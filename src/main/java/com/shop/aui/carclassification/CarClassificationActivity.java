/*
 * Shows car categories fetched by the presenter and returns the tapped one to the calling screen.
 * initData asks the presenter for categories, and the presenter calls back setClassData, which
 * fills the list and attaches the tap handler. showDialog, hideDialog and showErrorMess do nothing
 * here, so no loading or error state is ever shown on this screen.
 */
package com.shop.aui.carclassification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanClass;
import com.shop.main.BaseActivity;

import java.util.ArrayList;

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
    public void setClassData(final ArrayList<BeanClass> list) {
        // Shows the categories; the chosen one goes back to the car list as its catalogId.
        ArrayList<String> names = new ArrayList<>();
        // Names are copied in list order, so a row's position is also the index of its BeanClass
        // in list; the click handler relies on that match.
        for (BeanClass beanClass : list) {
            names.add(beanClass.name);
        }
        ListView lvClass = (ListView) findViewById(R.id.lv_class);
        lvClass.setAdapter(new ArrayAdapter<>(this, R.layout.route_inputs, names));
        lvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list is final so the listener can read it later; the catalogId goes back with
                // RESULT_OK and the screen closes right after.
                setResult(RESULT_OK, new Intent().putExtra("catalogId", list.get(position).catalogId));
                finish();
            }
        });
    }

    @Override
    public int setViewid() {
        return R.layout.activity_carclass;
    }

    @Override
    public void initData() {
        presenter.getCarClass();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}
