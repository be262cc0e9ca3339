/*
 * Groups the three interfaces of the profile page: the activity implements the view,
 * PersonPresenter the presenter, and the model reports results through GetDataCallBack.
 */
package com.shop.aui.personMess;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.it.GetDataCallBack;

/**
 * 个人信息页
 */
public class PersonMessContract  {

    public interface IPersonMessView {
        void showDialog();

        void hideDialog();

        void showErrorMess(String mess);

        Context getContext();
        String getPath();
        String getUrl();
        void setUrl(String path);
        void setUserInfo(BeanUserInfo userInfo);
    }

    /**
     * Presenter methods take no arguments; each reads its input from the view through getPath,
     * getUrl or getContext.
     */
    public interface  IPersonMessPresenter{
        void upImg();
        void editPersonHead();
        void getUserInfo();
    }
    public interface IPersonMessModel {
        void  upImg(String path, GetDataCallBack callBack);
        void editPersonHead(String url, Context context, GetDataCallBack callBack);
        void getUserInfo(Context context,GetDataCallBack callBack);
    }
}
