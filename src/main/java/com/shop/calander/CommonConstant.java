/*
 * Date pattern strings in SimpleDateFormat syntax, where HH is the 24-hour clock, MM month and mm
 * minutes.
 */
package com.shop.calander;

public class CommonConstant {
    /** 完整时间格式 */
    public static final String TFORMATE_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /** 完整时间格式 */
    public static final String TFORMATE_YMDHM = "yyyy-MM-dd HH:mm";
    /**日期格式化*/
    public static final String TFORMATE_YMD = "yyyy-MM-dd";
}
