/*
 * Static helpers for the screens: date strings in fixed patterns, weekday numbers and their
 * Chinese numerals, parsing a date string back to milliseconds, phone-number and email checks, and
 * placing a call after the CALL_PHONE check.
 */
package com.shop.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Date formats, phone and email checks, and the phone call the screens place.
 */
public class ConfigureUtils {
    /**
     * Indexed 0 to 7 by up(); index 7 is 日, so a dayForWeek result of 7 (Sunday) prints as 日.
     */
    private static final String[] NUMS = {"零", "一", "二", "三", "四", "五", "六", "日"};

    private static String format(long time, String pattern) {
        // A new SimpleDateFormat per call, since that class is not safe to share between threads;
        // the device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String forTime1(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String forTime2(long time) {
        return format(time, "MM月dd日");
    }

    public static String forTime5(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String forTime12(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String forTime14(long time) {
        return format(time, " HH:mm");
    }

    public static String forTime15(long time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String forTime16(long time) {
        return format(time, " HH:mm");
    }

    /**
     * Monday is 1, Sunday 7.
     */
    public static int dayForWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar counts Sunday as 1 and Saturday as 7, so subtracting 1 gives Monday 1 and
        // Sunday 0, which the next line turns into 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    public static String up(int num) {
        return NUMS[num];
    }

    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // An unparsable string gives 0, the epoch, rather than an error.
            return 0;
        }
    }

    public static boolean isMobileNo(String phone) {
        // Accepts exactly 11 digits starting with 1 whose second digit is 3 to 9; a leading + or
        // any space fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * Calls at once when CALL_PHONE is granted; otherwise asks for it with request code 11.
     */
    public static void requestPermission(Activity activity, String phone) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callPhone(activity, phone);
        } else {
            // The user's answer comes back to the activity's onRequestPermissionsResult with code
            // 11; no call is placed in this branch.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 11);
        }
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // ACTION_CALL dials without the dialer's confirm step; NEW_TASK lets a non-activity
        // context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
