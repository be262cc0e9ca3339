/*
 * Stand-in API server: the profile. Updating the user's own fields, changing the phone with an
 * SMS code, the emergency contacts, and the ID-card and driving-licence images.
 */
package com.shop.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

class ProfileApi {
    /**
     * BeanUserInfo fields the app changes here; the phone has its own endpoint, the ids and password
     * none, and balances, amounts and levels are not the app's to set.
     */
    private static final List<String> TEXT_FIELDS = Arrays.asList("alipayAccount", "openId", "visitCode", "image");
    private static final List<String> INT_FIELDS = Arrays.asList("authStatus", "driverStatus");

    static void register(ApiServer server) {
        server.route("api/user/updateUserInfo", ProfileApi::updateUserInfo);
        server.route("api/user/changeTelephone", ProfileApi::changeTelephone);
        server.route("api/link/selectLinkList", ProfileApi::selectLinkList);
        server.route("api/link/saveLink", ProfileApi::saveLink);
        server.route("api/link/deleteLink", ProfileApi::deleteLink);
        server.route("api/user/upload", ProfileApi::upload);
    }

    /** Stores each known field the request sends; the others stay as they are. */
    private static String updateUserInfo(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String company = MineApi.applyCompany(request, user, store);
        if (company != null) {
            return company;
        }
        for (String key : request.keySet()) {
            String value = request.getString(key);
            if (TEXT_FIELDS.contains(key)) {
                user.put(key, value);
            } else if (INT_FIELDS.contains(key)) {
                user.put(key, Integer.parseInt(value));
            }
        }
        return ApiServer.ok(null);
    }

    /** Binds the account to the new phone once the code sent to that phone is given back. */
    private static String changeTelephone(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String phone = request.getString("phone");
        if (store.find("users", "phone", phone) != null) {
            return ApiServer.fail("该手机号已绑定其他账号");
        }
        if (!store.checkCode(phone, request.getString("code"))) {
            return ApiServer.fail("验证码错误");
        }
        user.put("phone", phone);
        return ApiServer.ok(null);
    }

    private static String selectLinkList(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONArray links = new JSONArray();
        for (Object o : store.list("links")) {
            JSONObject link = (JSONObject) o;
            if (user.getString("userId").equals(link.getString("userId"))) {
                JSONObject person = new JSONObject(true);
                person.put("linkId", link.getString("linkId"));
                person.put("name", link.getString("name"));
                person.put("phone", link.getString("phone"));
                links.add(person);
            }
        }
        return ApiServer.ok(links);
    }

    private static String saveLink(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String name = request.getString("name");
        String phone = request.getString("phone");
        if (name == null || name.trim().isEmpty() || phone == null || phone.isEmpty()) {
            return ApiServer.fail("联系人姓名和手机号不能为空");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            return ApiServer.fail("联系人手机号格式错误");
        }
        JSONObject link = new JSONObject(true);
        link.put("linkId", store.nextId());
        link.put("userId", user.getString("userId"));
        link.put("name", name);
        link.put("phone", phone);
        store.list("links").add(link);
        user.put("linkCount", user.getIntValue("linkCount") + 1);
        return ApiServer.ok(null);
    }

    private static String deleteLink(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject link = store.find("links", "linkId", request.getString("linkId"));
        if (link == null || !user.getString("userId").equals(link.getString("userId"))) {
            return ApiServer.fail("该联系人不存在");
        }
        store.list("links").remove(link);
        user.put("linkCount", user.getIntValue("linkCount") - 1);
        return ApiServer.ok(null);
    }

    /**
     * Keeps a Base64 image of the user's papers under its category (0/1 ID card front/back, 2/3
     * driving licence front/back), replacing the one before; answers its address.
     */
    private static String upload(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String category = request.getString("category");
        if (!Arrays.asList("0", "1", "2", "3").contains(category)) {
            return ApiServer.fail("图片类别错误");
        }
        byte[] image;
        try {
            image = Base64.getDecoder().decode(request.getString("file"));
        } catch (IllegalArgumentException | NullPointerException e) {
            return ApiServer.fail("图片格式错误");
        }
        if (image.length == 0) {
            return ApiServer.fail("图片格式错误");
        }
        String path = "files/papers/" + user.getString("userId") + "-" + category + ".jpg";
        store.files.put(path, image);
        JSONObject papers = user.getJSONObject("papers");
        if (papers == null) {
            papers = new JSONObject(true);
            user.put("papers", papers);
        }
        papers.put(category, path);
        return ApiServer.ok(path);
    }
}
