/*
 * Bridges the activity and SearchAddModel. Each operation first checks that the view reference is
 * still present, takes the context and inputs from the view, and calls the model. In the callback
 * it parses the string reply with JsonUtil and hands the result back to the view if the view is
 * still there. Parse failures are printed and swallowed, so the view then gets no call.
 */
package com.shop.aui.searchAdd;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanAddress;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

import java.util.ArrayList;

public class SearchAddPresenter<T extends SearchAddContract.ISearchAddView> extends BasePresenter<SearchAddContract.ISearchAddView> implements SearchAddContract.ISearchAddPresenter{
    SearchAddContract.ISearchAddModel  model = new SearchAddModel();
    Context context ;
    String add;
    String addDetail;
    @Override
    public void getAddList() {
        if(reference.get()!=null){
            context = reference.get().getContext();
            // Only onComplete2 and onError act here; a model error reaches the view as a message.
            model.getAddList(context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag", result);
                    try {
                        ArrayList<BeanAddress> list =
                                JsonUtil.getJsonSourceList2(result,BeanAddress.class,context);
                        if(reference.get()!=null){
                            reference.get().getAddListData(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public void saveAdd() {
        if(reference.get()!=null){
            context = reference.get().getContext();
            // Title and detail are read at call time, so the activity must set them before calling
            // saveAdd, as its row clicks do.
            add = reference.get().getAdd();
            addDetail = reference.get().getAddDetail();
            model.saveAdd(add, addDetail,  context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {

                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag", result);
                    try {
                        // addCom runs only when JsonUtil judges the reply code a success; any
                        // other reply leaves the view unchanged.
                        if( JsonUtil.isCodeSuccess2(result,context)){
                            if(reference.get()!=null){
                                reference.get().addCom();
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
