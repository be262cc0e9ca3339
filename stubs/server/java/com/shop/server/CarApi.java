/*
 * Stand-in API server: the car list (sorted, paged, filtered by category), the categories, a
 * car's detail, and the user's saved addresses ("addresses").
 */
package com.shop.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class CarApi {

    static void register(ApiServer server) {
        server.store.load("/seed-car.json");
        server.route("api/car/selectCarForAppPage", CarApi::selectCarForAppPage);
        server.route("api/carCategory/list", (request, store) -> ApiServer.ok(store.list("carCategories")));
        server.route("api/car/getCarDetail", CarApi::getCarDetail);
        server.route("api/address/getAddressList", CarApi::getAddressList);
        server.route("api/address/saveAddress", CarApi::saveAddress);
    }

    /**
     * carSort "4"/"3": member price low to high / high to low; "2"/"1": level low to high / high
     * to low; otherwise as seeded. catalogId "-1" or empty: every car; otherwise the cars of that
     * category and of its sub-categories.
     */
    private static String selectCarForAppPage(JSONObject request, Store store) {
        String catalogId = request.getString("catalogId");
        Set<String> catalogs = new HashSet<>();
        if (catalogId != null && !catalogId.isEmpty() && !"-1".equals(catalogId)) {
            catalogs.add(catalogId);
            for (Object o : store.list("carCategories")) {
                JSONObject category = (JSONObject) o;
                if (catalogId.equals(category.getString("parentCatalogId"))) {
                    catalogs.add(category.getString("catalogId"));
                }
            }
        }
        List<JSONObject> cars = new ArrayList<>();
        for (Object o : store.list("cars")) {
            JSONObject car = (JSONObject) o;
            if (catalogs.isEmpty() || catalogs.contains(car.getString("catalogId"))) {
                cars.add(car);
            }
        }
        Comparator<JSONObject> byPrice = Comparator.comparingDouble(car -> car.getDoubleValue("nowprice"));
        Comparator<JSONObject> byLevel = Comparator.comparingInt(car -> car.getIntValue("level"));
        String sort = String.valueOf(request.getString("carSort"));
        if ("4".equals(sort)) {
            cars.sort(byPrice);
        } else if ("3".equals(sort)) {
            cars.sort(byPrice.reversed());
        } else if ("2".equals(sort)) {
            cars.sort(byLevel);
        } else if ("1".equals(sort)) {
            cars.sort(byLevel.reversed());
        }
        return ApiServer.ok(ApiServer.page(cars, request));
    }

    /**
     * The car, and whether the deposit the user holds (illegalAmount) covers the car's bond:
     * illegalFlag true when it does; illegalAmount is the part still to pay.
     */
    private static String getCarDetail(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONObject car = store.find("cars", "carId", request.getString("carId"));
        if (car == null) {
            return ApiServer.fail("车辆不存在");
        }
        JSONObject detail = (JSONObject) car.clone();
        double held = user.getDoubleValue("illegalAmount");
        double bond = car.getDoubleValue("illegalBond");
        detail.put("illegalFlag", held >= bond);
        detail.put("illegalAmount", Math.max(0, bond - held));
        detail.put("illegalBalanceId", "");
        return ApiServer.ok(detail);
    }

    private static String getAddressList(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        JSONArray mine = new JSONArray();
        for (Object o : store.list("addresses")) {
            if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) {
                mine.add(o);
            }
        }
        return ApiServer.ok(mine);
    }

    /** Keeps the address with the keys the app sends; the user's first address is the default. */
    private static String saveAddress(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String addressName = request.getString("addressName");
        if (addressName == null || addressName.isEmpty()) {
            return ApiServer.fail("地址不能为空");
        }
        boolean first = store.find("addresses", "userId", user.getString("userId")) == null;
        JSONObject address = new JSONObject(true);
        address.putAll(request);
        address.remove("token");
        address.remove("timestamp");
        address.remove("sign");
        address.put("addressId", store.nextId());
        address.put("userId", user.getString("userId"));
        address.put("isdefault", first);
        store.list("addresses").add(address);
        return ApiServer.ok(null);
    }
}
