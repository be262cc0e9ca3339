/*
 * Loads, adds and deletes contacts for the attached view. Each action reads its inputs from the
 * view, shows the view's loading dialog, calls AddressModel, and then hides the dialog and reports
 * back when the reply arrives. Inputs are copied into the shared fields context, phone, name and
 * linkId before the request, so a later action overwrites them while an earlier one may still be
 * pending. Every view call inside a callback is guarded by a null check on reference.get(),
 * because the screen can be gone by the time the reply arrives.
 */
package com.shop.aui.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.shop.bean.BeanPerson;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.JsonUtil;

import java.util.ArrayList;

public class AddressPresenter<T extends AddressContract.IAddressView> extends BasePresenter<AddressContract.IAddressView> implements AddressContract.IAddressPresenter {
    AddressContract.IAddreeModel model = new AddressModel();
    Context context;
    String phone;
    String name;
    String linkId;

    /**
     * The parsed result replaces the view's whole list through setAddData, so each load is a full
     * refresh and not an appended page.
     */
    @Override
    public void getPersonList() {
        if (reference.get() == null) {
            return;
        } else {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.getPersonList(context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() == null){
                        return;
                    }else {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // On a parse exception the stack trace is printed and the dialog hidden.
                        ArrayList<BeanPerson> list = JsonUtil.getJsonSourceList2(result, BeanPerson.class, context);
                        if (reference.get() == null){
                            return;
                        }else {
                            reference.get().setAddData(list);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                        }
                    }
                }
            });

        }
    }

    @Override
    public void addPerson() {
        if (reference.get() == null){
            return;
        }else {
            context = reference.get().getContext();
            // On the contacts screen these values are filled from the picked contact just before
            // addPerson is called; a null value fails the TextUtils.isEmpty check.
            phone = reference.get().getPhone();
            name = reference.get().getName();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(context, "手机号为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!ConfigureUtils.isMobileNo(phone)) {
                    Toast.makeText(context, "手机号格式错误，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (TextUtils.isEmpty(name)){
                Toast.makeText(context, "联系人姓名为空", Toast.LENGTH_SHORT).show();
                return;
            }
            reference.get().showDialog();
            // The request goes out only after all three checks pass.
            model.addPerson(phone, name, context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() == null){
                        return;
                    }else {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // When isCodeSuccess2 returns false, it has toasted the message and only
                        // hideDialog runs.
                        if (JsonUtil.isCodeSuccess2(result, context)) {
                            if (reference.get() == null) {
                                return;
                            } else {
                                reference.get().hideDialog();
                                // setAddFinish runs only after the reply carries a success code.
                                reference.get().setAddFinish();
                            }
                        } else if (reference.get() != null) {
                            reference.get().hideDialog();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        }

    }

    @Override
    public void delPerson() {
        if (reference.get() == null){
            return;
        }else {
            context = reference.get().getContext();
            // The id is whatever the view stored for deletion; the long-press handler sets it just
            // before calling delPerson.
            linkId = reference.get().getAddId();
            reference.get().showDialog();
            model.delPerson(linkId, context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() == null){
                        return;
                    }else {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // Only a success code removes the row on the view side. Otherwise the
                        // dialog is hidden and the row stays.
                        if (JsonUtil.isCodeSuccess2(result, context)) {
                            if (reference.get() == null) {
                                return;
                            } else {
                                reference.get().hideDialog();
                                reference.get().delCom();
                            }
                        } else if (reference.get() != null) {
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        }

    }
}
