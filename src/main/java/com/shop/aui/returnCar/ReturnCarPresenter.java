/*
 * Collects the return inputs from the view and checks them. An empty name, an empty or badly
 * formed phone, or an empty time is rejected with a toast; otherwise the inputs go to
 * ReturnCarModel. When the reply arrives, returnFinish is called on the view only if
 * JsonUtil.isCodeSuccess2 accepts it, and a network error is shown through showErrorMess.
 */
package com.shop.aui.returnCar;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.JsonUtil;

public class ReturnCarPresenter<T extends ReturnCarContract.IReturnCarView> extends BasePresenter<ReturnCarContract.IReturnCarView>implements ReturnCarContract.IReturnCarPresenter {
    private Context context;
    private String orderId;
    private String name;
    private String phone;
    private String time;
    private String address;
    private String lon;
    private  String lat;
    ReturnCarContract.IReturnCarModel model=new ReturnCarModel();
    @Override
    public void returnCar() {
        if(null!=reference.get()){
           context=reference.get().getContext();
            orderId=reference.get().getOrderId();
            name=reference.get().getName();
            phone=reference.get().getPhone();
            time=reference.get().getTime();
            address=reference.get().getAdd();
            lat=reference.get().getLat();
            lon=reference.get().getLong();
            // Checks run in order, and the first failure shows its toast and returns before any
            // request is made, so only one message appears per tap.
            if(TextUtils.isEmpty(name)){
                Toast.makeText(context,"请输入还车人姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(phone)){
                Toast.makeText(context,"请输入还车人电话", Toast.LENGTH_SHORT).show();
                return;
            }
            // The format check comes after the empty check, so an empty phone gets the entry
            // prompt rather than the format error.
            if(!ConfigureUtils.isMobileNo(phone)){
                Toast.makeText(context,"电话格式输入错误", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(time)){
                Toast.makeText(context,"请选择还车时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Address and coordinates are passed as the view returns them; the model puts lat
            // under backLatitude and lon under backLongitude.
            model.returnCar(address,lat,lon,context, orderId, name, phone, time, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if(null!=reference.get()){
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try{
                        // context is read from the field when the reply arrives, so it is the
                        // context from the latest returnCar call.
                        if(JsonUtil.isCodeSuccess2(result,context)){
                            if(null!=reference.get()){
                                reference.get().returnFinish();
                            }
                        }
                    }catch (Exception e){
                        // An exception while judging the reply is printed and dropped, and the
                        // screen stays open.
                        e.printStackTrace();
                    }

                }
            });
        }

    }
}
