/*
 * Every public method delegates to the same fit routine. fit makes the status bar transparent,
 * sets the icon color from darkText and then pushes the title bar's content below the bar. A null
 * activity does nothing, and a null title bar gets only the status bar changes.
 */
package com.lordatix.lib_base.statuebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页面顶栏适配沉浸式状态栏：状态栏透明、内容延伸到状态栏下，给顶栏 view 加上状态栏高度的顶部 padding
 * （高度固定的顶栏同时加高），darkText 为 true 时状态栏用深色图标。各方法做的是同一件事。
 */
public class StatusBarUtil {

    public static void setStatusBar(Activity activity, View titleBar, boolean darkText) {
        fit(activity, titleBar, darkText);
    }

    public static void fitStatusBar(Activity activity, View titleBar, boolean darkText) {
        fit(activity, titleBar, darkText);
    }

    public static void setTitleBarPadding(Activity activity, View titleBar, boolean darkText) {
        fit(activity, titleBar, darkText);
    }

    public static void setTitleBar(Activity activity, View titleBar, boolean darkText) {
        fit(activity, titleBar, darkText);
    }

    public static void fitTitleBar(Activity activity, View titleBar, boolean darkText) {
        fit(activity, titleBar, darkText);
    }

    public static void adaptTopBar(Activity activity, View topBar, boolean darkText) {
        fit(activity, topBar, darkText);
    }

    public static void adaptTitleBar(Activity activity, View titleBar, boolean darkText) {
        fit(activity, titleBar, darkText);
    }

    public static void adaptStatusBar(Activity activity, View titleBar, boolean darkText) {
        fit(activity, titleBar, darkText);
    }

    /**
     * The status bar is set up even when titleBar is null, and the method returns before any size
     * change.
     */
    private static void fit(Activity activity, View titleBar, boolean darkText) {
        if (activity == null) {
            return;
        }
        StatusBarHelper.initStatusBar(activity);
        StatusBarHelper.setLightStatusBar(activity, darkText);
        if (titleBar == null) {
            return;
        }
        int statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        // Only a fixed positive height is increased. MATCH_PARENT and WRAP_CONTENT are negative,
        // so those views grow through the padding alone. For example, a 48dp bar with a 24dp
        // status bar becomes 72dp and keeps 48dp for its content.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        // The padding is added to what is already there, so calling fit twice on the same view
        // adds the height twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
