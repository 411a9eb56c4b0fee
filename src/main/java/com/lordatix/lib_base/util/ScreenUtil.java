/*
 * Gives the screen width in pixels and converts dp to whole pixels from the context's display
 * metrics; dpToPx is the same as dp2px.
 */
package com.lordatix.lib_base.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 屏幕尺寸与 dp 换算。
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 1.55 is 15.5, then 16.0, cast to 16.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(Context context, double dp) {
        return dp2px(context, dp);
    }
}
