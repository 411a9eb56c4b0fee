/*
 * Stores the home screen's selected tab in a named shared-preferences file through
 * SharedPrefsUtil. Every method uses the application context from GuideApplication, and none reads
 * its Context argument.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.content.Context;

import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.storage.SharedPrefsUtil;

public class HomeTabHelper {

    private static final String PREFS_NAME = "ViewThemesHelper";
    private static final String KEY_LAYOUT_MANAGER_MODEL = "layout_manager_model";
    /**
     * Key for the tab value. getSelectedTab casts what is stored under it to int, so only int
     * values should be written under this key, as saveSelectedTab does.
     */
    private static final String KEY_SELECTED_TAB = "layout_home_pick_title";

    /**
     * Clear.
     */
    public static void clear(Context context){
        // Clears by preferences file name, not by key, so it covers everything stored under
        // PREFS_NAME and not only the tab.
        SharedPrefsUtil.clear(GuideApplication.getAppContext(), PREFS_NAME);
    }

    /**
     * 存储上一次首页的选项卡选中值，存到SharedPreferences
     */
    public static void saveSelectedTab(final Context context, final int selectedTab) {
        SharedPrefsUtil.put(GuideApplication.getAppContext(), PREFS_NAME, KEY_SELECTED_TAB, selectedTab);
    }

    /**
     * Get the last selected tab from SharedPreferences.
     */
    public static int getSelectedTab(final Context context) {
        // Falls back to TAB_FIND when nothing was saved.
        return (int) SharedPrefsUtil.get(GuideApplication.getAppContext(), PREFS_NAME, KEY_SELECTED_TAB, HomeStickyView.TAB_FIND);
    }

}
