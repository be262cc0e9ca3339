/*
 * Validates what the view reports, passes it to the model, and turns the model's callbacks into
 * view updates. Each method first checks that the view is still available through reference, then
 * reads the current context and phone number and rejects an empty or malformed number with a toast
 * before it calls the model. Answers arrive through onComplete2 with the raw result or through
 * onError with a message. The callbacks check the view again, since it may be gone by then.
 */
package com.shop.aui.login;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.shop.bean.BeanLoginInfo;
import com.shop.bean.BeanUserInfo;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.JsonUtil;

public class LoginPresenter<T extends LoginContract.IloginView> extends BasePresenter<T> implements LoginContract.IloginPresenter {
    private LoginContract.IloginModel iloginModel;
    /**
     * Inputs are kept in fields, not locals; callbacks read contexts from here, so a later request
     * replaces the context that an earlier, unfinished callback uses.
     */
    private String phoneNum;
    private String code;
    private String password;
    private String visitCode;
    private Context contexts;
    private BeanLoginInfo loginInfo;

    public LoginPresenter() {
        this.iloginModel = new LoginModel();
    }

    @Override
    public void login(int tag) {
        if (reference.get() != null) {
            String text = "";
            // The dialog is shown before validation, so each early return below must hide it
            // again.
            contexts = reference.get().getContext();
            phoneNum = reference.get().getPhoneNum();
            reference.get().showDialog();
            if (TextUtils.isEmpty(phoneNum)) {
                Toast.makeText(contexts, "输入的手机号不能为空", Toast.LENGTH_SHORT).show();
                reference.get().hideDialog();
                return;
            } else if (!ConfigureUtils.isMobileNo(phoneNum)) {
                Toast.makeText(contexts, "手机号格式输入错误，请检查", Toast.LENGTH_SHORT).show();
                reference.get().hideDialog();
                return;
            } else {
                // tag 0 sends the SMS code as text and also reads the visit code; tag 1 sends the
                // password; for any other tag text stays empty.
                if (tag == 0) {
                    code = reference.get().getLoginCode();
                    // Only tag 0 refreshes visitCode; for tag 1 the model receives whatever the
                    // field last held, which is null before any code login.
                    visitCode = reference.get().getVisitCode();
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(contexts, "输入的验证码不能为空", Toast.LENGTH_SHORT).show();
                        reference.get().hideDialog();
                        return;
                    } else {
                        text = code;
                    }
                } else if (tag == 1) {
                    password = reference.get().getPassWord();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(contexts, "密码不能为空", Toast.LENGTH_SHORT).show();
                        reference.get().hideDialog();
                        return;
                    } else {
                        text = password;
                    }
                }
                //请求登陆
                iloginModel.login(tag, phoneNum, text, visitCode, contexts, new GetDataCallBack() {
                    // Does nothing; this presenter acts only on onComplete2 and onError.
                    @Override
                    public void onComplete(Respone respone) {

                    }

                    @Override
                    public void onError(String mess) {
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                            reference.get().showErrorMess(mess);
                        }
                    }

                    @Override
                    public void onComplete2(String result) {
                        // The dialog is hidden before parsing, so a parse failure leaves no
                        // loading dialog on screen but also shows no message.
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                        }
                        BeanUserInfo beanUserInfo = null;
                        try {
                            // Parses the result into BeanUserInfo, saves it through the model, and
                            // only then calls turn, which closes the screen; an exception at
                            // either step skips turn and is only printed.
                            beanUserInfo = JsonUtil.getJsonSource2(result, contexts, BeanUserInfo.class);

                            iloginModel.saveUserInfo(contexts, beanUserInfo);

                            if (reference.get() != null) {
                                reference.get().turn();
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
    public void getResetPass() {

        // Unlike login, this path shows no dialog, so its validation failures only toast; onError
        // still calls hideDialog, which the view allows even on a dialog never shown.
        if (reference.get() != null) {
            contexts = reference.get().getContext();
            phoneNum = reference.get().getPhoneNum();
            if (TextUtils.isEmpty(phoneNum)) {
                Toast.makeText(contexts, "输入的手机号不能为空", Toast.LENGTH_SHORT).show();
            } else if (!ConfigureUtils.isMobileNo(phoneNum)) {
                Toast.makeText(contexts, "手机号格式输入错误，请检查", Toast.LENGTH_SHORT).show();
            } else {
                code = reference.get().getResetCode();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(contexts, "输入的验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    iloginModel.getResetPass(phoneNum, code, contexts, new GetDataCallBack() {
                        @Override
                        public void onComplete(Respone respone) {

                        }

                        @Override
                        public void onError(String mess) {
                            if (reference.get() != null) {
                                reference.get().hideDialog();
                                reference.get().showErrorMess(mess);
                            }
                        }

                        @Override
                        public void onComplete2(String result) {
                            try {
                                // Success is reported through showErrorMess, the view's only
                                // message channel; a result that isCodeSuccess2 rejects produces
                                // nothing here.
                                if (JsonUtil.isCodeSuccess2(result, contexts)) {
                                    if (reference.get() != null) {
                                        reference.get().showErrorMess("密码重置成功，请注意查收短信");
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

    }

    @Override
    public void getLoginCode(int tag) {
        if (reference.get() != null) {
            contexts = reference.get().getContext();
            phoneNum = reference.get().getPhoneNum();
            // Shown before validation and again just before the request; both early returns hide
            // it.
            reference.get().showDialog();
            if (TextUtils.isEmpty(phoneNum)) {
                Toast.makeText(contexts, "输入的手机号不能为空", Toast.LENGTH_SHORT).show();
                reference.get().hideDialog();
                return;
            } else if (!ConfigureUtils.isMobileNo(phoneNum)) {
                Toast.makeText(contexts, "手机号格式输入错误，请检查", Toast.LENGTH_SHORT).show();
                reference.get().hideDialog();
                return;
            }
            reference.get().showDialog();
            // tag is the caller's choice (1 for code login, 2 for reset) and goes only to the
            // model; it has no effect on which phone field was read.
            iloginModel.getLoginCode(tag, phoneNum, contexts, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {

                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                    try {
                        // On success the string from JsonUtil.getString2 goes to getLoginCodeCom,
                        // which starts the countdown or fills the reset code, depending on the
                        // view's current panel.
                        if (JsonUtil.isCodeSuccess2(result, contexts)) {
                            Toast.makeText(contexts, "验证码发送成功，请注意查收", Toast.LENGTH_SHORT).show();
                            if (reference.get() != null) {
                                reference.get().getLoginCodeCom(JsonUtil.getString2(result));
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
