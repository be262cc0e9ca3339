/*
 * Fetches home-screen data through HomeModel and hands the parsed BeanHome to the view if it is
 * still attached. The view is read fresh from reference in every callback branch, so a view that
 * went away during the request is skipped rather than touched.
 */
package com.shop.fui.home;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanHome;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class HomePresenter<T extends HomeContract.IHomeView> extends BasePresenter<T> implements HomeContract.IHomePresenter {
    HomeContract.IHomeModel model = new HomeModel();
    Context context;

    @Override
    public void getData() {
        if(reference.get()!=null){
           // The Context is kept in a field because the callback later hands it to the JSON
           // parser.
           context = reference.get().getContext();
          model.getData(context, new GetDataCallBack() {
              @Override
              public void onComplete(Respone respone) {

              }

              @Override
              public void onError(String mess) {
                  if(reference.get()!=null){
                      reference.get().hideDialog();
                      reference.get().showErrorMess(mess);
                  }

              }

              @Override
              public void onComplete2(String result) {
                  Log.i("tag",result);
                  if(reference.get()!=null){
                      reference.get().hideDialog();
                  }
                  // The dialog is hidden before parsing, so a parse failure, which is only
                  // printed, still leaves the screen unblocked.
                  try {
                      BeanHome respone= JsonUtil.getJsonSource2(result,context,BeanHome.class);
                      if(respone!=null){
                          if(reference.get()!=null){
                              reference.get().setHomeData(respone);
                              reference.get().hideDialog();
                          }
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          });

        }

    }
}
