/*
 * Stand-in API server: the delivery staff's orders. Marking an order delivered (3) or collected
 * (5) by the staff user it is assigned to, and the SMS to the customer (type 1 delivery, 2 return).
 */
package com.shop.server;

import com.alibaba.fastjson.JSONObject;

class StaffApi {

    static void register(ApiServer server) {
        server.route("api/order/updateOrder", StaffApi::updateOrder);
        server.route("api/order/sendOrderSms", StaffApi::sendOrderSms);
    }

    private static String updateOrder(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject order = store.find("orders", "orderId", request.getString("orderId"));
        if (order == null) {
            return ApiServer.fail("订单不存在");
        }
        String me = user.getString("userId");
        int status = order.getIntValue("status");
        long now = System.currentTimeMillis();
        if ("3".equals(request.getString("status")) && status == 2 && me.equals(order.getString("sendUserId"))) {
            order.put("status", 3);
            order.put("arriveTime", now);
            TripsApi.progress(store, order, 6, "车辆已送达，开始用车", user);
        } else if ("5".equals(request.getString("status")) && status == 4 && me.equals(order.getString("backUserId"))) {
            order.put("status", 5);
            order.put("actualBackTime", now);
            order.put("completeTime", now);
            TripsApi.progress(store, order, 10, "车辆已收回，订单完成", user);
        } else {
            return ApiServer.fail("订单状态已变更，请刷新");
        }
        return ApiServer.ok(null);
    }

    /** Sends the customer the SMS of the order's delivery (type 1) or return (type 2), once each. */
    private static String sendOrderSms(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject order = store.find("orders", "orderId", request.getString("orderId"));
        String me = user.getString("userId");
        boolean send = "1".equals(request.getString("type"));
        if (order == null || !me.equals(order.getString(send ? "sendUserId" : "backUserId"))) {
            return ApiServer.fail("订单不存在");
        }
        String key = send ? "SendSmsTime" : "BackSmsTime";
        if (order.getString(key) != null && !order.getString(key).isEmpty()) {
            return ApiServer.fail("短信已发送");
        }
        order.put(key, String.valueOf(System.currentTimeMillis()));
        System.out.println("SMS to " + order.getString("phone") + ": " + (send
                ? "您的订单 " + order.getString("orderId") + " 车辆正在送达，工作人员电话 " + user.getString("phone")
                : "您的订单 " + order.getString("orderId") + " 工作人员正在前往收车，电话 " + user.getString("phone")));
        return ApiServer.ok(null);
    }
}
