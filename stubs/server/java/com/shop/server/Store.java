/*
 * In-memory state of the stand-in API server, seeded from seed.json on the class path.
 * Records are JSON objects kept in named lists ("users", "cars", "orders", ...), so each
 * area of the server keeps what it needs without a class per record.
 */
package com.shop.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    private final JSONObject data;
    /** Phone number to the last SMS code sent to it. */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by their path ("files/..."). */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;

    public Store() {
        data = read("/seed.json");
    }

    /** Adds a seed file of an area: its lists are appended to the lists of that name. */
    public void load(String resource) {
        JSONObject more = read(resource);
        for (String key : more.keySet()) {
            Object value = more.get(key);
            if (value instanceof JSONArray) {
                list(key).addAll((JSONArray) value);
            } else {
                data.put(key, value);
            }
        }
    }

    private static JSONObject read(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /** The named list of records, created empty when the seed has none. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** A single seeded object, such as "home". */
    public JSONObject object(String name) {
        return data.getJSONObject(name);
    }

    /** The first record of the list whose key has the value, or null. */
    public JSONObject find(String list, String key, Object value) {
        for (Object o : list(list)) {
            JSONObject record = (JSONObject) o;
            if (value != null && value.toString().equals(record.getString(key))) {
                return record;
            }
        }
        return null;
    }

    public String nextId() {
        return String.valueOf(nextId++);
    }

    /** Sends an SMS code: the server remembers it and prints it, as the SMS gateway would send it. */
    public String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** True once for the code last sent to the phone; a used code is forgotten. */
    public boolean checkCode(String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    /** The user whose token the request carries, or null. */
    public JSONObject user(JSONObject request) {
        String token = request.getString("token");
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** The staff user who delivers and collects the cars (the one seeded with "staff"). */
    public JSONObject staff() {
        return find("users", "staff", true);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
