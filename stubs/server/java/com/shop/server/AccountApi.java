/*
 * Stand-in API server: SMS codes, login, password reset, the home page and the user's info.
 */
package com.shop.server;

import com.alibaba.fastjson.JSONObject;

class AccountApi {

    static void register(ApiServer server) {
        server.route("api/mobileCode/getMobileCode", AccountApi::getMobileCode);
        server.route("api/login/login", AccountApi::login);
        server.route("api/user/resetPassword", AccountApi::resetPassword);
        server.route("api/home/index", (request, store) -> ApiServer.ok(store.object("home")));
        server.route("api/user/findUserInfo", AccountApi::findUserInfo);
    }

    /** Sends a code to the phone; the code is also the answer's data (the reset panel fills it in). */
    private static String getMobileCode(JSONObject request, Store store) {
        String phone = request.getString("phone");
        if (phone == null || phone.isEmpty()) {
            return ApiServer.fail("手机号不能为空");
        }
        return ApiServer.ok(store.sendCode(phone));
    }

    /** type "0": the code is the SMS code (a new phone gets an account); type "1": the password. */
    private static String login(JSONObject request, Store store) {
        String phone = request.getString("phone");
        String code = request.getString("code");
        JSONObject user = store.find("users", "phone", phone);
        if ("1".equals(request.getString("type"))) {
            if (user == null || user.getString("password") == null || !user.getString("password").equals(code)) {
                return ApiServer.fail("手机号或密码错误");
            }
        } else {
            if (!store.checkCode(phone, code)) {
                return ApiServer.fail("验证码错误");
            }
            if (user == null) {
                user = newUser(phone, store);
            }
        }
        user.put("token", store.newToken());
        return ApiServer.ok(userInfo(user));
    }

    /** Checks the reset code, then sets a new password and sends it to the phone by SMS. */
    private static String resetPassword(JSONObject request, Store store) {
        String phone = request.getString("phone");
        JSONObject user = store.find("users", "phone", phone);
        if (user == null) {
            return ApiServer.fail("该手机号未注册");
        }
        if (!store.checkCode(phone, request.getString("code"))) {
            return ApiServer.fail("验证码错误");
        }
        String password = String.valueOf(10000000 + (long) (Math.random() * 90000000));
        user.put("password", password);
        System.out.println("SMS to " + phone + ": new password " + password);
        return ApiServer.ok(null);
    }

    private static String findUserInfo(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        return user == null ? ApiServer.relogin() : ApiServer.ok(userInfo(user));
    }

    /** The user as BeanUserInfo reads it: every field but the password. */
    static JSONObject userInfo(JSONObject user) {
        JSONObject info = (JSONObject) user.clone();
        info.remove("password");
        return info;
    }

    private static JSONObject newUser(String phone, Store store) {
        JSONObject user = new JSONObject(true);
        user.put("userId", store.nextId());
        user.put("phone", phone);
        user.put("status", "1");
        user.put("authStatus", 2);
        user.put("driverStatus", 2);
        user.put("checkStatus", "2");
        user.put("level", 0);
        user.put("linkCount", 0);
        user.put("orderNum", 0);
        user.put("balance", 0);
        user.put("illegalAmount", 0);
        user.put("chargeAmount", 100);
        user.put("userType", 1);
        user.put("abailableInvoiceAmount", "0");
        user.put("image", "");
        store.list("users").add(user);
        return user;
    }
}
