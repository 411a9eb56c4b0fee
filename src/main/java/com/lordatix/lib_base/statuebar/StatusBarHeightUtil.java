/*
 * Reads the system status bar height in pixels, falling back to 25dp, and converts dp values to
 * whole pixels.
 */
package com.lordatix.lib_base.statuebar;

import android.content.Context;
import android.util.TypedValue;

/**
 * 状态栏高度及 dp 换算。
 */
public class StatusBarHeightUtil {

    /**
     * 状态栏高度（px），读系统 dimen status_bar_height，取不到时按 25dp 计。
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, which selects the fallback.
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return dp2px(context, 25);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel. For
        // example, 25dp at density 2.75 is 68.75, which becomes 69.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
