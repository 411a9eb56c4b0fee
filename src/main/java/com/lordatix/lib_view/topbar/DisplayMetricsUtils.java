/*
 * Returns the display metrics of a context's resources, the basis for density conversions.
 */
package com.lordatix.lib_view.topbar;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕密度相关的换算。
 */
public class DisplayMetricsUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
