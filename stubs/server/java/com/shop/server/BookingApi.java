/*
 * Stand-in API server: booking a car. Submitting an order, which the server keeps in "orders"
 * (as the trips lists read it) with the total it computes. (The car's detail for the booking
 * screen, api/car/getCarDetail, is CarApi's.)
 */
package com.shop.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class BookingApi {

    static void register(ApiServer server) {
        server.route("api/order/insertOrder", BookingApi::insertOrder);
    }

    /**
     * Creates the order with the values sent; totalAmount = rent + serviceAmount + illegalAmount.
     * It is listed in the user's trips with status 2 (booked, the car not yet delivered), its
     * progress saying it was submitted and taken by the staff user who delivers it.
     * The answer's data is the new orderId.
     */
    private static String insertOrder(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject car = store.find("cars", "carId", request.getString("carId"));
        if (car == null) {
            return ApiServer.fail("车辆不存在");
        }
        long startTime = millis(request.getString("startTime"));
        long endTime = millis(request.getString("endTime"));
        if (startTime == 0 || endTime == 0) {
            return ApiServer.fail("请选择用车区间");
        }
        if (endTime <= startTime) {
            return ApiServer.fail("还车时间须晚于取车时间");
        }
        String rent = amount(request.getString("rent"));
        String serviceAmount = amount(request.getString("serviceAmount"));
        String illegalAmount = amount(request.getString("illegalAmount"));
        JSONObject order = new JSONObject(true);
        order.put("orderId", store.nextId());
        order.put("userId", user.getString("userId"));
        order.put("phone", user.getString("phone"));
        order.put("status", 2);
        order.put("carId", car.getString("carId"));
        order.put("carName", car.getString("name"));
        order.put("carNum", car.getString("carNum"));
        order.put("smallImage", car.getString("smallImage"));
        order.put("introduce", car.getString("introduce"));
        order.put("nowprice", car.getString("nowprice"));
        order.put("serviceAmountPer", car.getString("serviceCharge"));
        order.put("serviceCharge", "0");
        order.put("insure", "0");
        order.put("createTime", System.currentTimeMillis());
        order.put("startTime", startTime);
        order.put("endTime", endTime);
        order.put("expecteArriveTime", millis(request.getString("expecteArriveTime")));
        order.put("arriveTime", 0L);
        order.put("backApplyTime", 0L);
        order.put("actualBackTime", 0L);
        order.put("completeTime", 0L);
        order.put("duration", request.getString("duration"));
        order.put("currentDays", 0);
        order.put("sendAddress", request.getString("sendAddress"));
        order.put("backAddress", "");
        order.put("rent", rent);
        order.put("serviceAmount", serviceAmount);
        order.put("illegalAmount", illegalAmount);
        order.put("illegalBalanceId", request.getString("illegalBalanceId"));
        order.put("ptotal", request.getString("ptotal"));
        order.put("totalAmount", new BigDecimal(rent).add(new BigDecimal(serviceAmount))
                .add(new BigDecimal(illegalAmount)).toPlainString());
        order.put("sendUserId", store.staff().getString("userId"));
        order.put("sendUserPhone", store.staff().getString("phone"));
        order.put("backWorkNum", "");
        order.put("backUserName", "");
        order.put("backUserPhone", "");
        order.put("backUserImage", "");
        order.put("returnLinkPhone", "");
        order.put("returnButton", false);
        order.put("SendSmsTime", "");
        order.put("BackSmsTime", "");
        store.list("orders").add(order);
        TripsApi.progress(store, order, 1, "订单已提交，等待送车", null);
        TripsApi.progress(store, order, 5, "送车人员已接单", store.staff());
        return ApiServer.ok(order.getString("orderId"));
    }

    /** "yyyy-MM-dd HH:mm:ss" to millis; 0 when empty or not a time. */
    private static long millis(String time) {
        try {
            return time == null || time.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String amount(String value) {
        return value == null || value.isEmpty() ? "0" : value;
    }
}
