/*
 * Forwards to DensityUtil and gives the same results.
 */
package com.sybezo.ljxh.a_new2022.util.base;

/**
 * 详情页标题栏用到的尺寸换算，同 DensityUtil
 */
public class ScreenUtil {

    public static int getStatusBarHeight() {
        return DensityUtil.getStatusBarHeight();
    }

    /**
     * Identical to dp2px below.
     */
    public static int dpToPx(double dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int dp2px(double dp) {
        return DensityUtil.dp2px(dp);
    }
}
