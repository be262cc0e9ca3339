/*
 * Builds the login screen's requests and saves the logged-in user. Each request is a string map
 * with a millisecond timestamp, passed through RequestUtils.body and sent by RequestUtils.send to
 * the callback. None of these requests sends a token. saveUserInfo writes a successful login's
 * answer into SpUtil, and other models read the token back from there.
 */
package com.shop.aui.login;

import android.content.Context;

import com.shop.bean.BeanUserInfo;
import com.shop.it.GetDataCallBack;
import com.shop.utils.RequestUtils;
import com.shop.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by SMS code or password, the login and reset codes, and the password reset.
 */
public class LoginModel implements LoginContract.IloginModel {
    @Override
    public void login(int tag, String phoneNum, String code, String visitCode, Context contexts, GetDataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        params.put("code", code);
        params.put("visitCode", visitCode);
        // tag is sent as type, telling the server whether code holds an SMS code or a password.
        params.put("type", tag + "");
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().login(RequestUtils.body(params)), dataCallBack);
    }

    /**
     * Stores the logged-in user for the splash and every later call; a failed login hands in null,
     * which throws here, so the presenter does not go on.
     */
    @Override
    public void saveUserInfo(Context contexts, BeanUserInfo userInfo) {
        SpUtil.saveToken(contexts, userInfo.token);
        SpUtil.savePhoneNum(userInfo.phone, contexts);
        SpUtil.saveImageUrl(userInfo.image, contexts);
        SpUtil.saveOpenId(contexts, userInfo.openId);
        SpUtil.saveAliAccount(contexts, userInfo.alipayAccount);
        SpUtil.saveAuthStatus(contexts, userInfo.authStatus);
        SpUtil.saveDriverStatus(contexts, userInfo.driverStatus);
        SpUtil.saveUserType(userInfo.userType, contexts);
        // Only a status of exactly "1" stores the lock as true; null or any other value stores
        // false.
        SpUtil.saveLockStatus(contexts, "1".equals(userInfo.status));
        // The login flag is written last, after every other value is stored.
        SpUtil.saveLogin(contexts, true);
    }

    @Override
    public void getLoginCode(int tag, String phoneNum, Context contexts, GetDataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        // type tells which code is wanted, since the login and reset codes share this call.
        params.put("type", tag + "");
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().getCode(RequestUtils.body(params)), dataCallBack);
    }

    @Override
    public void getResetPass(String phoneNum, String code, Context contexts, GetDataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        // Only phone and code are sent; this request carries no new password.
        params.put("phone", phoneNum);
        params.put("code", code);
        params.put("timestamp", System.currentTimeMillis() + "");
        RequestUtils.send(RequestUtils.api().resetPass(RequestUtils.body(params)), dataCallBack);
    }
}
