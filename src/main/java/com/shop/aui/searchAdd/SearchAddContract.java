/*
 * Declares the three roles of the address-pick screen: the view supplies context and the picked
 * title and detail and receives results, the presenter offers load and save, and the model
 * performs both, reporting through a callback.
 */
package com.shop.aui.searchAdd;

import android.content.Context;

import com.shop.bean.BeanAddress;
import com.shop.it.GetDataCallBack;

import java.util.ArrayList;

public class SearchAddContract {
    public interface  ISearchAddView{
      Context getContext();
      void showDialog();
      void hideDialog();
      void showErrorMess(String mess);
      void addCom();
      void getAddListData(ArrayList<BeanAddress> list);
      String getAdd();
      String getAddDetail();
    }

   public interface  ISearchAddPresenter{
       void getAddList();
       void saveAdd();
    }
   public interface ISearchAddModel{
       void getAddList(Context context, GetDataCallBack getDataCallBack);
       void saveAdd(String title, String addDetail, Context context, GetDataCallBack dataCallBack);
   }
    }
