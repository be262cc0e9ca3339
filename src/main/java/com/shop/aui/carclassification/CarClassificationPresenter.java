/*
 * Loads car categories from CarClassificationModel and passes the parsed list to the attached
 * view. It reads the view's Context before the request because the JSON parser takes it. It checks
 * the view reference again in the callback, since the view can be gone by the time the reply
 * arrives.
 */
package com.shop.aui.carclassification;

import android.content.Context;

import com.shop.bean.BeanClass;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

import java.util.ArrayList;

public class CarClassificationPresenter<T extends CarClassificationContract.ICarClssView> extends BasePresenter<CarClassificationContract.ICarClssView> implements CarClassificationContract.ICarClassPresenter {
    CarClassificationContract.ICarClassModel model = new CarClassificationModel();
    Context context;

    @Override
    public void getCarClass() {
        if (reference.get() == null) {
            return;
        } else {
            context = reference.get().getContext();
            // Only onComplete2 acts on the reply; onComplete and onError have empty bodies, so no
            // view method runs for them.
            model.getCarClass(new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {

                }

                @Override
                public void onComplete2(String result) {
                    try {
                       // If parsing throws, the stack trace is printed and setClassData is not
                       // called.
                       ArrayList<BeanClass> list = JsonUtil.getJsonSourceList2(result,BeanClass.class,context);
                        if (reference.get() != null)
                        reference.get().setClassData(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

    }
}
