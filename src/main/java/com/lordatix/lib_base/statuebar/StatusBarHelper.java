/*
 * Puts an Activity into edge-to-edge mode with a transparent status bar and switches the status
 * bar icons between dark and light. The icon switch is a no-op below Android 6.0.
 */
package com.lordatix.lib_base.statuebar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：透明状态栏、内容延伸到状态栏下，状态栏图标深色/浅色切换（6.0 起）。
 */
public class StatusBarHelper {

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and requesting system bar backgrounds lets the window
        // paint the transparent color set by setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The new flags are ORed into the current ones, so bits that are already set, such as the
        // light status bar bit, are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 状态栏深色图标（浅色背景用）
     */
    public static void setStatusBarDarkText(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * 状态栏白色图标（深色背景用）
     */
    public static void setStatusBarLightText(Activity activity) {
        setLightStatusBar(activity, false);
    }

    static void setLightStatusBar(Activity activity, boolean darkText) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from Android 6.0, so older versions keep
        // their icon color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write changes only the light status bar bit and leaves the layout flags from
        // initStatusBar in place.
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
