/*
 * Parses one fixed date-time text format into epoch milliseconds and returns 0 instead of failing.
 */
package com.sybezo.ljxh.a_new2022.util;

import com.lordatix.lib_base.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateTimeUtil {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间转毫秒（本地时区）；无法解析时返回 0
     */
    public static long stringToMillis(String dateTime) {
        if (dateTime == null) {
            return 0;
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
            // is lenient by default, so out-of-range fields roll over instead of failing. Trailing
            // text after a matching prefix is ignored.
            return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException e) {
            Logger.logError("DateTimeUtil_stringToMillis--->" + dateTime + "&&" + e.getMessage());
            return 0;
        }
    }
}
