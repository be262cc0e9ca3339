/*
 * Carries the profile page's requests between the view and PersonModel. Each method reads its
 * input from the view, shows the dialog and hands the model a callback; replies arrive in onError
 * or onComplete2, and onComplete is left empty. The view is fetched from reference again before
 * every use, since it may be gone by the time a reply arrives. A successful upload calls setUrl on
 * the view, which in turn calls editPersonHead, so the two requests run one after the other.
 */
package com.shop.aui.personMess;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanUserInfo;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonPresenter<T extends PersonMessContract.IPersonMessView> extends BasePresenter<PersonMessContract.IPersonMessView> implements PersonMessContract.IPersonMessPresenter {
    PersonMessContract.IPersonMessModel model = new PersonModel();
    /**
     * Taken from the view before a request and reused by the getUserInfo callback for parsing.
     */
    Context context;
    private String url;
    private String path;

    @Override
    public void upImg() {
        if (reference.get() != null) {
            // path is read from the view at call time, so the view must set it before calling
            // upImg.
            path = reference.get().getPath();
            reference.get().showDialog();
            model.upImg(path, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    String imgPath;
                    Log.i("tag", result);
                    try {
                        // Expects {"data":[{"imgPath": ...}]} and takes the first element. A
                        // missing key or an empty array lands in the catch, which hides the dialog
                        // and says so; the head image stays unchanged.
                        JSONObject obj = new JSONObject(result);
                        JSONArray array = obj.getJSONArray("data");
                        imgPath = array.getJSONObject(0).getString("imgPath");
                        if (reference.get() != null) {
                            // setUrl caches and shows the image and then starts editPersonHead,
                            // whose reply hides the dialog; this success path does not hide it
                            // itself.
                            reference.get().setUrl(imgPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (reference.get() != null) {
                            reference.get().hideDialog();
                            reference.get().showErrorMess("头像上传失败");
                        }
                    }
                }
            });

        }
    }

    @Override
    public void editPersonHead() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            // The view assigns url in setUrl just before calling here.
            url=reference.get().getUrl();
            reference.get().showDialog();
            model.editPersonHead(url,context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    // The reply body is only logged; any answer that reaches onComplete2 counts as
                    // success.
                    Log.i("tag", result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                    }
                }
            });

        }
    }

    @Override
    public void getUserInfo() {
        if (reference.get()!=null) {
            context=reference.get().getContext();
            reference.get().showDialog();
            model.getUserInfo(context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    // The dialog is hidden before parsing, so it closes even when parsing fails.
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                    }
                    Log.i("tag", result);
                    BeanUserInfo userInfo;
                    try {
                        // JsonUtil turns the reply into a BeanUserInfo using the stored context. A
                        // null result or an exception leaves the page unchanged, and the exception
                        // is only printed.
                        userInfo= JsonUtil.getJsonSource2(result,context,BeanUserInfo.class);
                        if (userInfo!=null&&reference.get()!=null){
                            reference.get().hideDialog();
                            reference.get().setUserInfo(userInfo);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.i("tag", result);
                }
            });
        }
    }
}
