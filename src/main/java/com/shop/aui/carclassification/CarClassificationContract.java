/*
 * Declares the roles for the car-category screen: the presenter asks the model for data through a
 * GetDataCallBack and hands the parsed list to the view's setClassData.
 */
package com.shop.aui.carclassification;

import android.content.Context;

import com.shop.bean.BeanClass;
import com.shop.it.GetDataCallBack;

import java.util.ArrayList;

public class CarClassificationContract {
    public interface ICarClssView{
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void setClassData(ArrayList<BeanClass> list);
        Context getContext();
    }

    public interface ICarClassPresenter{
        void getCarClass();
    }

    public interface ICarClassModel{
        void getCarClass(GetDataCallBack callBack);
    }
}
