/*
 * Stand-in API server: the Trips tab. The customer's orders by status, and (with "carHolder")
 * the orders a staff user delivers or collects; an order's detail with its progress entries;
 * the evaluation of a finished order, stored with the order. Sample orders (one per status, some
 * assigned to the staff user 13800000002) are in seed-trips.json: store.load("/seed-trips.json").
 */
package com.shop.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class TripsApi {

    static void register(ApiServer server) {
        server.store.load("/seed-trips.json");
        server.route("api/order/findMineOrder", TripsApi::findMineOrder);
        server.route("api/order/orderDetail", TripsApi::orderDetail);
        server.route("api/car/saveCarComment", TripsApi::saveCarComment);
    }

    /**
     * Customer: status 2 booked, 3 delivered, 4 return applied, 5 finished (with 7, finished and
     * evaluated). Staff ("carHolder" "1"): status 0 the booked orders they deliver, 1 the orders
     * under return they collect.
     */
    private static String findMineOrder(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String me = user.getString("userId");
        int status = request.getIntValue("status");
        boolean staff = "1".equals(request.getString("carHolder"));
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : store.list("orders")) {
            JSONObject order = (JSONObject) o;
            int s = order.getIntValue("status");
            boolean match;
            if (staff) {
                match = status == 0 ? s == 2 && me.equals(order.getString("sendUserId"))
                        : status == 1 && s == 4 && me.equals(order.getString("backUserId"));
            } else {
                match = me.equals(order.getString("userId")) && (s == status || status == 5 && s == 7);
            }
            if (match) {
                mine.add(item(order));
            }
        }
        mine.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return ApiServer.ok(ApiServer.page(mine, request));
    }

    private static String orderDetail(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject order = order(request, store, user);
        if (order == null) {
            return ApiServer.fail("订单不存在");
        }
        JSONObject item = item(order);
        if (order.getLongValue("arriveTime") > 0) {
            long end = order.getLongValue("actualBackTime") > 0 ? order.getLongValue("actualBackTime") : System.currentTimeMillis();
            item.put("currentDays", (end - order.getLongValue("arriveTime") + 86399999L) / 86400000L);
        }
        JSONObject data = new JSONObject(true);
        data.put("order", item);
        data.put("orderProgresses", progresses(order));
        return ApiServer.ok(data);
    }

    /** The evaluation of a finished order: kept with the order, which then reads as evaluated (7). */
    private static String saveCarComment(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject order = store.find("orders", "orderId", request.getString("orderId"));
        if (order == null || !user.getString("userId").equals(order.getString("userId"))) {
            return ApiServer.fail("订单不存在");
        }
        if (order.getIntValue("status") != 5) {
            return ApiServer.fail("该订单不能评价");
        }
        JSONObject comment = new JSONObject(true);
        for (String key : new String[]{"carId", "driverId", "carStar", "driverStar", "carContent", "driverContent", "image"}) {
            comment.put(key, request.getString(key));
        }
        comment.put("createTime", System.currentTimeMillis());
        order.put("comment", comment);
        order.put("status", 7);
        return ApiServer.ok(null);
    }

    /** The order of the request's orderId if the user is its customer or one of its staff, else null. */
    static JSONObject order(JSONObject request, Store store, JSONObject user) {
        JSONObject order = store.find("orders", "orderId", request.getString("orderId"));
        String me = user.getString("userId");
        if (order != null && (me.equals(order.getString("userId")) || me.equals(order.getString("sendUserId"))
                || me.equals(order.getString("backUserId")))) {
            return order;
        }
        return null;
    }

    /** The order's progress entries, created empty for an order that has none yet. */
    static JSONArray progresses(JSONObject order) {
        JSONArray list = order.getJSONArray("orderProgresses");
        if (list == null) {
            list = new JSONArray();
            order.put("orderProgresses", list);
        }
        return list;
    }

    /** Adds a progress entry to the order. */
    static void progress(Store store, JSONObject order, int status, String desc, JSONObject staff) {
        JSONObject entry = new JSONObject(true);
        entry.put("orderProgressId", store.nextId());
        entry.put("orderId", order.getString("orderId"));
        entry.put("status", status);
        entry.put("desc", desc);
        entry.put("createTime", System.currentTimeMillis());
        if (staff != null) {
            entry.put("driverId", staff.getString("userId"));
            entry.put("phone", staff.getString("phone"));
            entry.put("nickName", staff.getString("name"));
            entry.put("workNum", staff.getString("workNum"));
        }
        progresses(order).add(entry);
    }

    /** The order as the app reads it, without its progress entries and evaluation. */
    private static JSONObject item(JSONObject order) {
        JSONObject item = (JSONObject) order.clone();
        item.remove("orderProgresses");
        item.remove("comment");
        return item;
    }
}
