/*
 * Declares the three roles of the car-type list: the view supplies page, sort and category and
 * receives results, and the presenter reads those and calls the model, which reports back through
 * a GetDataCallBack.
 */
package com.shop.aui.carType;

import android.content.Context;

import com.shop.bean.BeanCarInfo;
import com.shop.it.GetDataCallBack;

public class CarTypeContract {

    public interface ICarTypeView{
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String mess);

        int getIndex();

        void setListData(BeanCarInfo data);

        String getCatalogId();

        String getCarSort();
    }

    public interface ICarTypePresenter{
        void getCarList();
    }

    public interface ICarTypeModel{
        void getCarList(Context context,int index,String carSort,String catalogId,GetDataCallBack call);
    }
}
