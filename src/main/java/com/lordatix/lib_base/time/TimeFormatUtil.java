/*
 * Turns activity time strings or timestamps into epoch milliseconds and formats a second count as
 * a countdown.
 */
package com.lordatix.lib_base.time;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 活动时间解析与倒计时显示。
 */
public class TimeFormatUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss"（或 "yyyy-MM-dd"）转毫秒；纯数字按时间戳处理（10 位为秒）。解析失败返回 0。
     */
    public static long parseTimeMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String value = time.trim();
        if (value.matches("\\d+")) {
            long stamp = Long.parseLong(value);
            // Ten or fewer digits are treated as seconds: "1234567890" becomes 1234567890000 ms.
            // Longer numbers are taken as milliseconds.
            return value.length() <= 10 ? stamp * 1000L : stamp;
        }
        // Longer patterns are tried first, because SimpleDateFormat.parse accepts a matching
        // prefix. Starting with "yyyy-MM-dd" would accept a full string and drop its time. Parsing
        // uses the default time zone.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(value).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * 秒数显示为 HH:mm:ss（小时不按天折算），负数按 0。
     */
    public static String formatSeconds(int seconds) {
        int s = Math.max(0, seconds);
        // Hours are not capped: 90061 seconds formats as "25:01:01".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
