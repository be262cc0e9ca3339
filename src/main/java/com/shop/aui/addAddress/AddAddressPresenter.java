/*
 * Validates the add-address form and submits it. saveAdd copies every value from the attached view
 * into fields, stops at the first failed check with a toast, and otherwise passes the values to
 * the model. A reply with a success code closes the screen through finishActivity, and a network
 * error is shown through showErrorMess. Nothing happens if no view is attached.
 */
package com.shop.aui.addAddress;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.JsonUtil;

public class AddAddressPresenter <T extends AddAddressContract.IAddAddressView> extends BasePresenter<AddAddressContract.IAddAddressView> implements AddAddressContract.IAddAddressPresenter {
    AddAddressContract.IAddAddressModel model = new AddAddressModel();
    Context context;
    String name;//姓名
    String phone;//电话
    String aiar;//地址
    String detail;//详情
    String tag;//标签
    String province;//省
    String city;//市
    String region;//区
    @Override
    public void saveAdd() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            name = reference.get().getName();
            phone = reference.get().getPhone();
            aiar = reference.get().getAiar();
            detail = reference.get().getDetail();
            tag = reference.get().getTag();
            province=reference.get().getProvince();
            city=reference.get().getCity();
            region=reference.get().getRegion();
            // Checks run in the order name, phone presence, phone format, city, detail, so only
            // the first problem is reported. Province and region are not checked, which lets
            // through the picker case that blanks both.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(context, "收货人姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(context, "收货人联系电话不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ConfigureUtils.isMobileNo(phone)) {
                Toast.makeText(context, "手机号格式错误，请检查", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(city)) {
                Toast.makeText(context, "请选择省市区", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(detail)) {
                Toast.makeText(context, "详细地址不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            model.saveAdd(province, city, region,name, phone, aiar, detail, tag, context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String respone) {
                    try {
                        // Only a reply that JsonUtil.isCodeSuccess2 accepts closes the screen. Any
                        // other reply, or an exception thrown while checking it, ends with at most
                        // a printed stack trace.
                        if (JsonUtil.isCodeSuccess2(respone,context)){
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
