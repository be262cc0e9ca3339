/*
 * Groups the home screen's model, presenter and view contracts: the presenter starts a fetch, the
 * model answers through a callback, and the view shows data, errors and loading state.
 */
package com.shop.fui.home;

import android.content.Context;

import com.shop.bean.BeanHome;
import com.shop.it.GetDataCallBack;

public class HomeContract {

    public  interface IHomeModel{
         void getData(Context context,GetDataCallBack dataCallBack);
    }

    public interface IHomePresenter{
        void getData();
    }

    public interface IHomeView{
        Context getContext();
        void showDialog();

        void hideDialog();
        void setHomeData( BeanHome beanHome);
        void showErrorMess(String mess);
    }


}
