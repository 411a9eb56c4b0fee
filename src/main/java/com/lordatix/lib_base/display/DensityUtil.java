/*
 * Converts dp to pixels by handing the same arguments to ScreenUtil.dp2px, adding no logic of its
 * own.
 */
package com.lordatix.lib_base.display;

import android.content.Context;

import com.lordatix.lib_base.util.ScreenUtil;

/**
 * dp 换算（同 ScreenUtil.dp2px）。
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }
}
