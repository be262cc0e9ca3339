/*
 * Reads and writes one private preferences file holding the login flag, token, and the user's
 * account, status and amount values. Each setter writes one key with apply(), which updates the
 * in-memory copy at once and saves to disk in the background, so a getter called right after sees
 * the new value. Getters return a fixed default when a key is unset: an empty string, false, 0, or
 * 2 for the two status values.
 */
package com.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login state and the user values that later screens read, kept in SharedPreferences.
 * Argument orders are as the callers write them.
 */
public class SpUtil {
    private static final String NAME = "shop_user";

    /**
     * Every call asks the context for the same named file; Android hands back one shared instance
     * per name, so all methods see one store.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        // Removes every key, the login flag and token included, so afterwards isLogin is false and
        // the string getters return empty.
        sp(context).edit().clear().apply();
    }

    public static void saveLogin(Context context, boolean login) {
        sp(context).edit().putBoolean("isLogin", login).apply();
    }

    public static boolean isLogin(Context context) {
        return sp(context).getBoolean("isLogin", false);
    }

    public static void saveToken(Context context, String token) {
        sp(context).edit().putString("token", token).apply();
    }

    public static String getToken(Context context) {
        // An empty string, not null, means no token was saved.
        return sp(context).getString("token", "");
    }

    public static void saveLockStatus(Context context, boolean lockStatus) {
        sp(context).edit().putBoolean("lockStatus", lockStatus).apply();
    }

    public static boolean getLockStatus(Context context) {
        return sp(context).getBoolean("lockStatus", false);
    }

    public static void savePhoneNum(String phone, Context context) {
        sp(context).edit().putString("phone", phone).apply();
    }

    public static String getPhoneNum(Context context) {
        return sp(context).getString("phone", "");
    }

    public static void saveImageUrl(String url, Context context) {
        sp(context).edit().putString("image", url).apply();
    }

    public static String getImageUrl(Context context) {
        return sp(context).getString("image", "");
    }

    public static void saveOpenId(Context context, String openId) {
        sp(context).edit().putString("openId", openId).apply();
    }

    public static String getOpenId(Context context) {
        return sp(context).getString("openId", "");
    }

    public static void saveAliAccount(Context context, String account) {
        sp(context).edit().putString("aliAccount", account).apply();
    }

    public static String getAliAccount(Context context) {
        return sp(context).getString("aliAccount", "");
    }

    public static String getSpImage(Context context) {
        return sp(context).getString("spImage", "");
    }

    public static String getSpUrl(Context context) {
        return sp(context).getString("spUrl", "");
    }

    public static void saveAuthStatus(Context context, int status) {
        sp(context).edit().putInt("authStatus", status).apply();
    }

    public static int getAuthStatus(Context context) {
        // Unset reads as 2, not 0, so a caller cannot tell an unset value from a saved 2.
        return sp(context).getInt("authStatus", 2);
    }

    public static void saveDriverStatus(Context context, int status) {
        sp(context).edit().putInt("driverStatus", status).apply();
    }

    public static int getDriverStatus(Context context) {
        return sp(context).getInt("driverStatus", 2);
    }

    public static void saveUserType(int userType, Context context) {
        sp(context).edit().putInt("userType", userType).apply();
    }

    public static int getUserType(Context context) {
        // Unset reads as 0, which cannot be told apart from a saved 0.
        return sp(context).getInt("userType", 0);
    }

    public static void savaLevel(int level, Context context) {
        sp(context).edit().putInt("level", level).apply();
    }

    public static void saveBalance(Context context, float balance) {
        // Stored under a float key; reading balance with another typed getter such as getInt would
        // throw ClassCastException.
        sp(context).edit().putFloat("balance", balance).apply();
    }

    public static float getBalance(Context context) {
        return sp(context).getFloat("balance", 0);
    }

    public static void saveIllegalAmount(float amount, Context context) {
        sp(context).edit().putFloat("illegalAmount", amount).apply();
    }

    public static float getIllegalAmount(Context context) {
        return sp(context).getFloat("illegalAmount", 0);
    }

    public static void saveChargeAmount(float amount, Context context) {
        sp(context).edit().putFloat("chargeAmount", amount).apply();
    }

    public static float getChargeAmount(Context context) {
        return sp(context).getFloat("chargeAmount", 0);
    }

    public static void saveLinkNum(int num, Context context) {
        sp(context).edit().putInt("linkNum", num).apply();
    }

    public static int getLinkNum(Context context) {
        return sp(context).getInt("linkNum", 0);
    }

    public static void saveAddress(Context context, String address) {
        // Passing null removes the key, so getAddress then returns an empty string.
        sp(context).edit().putString("address", address).apply();
    }

    /** The where-to address the user chose, which the booking delivers to. */
    public static String getAddress(Context context) {
        return sp(context).getString("address", "");
    }
}
