/*
 * Unwraps the server's code/msg/data envelope into beans or lists with fastjson and reports
 * failures with a Toast. Methods that take a Respone read already-parsed fields, while the
 * variants ending in 2 parse the raw response text with org.json. Code 0 means success and returns
 * the data. Other codes return null, false or the message. In the text-based variants, code 2 also
 * calls SpUtil.clear and opens LoginActivity.
 */
package com.shop.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.shop.aui.login.LoginActivity;
import com.shop.bean.Respone;

import java.util.ArrayList;

import org.json.JSONObject;

public class JsonUtil {

    private static Intent intent;

    /**
     * Re-serializes json.data to text with fastjson and parses that into clazz; the unchecked cast
     * means T must match clazz or the caller's assignment fails. Code 1 shows msg; every other
     * non-zero code returns null silently.
     */
    public static <T> T getJsonSource(Respone json, Context context, Class<?> clazz) throws Exception {
        int status = json.code;
        String mess = json.msg;
        String data = JSON.toJSONString(json.data);
        GsonBuilder gb = new GsonBuilder();
        // Longs become strings only in the logged copy; the returned entity comes from fastjson
        // and ignores this Gson instance.
        gb.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = gb.create();

        Log.i("tags", gson.toJson(json.data));
        T entity = null;

        // For example, code 0 with data {"id":5} and a bean class that has an id field yields that
        // bean with id 5.
        if (status == 0) {
            entity = (T) JSON.parseObject(data, clazz);
        } else if (status == 1) {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
        }
        return entity;
    }

    /**
     * getInt and getString throw when "code" or "msg" is missing, so a malformed body surfaces as
     * an exception rather than null.
     */
    public static <T> T getJsonSource2(String json, Context context, Class<?> clazz) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        int status = jsonObject.getInt("code");
        String mess = jsonObject.getString("msg");
        T entity = null;

        if (status == 0) {
            // Android's org.json returns a nested object or array here as its JSON text, which
            // fastjson then parses.
            String data = jsonObject.getString("data");
            entity = (T) JSON.parseObject(data, clazz);
        } else if (status == 1) {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
        } else if (status == 2) {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
            // Storage is cleared before the login screen starts, so that screen finds no stale
            // session.
            SpUtil.clear(context);
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();

        }
        return entity;
    }


    /**
     * The argument order differs from getJsonSource: the class comes before the context.
     */
    public static <T> ArrayList<T> getJsonSourceList(Respone json, Class<?> clazz, Context context) throws Exception {
        int status = json.code;
        ArrayList<T> entity = null;

        if (status == 0) {
            String list = JSON.toJSONString(json.data);
            entity = (ArrayList<T>) JSON.parseArray(list, clazz);
        } else if (status == 1) {
            Toast.makeText(context, json.msg, Toast.LENGTH_SHORT).show();
        }
        return entity;
    }

    public static <T> ArrayList<T> getJsonSourceList2(String json, Class<?> clazz, Context context) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        int status = jsonObject.getInt("code");
        String mess = jsonObject.getString("msg");
        ArrayList<T> entity = null;

        if (status == 0) {
            String list = jsonObject.getString("data");
            entity = (ArrayList<T>) JSON.parseArray(list, clazz);
        } else if (status == 1) {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
        } else if (status == 2) {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
            SpUtil.clear(context);
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
        }
        return entity;
    }

    /**
     * Returns true only for code 0; every other code shows msg and returns false, and code 2 also
     * forces re-login.
     */
    public static boolean isCodeSuccess2(String json, Context context) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        int status = jsonObject.getInt("code");
        String mess = jsonObject.getString("msg");
        if (status == 0) {
            return true;
        } else if (status == 1) {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
        } else if (status == 2) {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
            SpUtil.clear(context);
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * No Toast here; on success it returns data as JSON text and otherwise returns msg, so the
     * return value alone does not show which case occurred.
     */
    public static String getString(Respone json) throws Exception {
        int status = json.code;
        if (status == 0) {
            return JSON.toJSONString(json.data);
        } else if (status == 1) {
            return json.msg;
        } else {
            return json.msg;
        }
    }

    /**
     * Like getString but reads raw text; a body missing "code" or "msg" throws.
     */
    public static String getString2(String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        int status = jsonObject.getInt("code");
        String mess = jsonObject.getString("msg");
        if (status == 0) {
            return jsonObject.getString("data");
        } else {
            return mess;
        }
    }
}
