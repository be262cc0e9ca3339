/*
 * Fetches one page of cars for the attached view. getCarList reads the page, sort and category
 * from the view and asks the model, then parses the response and passes it to setListData.
 */
package com.shop.aui.carType;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanCarInfo;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class CarTypePresenter<T extends CarTypeContract.ICarTypeView> extends BasePresenter<CarTypeContract.ICarTypeView> implements CarTypeContract.ICarTypePresenter {
    Context context;
    CarTypeContract.ICarTypeModel model;
    int index;
    private String carSort;
    private String catalogId;
    public CarTypePresenter(){
        model = new CarTypeModel();
    }

    @Override
    public void getCarList() {
        // With no view attached nothing is requested; the view is checked again in each callback
        // because it may be gone when the response arrives.
        if(null!=reference.get()){
            context = reference.get().getContext();
            index = reference.get().getIndex();
            carSort = reference.get().getCarSort();
            catalogId = reference.get().getCatalogId();
            model.getCarList(context, index, carSort, catalogId, new GetDataCallBack() {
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
                    Log.i("tag",result);
                    try {
                        // Parsed with the context captured at request time; a parse failure is
                        // only printed, and setListData is not called.
                        BeanCarInfo data = JsonUtil.getJsonSource2(result,context, BeanCarInfo.class);
                        if(reference.get()!=null){
                            reference.get().setListData(data);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
