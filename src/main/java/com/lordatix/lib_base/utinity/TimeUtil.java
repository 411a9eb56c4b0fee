/*
 * Parses time strings by trying three patterns in turn, and formats millisecond values with fixed
 * patterns in the default time zone, using Locale.CHINA. parseDate reports failure as a
 * ParseException, while toMillis and its aliases turn it into 0.
 */
package com.lordatix.lib_base.utinity;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析。服务端时间串为 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"；传入的 long 都是毫秒。
 */
public class TimeUtil {

    /**
     * Order matters: SimpleDateFormat.parse need not consume the whole text, so trying
     * "yyyy-MM-dd" first would accept a full date-time string and silently drop its time part.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static Date getNow() {
        return new Date();
    }

    public static Date now() {
        return getNow();
    }

    public static Date getCurrentDate() {
        return getNow();
    }

    /**
     * 解析时间串，无法解析时抛出 ParseException。
     */
    public static Date parseDate(String time) throws ParseException {
        if (!TextUtils.isEmpty(time)) {
            for (String pattern : PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year.
                format.setLenient(false);
                try {
                    return format.parse(time.trim());
                } catch (ParseException ignored) {
                }
            }
        }
        // Reached for null or empty input, or when none of the patterns match; the error offset is
        // 0.
        throw new ParseException("Unparseable date: " + time, 0);
    }

    /**
     * 时间串转毫秒，为空或无法解析时返回 0。
     */
    public static long toMillis(String time) {
        try {
            return parseDate(time).getTime();
        } catch (ParseException e) {
            // Empty and unparseable input both map to 0.
            return 0L;
        }
    }

    public static long parseMillis(String time) {
        return toMillis(time);
    }

    public static long parseTime(String time) {
        return toMillis(time);
    }

    /** 如 2022.05.31 */
    public static String formatDate(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /** 如 05-31 14:30 */
    public static String formatTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String formatDayQuery(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String formatMonthQuery(long millis) {
        return format("yyyy-MM", millis);
    }

    public static String formatYearQuery(long millis) {
        return format("yyyy", millis);
    }

    public static String formatDayDisplay(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    public static String formatMonthDisplay(long millis) {
        return format("yyyy年MM月", millis);
    }

    public static String formatYearDisplay(long millis) {
        return format("yyyy年", millis);
    }

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so each call builds its own
     * rather than sharing a static one.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
