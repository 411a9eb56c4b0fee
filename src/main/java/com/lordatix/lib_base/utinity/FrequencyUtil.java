/*
 * Date helpers that work in two units: format, getMonth and getDay take milliseconds in the
 * default time zone, while toDays and isIntervalPassed take seconds and compare against
 * DAY_SECONDS.
 */
package com.lordatix.lib_base.utinity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 频率与日期计算：毫秒格式化成可按文本排序的 "yyyy-MM-dd HH:mm:ss"，秒数换算成天数，间隔判断。
 */
public class FrequencyUtil {

    private static final long DAY_SECONDS = 24L * 60 * 60;

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    public static int getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH is zero-based, so adding 1 gives months 1..12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 秒数换算成天数，不足一天的部分舍去。
     */
    public static long toDays(long seconds) {
        return seconds / DAY_SECONDS;
    }

    /**
     * 从 lastSeconds 到 nowSeconds 是否已过了 days 天。
     */
    public static boolean isIntervalPassed(long lastSeconds, long nowSeconds, int days) {
        // Multiplying by DAY_SECONDS widens days to long; with days 1 and lastSeconds 1000, a
        // nowSeconds of 87400 is the first value that returns true.
        return nowSeconds - lastSeconds >= days * DAY_SECONDS;
    }
}
