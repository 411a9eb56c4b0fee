/*
 * Makes the status bar transparent with content drawn under it, and switches its icons to dark.
 */
package com.lordatix.lib_base.statuebar;

import android.app.Activity;

/**
 * 首页状态栏：透明并使用深色图标。
 */
public class StatusBarUtil2 {

    public static void setDarkMode(Activity activity) {
        StatusBarHelper.initStatusBar(activity);
        StatusBarHelper.setStatusBarDarkText(activity);
    }
}
