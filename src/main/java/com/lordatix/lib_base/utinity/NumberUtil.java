/*
 * Forwards to PriceUtil, so formatNumber shows a string as a price with at most two decimals.
 */
package com.lordatix.lib_base.utinity;

/**
 * 数字解析与显示（同 PriceUtil）。
 */
public class NumberUtil {

    public static double toDouble(String value) {
        return PriceUtil.toDouble(value);
    }

    public static String formatNumber(String value) {
        return PriceUtil.formatNumber(value);
    }
}
