/*
 * Validates and submits the edit-address form. EditAddress reads every value from the attached
 * view and checks them in a fixed order. It calls the model only when all checks pass, and a
 * successful reply closes the screen through finishActivity.
 */
package com.shop.aui.editAddress;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.JsonUtil;

public class EditAddressPresenter<T extends EditAddressContract.IEditAddressView> extends BasePresenter<EditAddressContract.IEditAddressView> implements EditAddressContract.IEditAddressPresenter {
    /**
     * These fields cache the values last read from the view; each call to EditAddress overwrites
     * all of them before using them.
     */
    String province,city,region,name,phone,aire,address,addId;
    Context context;
    EditAddressContract.IEditAddressModel model = new EditAddressModel();
    @Override
    public void EditAddress() {
        // reference comes from BasePresenter; when get() returns null no view is attached, and
        // then nothing is read, checked or sent.
        if(reference.get()!=null){
            context = reference.get().getContext();
            name = reference.get().getName();
            phone = reference.get().getPhone();
            aire = reference.get().getAire();
            address = reference.get().getAddress();
            addId = reference.get().getAddId();
            province = reference.get().getProvince();
            city = reference.get().getCity();
            region= reference.get().getRegion();
            // The checks run in order and only the first one that fails shows a toast; the request
            // is sent only when all of them pass. Province and region are not checked, because one
            // picker result leaves them empty on purpose.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(context, "收货人姓名不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(phone)) {
                Toast.makeText(context, "收货人手机号不能为空", Toast.LENGTH_SHORT).show();
            } else if (!ConfigureUtils.isMobileNo(phone)) {
                Toast.makeText(context, "手机号格式输入错误，请检查", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(city)) {
                Toast.makeText(context, "请选择省市区", Toast.LENGTH_SHORT).show();
            } else if(TextUtils.isEmpty(address)){
                Toast.makeText(context, "详细地址不能为空", Toast.LENGTH_SHORT).show();
            }else{
                // The callback below reuses the context captured above when it checks the reply.
                model.EditAddress(province,city,region,addId,name,phone,aire,address, context, new GetDataCallBack() {
                    @Override
                    public void onComplete(Respone respone) {

                    }

                    @Override
                    public void onError(String mess) {
                        reference.get().showErrorMess(mess);
                    }

                    @Override
                    public void onComplete2(String result) {
                        try {
                            // isCodeSuccess2 judges the raw reply, and the screen closes only when
                            // it reports success. Any exception thrown while checking is printed
                            // and the screen stays open.
                            if (JsonUtil.isCodeSuccess2(result, context)) {
                                reference.get().finishActivity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

    }
}
