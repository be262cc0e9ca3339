/*
 * Stand-in API server: returning a car, changing an order's status, editing a saved address and
 * after-sale applications. Orders live in store.list("orders") (status 3 in use, 4 return
 * applied), addresses in store.list("addresses"), each record with the userId of its owner.
 */
package com.shop.server;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class ReturnApi {

    static void register(ApiServer server) {
        server.route("api/order/returnOrder", ReturnApi::returnOrder);
        server.route("api/order/updateOrderStatus", ReturnApi::updateOrderStatus);
        server.route("api/address/updateAddress", ReturnApi::updateAddress);
        server.route("api/returnOrder/apply", ReturnApi::apply);
    }

    /** The user's own record of the list with that id, or null. */
    private static JSONObject own(Store store, String list, String key, String id, JSONObject user) {
        JSONObject record = store.find(list, key, id);
        return record != null && user.getString("userId").equals(record.getString("userId")) ? record : null;
    }

    /** An order in use gets its return place, time and contact, and waits for the car to be collected. */
    private static String returnOrder(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject order = own(store, "orders", "orderId", request.getString("orderId"), user);
        if (order == null) {
            return ApiServer.fail("订单不存在");
        }
        if (order.getIntValue("status") != 3) {
            return ApiServer.fail("该订单当前不能还车");
        }
        Long time = millis(request.getString("backApplyTime"));
        if (time == null) {
            return ApiServer.fail("还车时间格式错误");
        }
        order.put("backApplyTime", time);
        order.put("backAddress", request.getString("backAddress"));
        order.put("backLatitude", request.getString("backLatitude"));
        order.put("backLongitude", request.getString("backLongitude"));
        order.put("returnLinkName", request.getString("returnLinkName"));
        order.put("returnLinkPhone", request.getString("returnLinkPhone"));
        order.put("orderDetailStatus", request.getString("orderDetailStatus"));
        JSONObject staff = store.staff();
        order.put("backUserId", staff.getString("userId"));
        order.put("backUserName", staff.getString("name"));
        order.put("backUserPhone", staff.getString("phone"));
        order.put("backWorkNum", staff.getString("workNum"));
        order.put("status", 4);
        TripsApi.progress(store, order, 8, "已申请还车", null);
        TripsApi.progress(store, order, 9, "收车人员已接单", staff);
        return ApiServer.ok(null);
    }

    /** "yyyy-MM-dd HH:mm:ss" (hour 24 is midnight of the next day) or a date alone, as epoch ms. */
    private static Long millis(String text) {
        if (text == null) {
            return null;
        }
        String pattern = text.trim().contains(" ") ? "yyyy-M-d H:m:s" : "yyyy-M-d";
        try {
            return new SimpleDateFormat(pattern).parse(text.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private static String updateOrderStatus(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject order = own(store, "orders", "orderId", request.getString("orderId"), user);
        if (order == null) {
            return ApiServer.fail("订单不存在");
        }
        order.put("status", request.getIntValue("status"));
        return ApiServer.ok(null);
    }

    private static String updateAddress(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject address = own(store, "addresses", "addressId", request.getString("addressId"), user);
        if (address == null) {
            return ApiServer.fail("地址不存在");
        }
        for (String key : new String[]{"receiveName", "telephone", "province", "city", "region", "addressName"}) {
            address.put(key, request.getString(key));
        }
        return ApiServer.ok(null);
    }

    /** Keeps the application for the after-sale service to handle. */
    private static String apply(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject application = new JSONObject(true);
        application.put("applyId", store.nextId());
        application.put("userId", user.getString("userId"));
        for (String key : new String[]{"orderId", "applyReason", "photo", "type"}) {
            application.put(key, request.getString(key));
        }
        application.put("createTime", System.currentTimeMillis());
        store.list("afterSales").add(application);
        return ApiServer.ok(null);
    }
}
