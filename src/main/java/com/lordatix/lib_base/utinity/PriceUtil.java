/*
 * Parsing goes through parseDouble, which maps null, empty or non-numeric text to 0. Display goes
 * through plain, which strips trailing zeros. Prices round half-up to two decimals. Counts are
 * truncated to whole numbers, or shown with one decimal and 万 from 10000 up. Most public methods
 * are aliases that only forward to these, and RebateUtil reuses parseDouble and plain.
 */
package com.lordatix.lib_base.utinity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * 价格、数量的解析与显示。
 * 价格最多两位小数并去掉末尾的 0（"12.50" → "12.5"，"3.00" → "3"）；销量等数量过万显示为 "1.2万"。
 * 解析失败（空串、非数字）一律按 0 处理。
 */
public class PriceUtil {

    private static final Random RANDOM = new Random();

    // ============================== 解析 ==============================

    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Double.parseDouble also accepts exponent forms, so "1e3" parses as 1000 rather than
            // 0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(String value) {
        return parseDouble(value);
    }

    public static double parsePrice(String value) {
        return parseDouble(value);
    }

    public static int parseNumber(String value) {
        // The cast truncates toward zero: "12.9" gives 12 and "-3.7" gives -3.
        return (int) parseDouble(value);
    }

    // ============================== 计算 ==============================

    public static double add(double a, double b) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 0.1 plus 0.2
        // yields 0.3 instead of 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * 四舍五入到两位小数
     */
    public static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundPrice(double value) {
        return round(value);
    }

    /**
     * 向上取整
     */
    public static int roundUp(double value) {
        return (int) Math.ceil(value);
    }

    /**
     * [min, max] 之间的随机整数
     */
    public static int randomBetween(int min, int max) {
        // nextInt needs a positive bound, so max must not be below min; with min 3 and max 5 it
        // draws nextInt(3) and returns 3, 4 or 5.
        return min + RANDOM.nextInt(max - min + 1);
    }

    // ============================== 价格显示 ==============================

    public static String formatPrice(String value) {
        return formatPrice(parseDouble(value));
    }

    public static String formatPrice(double value) {
        // Rounds half-up, then strips zeros: 12.505 gives "12.51" and 3.0 gives "3".
        return plain(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }

    public static String format(String value) {
        return formatPrice(value);
    }

    public static String format(double value) {
        return formatPrice(value);
    }

    public static String formatNumber(String value) {
        return formatPrice(value);
    }

    /**
     * 整数数量（分享数等）：同 formatSales
     */
    public static String formatNumber(long count) {
        // Goes through formatSales, so 25000 shows as "2.5万".
        return formatSales(String.valueOf(count));
    }

    // ============================== 数量显示 ==============================

    /**
     * 订单数等整数
     */
    public static String formatNum(String value) {
        // Truncates rather than rounds, so "99.9" shows as "99".
        return String.valueOf((long) parseDouble(value));
    }

    public static String formatNum(long value) {
        return String.valueOf(value);
    }

    /**
     * 过万显示 "1.2万"，否则显示整数
     */
    public static String formatSales(String value) {
        double count = parseDouble(value);
        // From 10000 up the count is divided by 10000 and rounded half-up to one decimal: 12345
        // gives 1.2345, then 1.2, shown as "1.2万", and 20000 gives 2.0, stripped to "2万". Below
        // 10000 the fraction is dropped.
        if (count >= 10000) {
            return plain(BigDecimal.valueOf(count / 10000).setScale(1, RoundingMode.HALF_UP)) + "万";
        }
        return String.valueOf((long) count);
    }

    public static String formatSalesCount(String value) {
        return formatSales(value);
    }

    public static String formatSalesNum(String value) {
        return formatSales(value);
    }

    public static String formatSellNum(String value) {
        return formatSales(value);
    }

    public static String formatCount(String value) {
        return formatSales(value);
    }

    public static String formatCount(long count) {
        return formatSales(String.valueOf(count));
    }

    public static String formatFansNum(long count) {
        return formatSales(String.valueOf(count));
    }

    /**
     * 京东销量：整数串（再交给 formatPrice 显示）
     */
    public static String convertSales(String value) {
        return String.valueOf((long) parseDouble(value));
    }

    public static String formatJdSales(String value) {
        return convertSales(value);
    }

    // ============================== 其它 ==============================

    /**
     * 倒计时的时、分、秒：两位数
     */
    public static String formatTimeUnit(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 倒计时的毫秒：显示十分之一秒（0..9）
     */
    public static String formatMillisecond(int millis) {
        // Negative input counts as 0; 1234 ms gives 12 tenths, and % 10 keeps the last digit, 2.
        return String.valueOf(Math.max(0, millis) / 100 % 10);
    }

    /**
     * 手机号中间四位打码：13812345678 → 138****5678
     */
    public static String maskPhone(String phone) {
        return formatPhone(phone);
    }

    public static String formatPhone(String phone) {
        // Text shorter than seven characters comes back unmasked, and null becomes "". Characters
        // 3..6 are always replaced, whatever the length, so "1234567" gives "123****".
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 去掉末尾的 0（零值直接为 "0"）
     */
    static String plain(BigDecimal value) {
        // Zero is answered directly, so a rounded 0.00 always prints "0" without depending on how
        // stripTrailingZeros treats a zero.
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids scientific notation: stripping 1200.00 gives 1.2E+3 internally,
        // which prints as "1200".
        return value.stripTrailingZeros().toPlainString();
    }
}
