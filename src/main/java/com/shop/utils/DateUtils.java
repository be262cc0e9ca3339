package com.shop.utils;

import com.shop.calander.CommonConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time parsing and the rental length in days between two times.
 */
public class DateUtils {

    /** Parses "yyyy-MM-dd HH:mm:ss"; "24:00:00" rolls over to the next day. Null if it does not parse. */
    public static Date parseDateTime(String time) {
        try {
            return new SimpleDateFormat(CommonConstant.TFORMATE_YMDHMS, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Days from start to end, with the part day kept: 60 hours give 2.5 (two decimals). */
    public static double getDays(Date start, Date end) {
        double days = (end.getTime() - start.getTime()) / (24 * 60 * 60 * 1000d);
        return Math.round(days * 100) / 100d;
    }
}
