/*
 * Defines the string values that mark goods tag types; comparisons against them are exact and
 * case-sensitive.
 */
package com.lordatix.lib_base.constant;

public class GoodsTag{
    /**标签类型 */
    public static final String GOODS_TAG_COUPON = "goodsCoupon";
    public static final String GOODS_TAG_GIF = "goodsGif";
    public static final String GOODS_TAG_PRIMARY = "primary";
    public static final String GOODS_TAG_NORMAL = "normal";
    public static final String GOODS_TAG_OTHER = "other";
    public static final String GOODS_TAG_JD_SALE = "jdSale";
}
