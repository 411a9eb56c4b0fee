/*
 * All public entry points go through calculate. The string forms then round half-up to two
 * decimals and strip zeros through PriceUtil.plain. rate takes Number instances as they are and
 * otherwise parses the text with any "%" removed.
 */
package com.lordatix.lib_base.utinity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 返利计算：返利 = (原价 - 券额) × 商品佣金比例% × 用户分成比例%。
 * 比例可为数字或数字串（"20.5" 表示 20.5%）。
 */
public class RebateUtil {

    public static double calculate(String price, String coupon, Object goodsRate, Object userRate) {
        double base = PriceUtil.parseDouble(price) - PriceUtil.parseDouble(coupon);
        // A coupon equal to or larger than the price yields 0 instead of a negative rebate.
        if (base <= 0) {
            return 0;
        }
        // Example: price "100", coupon "20", goods rate "20.5" and user rate 50 give 80 × 20.5 /
        // 100 × 50 / 100 = 8.2.
        return base * rate(goodsRate) / 100d * rate(userRate) / 100d;
    }

    /**
     * 返利金额（double），京东商品用
     */
    public static double calcRebate(String price, String coupon, double goodsRate, Object userRate) {
        return calculate(price, coupon, goodsRate, userRate);
    }

    /**
     * 返利金额的显示串，两位小数去掉末尾 0
     */
    public static String calcRebate(String price, String coupon, String goodsRate, String userRate) {
        return format(calculate(price, coupon, goodsRate, userRate));
    }

    public static String calculateRebate(String price, String coupon, Object goodsRate, Object userRate) {
        return format(calculate(price, coupon, goodsRate, userRate));
    }

    /**
     * 升级到高返比例（userRate）后的返利
     */
    public static String calculateUpgradeRebate(String price, String coupon, Object goodsRate, double userRate) {
        return format(calculate(price, coupon, goodsRate, userRate));
    }

    private static double rate(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Unparseable text counts as rate 0, which makes the whole rebate 0; "20.5%" parses as
        // 20.5.
        return PriceUtil.parseDouble(String.valueOf(value).replace("%", ""));
    }

    private static String format(double value) {
        return PriceUtil.plain(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }
}
