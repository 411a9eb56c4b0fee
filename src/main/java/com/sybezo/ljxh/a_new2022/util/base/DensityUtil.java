/*
 * Unit conversion and screen-size lookups read from the system Resources display metrics. Several
 * names are aliases of dp2px.
 */
package com.sybezo.ljxh.a_new2022.util.base;

import android.content.res.Resources;

/**
 * dp/px 换算与屏幕尺寸，按系统显示参数计算，不需要 Context
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density 3.0,
        // dp 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Alias of dp2px.
     */
    public static int dip2px(double dp) {
        return dp2px(dp);
    }

    /**
     * Alias of dp2px.
     */
    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    /**
     * Alias of dp2px.
     */
    public static int dp(double dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（像素）；系统未提供该尺寸时为 0
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the framework dimension named status_bar_height. A lookup that finds nothing
        // returns id 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
