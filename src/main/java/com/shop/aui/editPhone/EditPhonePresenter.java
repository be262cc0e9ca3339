/*
 * Drives the two steps of changing the bound phone. getCode validates the number and asks the
 * model to send a verification code; changePhone validates the number and the code and asks the
 * model to apply the change. Each request shows the loading dialog before it starts. The dialog is
 * hidden on error, on success and on a failed reply, but only if the view is still attached.
 * Success is judged by JsonUtil.isCodeSuccess2 on the raw reply.
 */
package com.shop.aui.editPhone;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.JsonUtil;

public class EditPhonePresenter<T extends EditPhoneContract.IEditPhoneView> extends BasePresenter<T> implements EditPhoneContract.IEditPhonePresenter {
    private EditPhoneContract.IEditPhoneModel iEditPhoneModel = new EditPhoneModel();
    /**
     * These fields are refreshed from the view at the start of each action; the callbacks read
     * context from here.
     */
    private String phoneNum,code;
    private Context context;
    @Override
    public void getCode() {
        // When no view is attached, the request is skipped silently.
        if(reference.get()!=null){
            context = reference.get().getContext();
            phoneNum = reference.get().getPhone();
            if (TextUtils.isEmpty(phoneNum)) {
                Toast.makeText(context, "输入的手机号不能为空", Toast.LENGTH_SHORT).show();
            } else if (!ConfigureUtils.isMobileNo(phoneNum)) {
                Toast.makeText(context, "手机号格式输入错误，请检查", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is shown only after validation passes, so a rejected input never
                // leaves a dialog open.
                reference.get().showDialog();
                iEditPhoneModel.getCode(phoneNum, new GetDataCallBack() {
                    @Override
                    public void onComplete(Respone respone) {

                    }

                    @Override
                    public void onError(String mess) {
                        // The view is checked again here because the reply may arrive after the
                        // screen has gone.
                        if(reference.get()!=null){
                            reference.get().hideDialog();
                            reference.get().showErrorMess(mess);
                        }
                    }

                    @Override
                    public void onComplete2(String result) {
                        // The raw reply is logged under the tag "tag" before it is judged.
                        Log.i("tag",result);
                        try {
                            // The dialog is hidden in both branches; isCodeSuccess2 has already
                            // toasted a failure's message.
                            if (JsonUtil.isCodeSuccess2(result, context)) {
                                if(reference.get()!=null){
                                    // JsonUtil.getString2 extracts a value from the reply for
                                    // getCodeCom, which ignores it.
                                    reference.get().getCodeCom(JsonUtil.getString2(result));
                                    reference.get().hideDialog();
                                }
                            } else if(reference.get()!=null){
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

    @Override
    public void changePhone() {
        if(reference.get()!=null){
            context = reference.get().getContext();
            // The phone number is re-read and re-checked here, even though getCode already checked
            // it, because this step runs as a separate call.
            phoneNum = reference.get().getPhone();
            code = reference.get().getCode();
            if (TextUtils.isEmpty(phoneNum)) {
                Toast.makeText(context, "输入的手机号不能为空", Toast.LENGTH_SHORT).show();

            } else if (!ConfigureUtils.isMobileNo(phoneNum)) {
                Toast.makeText(context, "手机号格式输入错误，请检查", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(code)) {
                Toast.makeText(context, "输入的验证码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                reference.get().showDialog();
                iEditPhoneModel.changePhone(phoneNum,code, context, new GetDataCallBack() {
                    @Override
                    public void onComplete(Respone respone) {

                    }

                    @Override
                    public void onError(String mess) {
                        // The error is shown before the dialog is hidden, the reverse of the order
                        // used in getCode's error path.
                        if(reference.get()!=null){
                            reference.get().showErrorMess(mess);
                            reference.get().hideDialog();
                        }
                    }

                    @Override
                    public void onComplete2(String result) {
                        Log.i("tag", result);
                        try {
                            // On success updateCom saves and shows the new number and closes the
                            // popup; a failed reply only hides the dialog, and the popup stays
                            // open so the user can try again.
                            if (JsonUtil.isCodeSuccess2(result, context)) {
                                if(reference.get()!=null){
                                    reference.get().updateCom();
                                    reference.get().hideDialog();
                                }
                            } else if(reference.get()!=null){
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
}
