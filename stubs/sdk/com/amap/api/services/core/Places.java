/*
 * Part of the stand-in for AMap search (the SDK and its server are not served): the places file
 * places.json beside this class on the class path, searched by keyword, type, city and distance.
 */
package com.amap.api.services.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Places {

    /** Places whose name or address holds the keyword (all when empty), of the type and in the city when given. */
    public static List<JSONObject> find(String keyword, String type, String city) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : read()) {
            JSONObject place = (JSONObject) o;
            boolean word = keyword == null || keyword.isEmpty() || place.getString("name").contains(keyword)
                    || place.getString("address").contains(keyword);
            boolean ofType = type == null || type.isEmpty() || type.equals(place.getString("type"));
            boolean inCity = city == null || city.isEmpty() || place.getString("city").startsWith(city);
            if (word && ofType && inCity) {
                found.add(place);
            }
        }
        return found;
    }

    public static LatLonPoint point(JSONObject place) {
        return new LatLonPoint(place.getDoubleValue("lat"), place.getDoubleValue("lng"));
    }

    /** Metres between two points on the earth's surface. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JSONArray read() {
        try (InputStream in = Places.class.getResourceAsStream("/com/amap/api/services/places.json")) {
            return JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
