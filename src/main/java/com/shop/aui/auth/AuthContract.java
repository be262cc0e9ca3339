/*
 * Contracts for the account-binding screen. The view supplies the context, openId, Alipay account
 * and type, and shows the dialog, errors and results. The presenter starts the two requests. The
 * model performs them and answers through GetDataCallBack.
 */
package com.shop.aui.auth;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.it.GetDataCallBack;

public class AuthContract {
   public interface IAuthView {
       Context getContext();
       String getOpenId();
       String getAlipayAccount();
       int getType();
       void showErrorMess(String mess);
       void showDialog();
       void hideDialog();
       void bandSuccess(int type);
       void getUserInfo(BeanUserInfo userInfo);
   }
   public interface IAuthPresenter {
       void editPersonStatus();
       void upAliCode();
   }
   public interface IAuthModel {
       void editPersonStatus(String alipayAccount, String openId,int type, Context context, GetDataCallBack callBack);
       void upAliCode(String authCode, Context context, GetDataCallBack callBack);
   }

}
