/*
 * Static accessors over one SharedPreferences file, "AppConfigFirst", opened through
 * SharedPrefsUtil with the application context. Each setting has its own key and a typed default
 * that a getter returns while nothing is stored. clear wipes every key in the file at once.
 * Getters cast SharedPrefsUtil's result to the default's type, so each setter must store the same
 * type as its getter's default.
 */
package com.sybezo.ljxh.a_new2022.util.prefs;

import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.storage.SharedPrefsUtil;

public class AppConfigPrefs {

    private static final String prefsName = "AppConfigFirst";//文件头

    /**
     * Renaming any key string leaves values already saved under the old name unreadable through
     * these methods.
     */
    private static final String keyUserAgree = "app_user_agree";//是否同意
    private static final String keyCheckUpdateDialogTime = "app_check_update_dialog_time";//强提醒升级时间
    private static final String keyLauncherVersionName = "app_launcher_version_name";//最后一次打开的版本


    private static final String keyIntroShogakuin = "app_intro_shogakuin";//新手引导
    private static final String keyFirstThingsIntro = "is_first_things_intro";

    private static final String keyAppInstall = "app_install";

    /**
     * 清空数据
     */
    public static void clear() {
        // Removes every setting in this file, so all getters fall back to their defaults
        // afterwards.
        SharedPrefsUtil.clear(GuideApplication.getAppContext(), prefsName);
    }

    /**
     * 获取是否同意用户协议
     */
    public static int getUserAgree() {
        // Returns 0 until setUserAgree has stored a value.
        return (int) SharedPrefsUtil.get(GuideApplication.getAppContext(), prefsName, keyUserAgree, 0);
    }


    /**
     * 设置是否同意用户协议
     */
    public static void setUserAgree(int flag) {
        SharedPrefsUtil.put(GuideApplication.getAppContext(), prefsName, keyUserAgree, flag);
    }

    /**
     * 设置强提醒升级弹窗时间
     */

    public static void setCheckUpdateDialogTime(long time) {
        SharedPrefsUtil.put(GuideApplication.getAppContext(), prefsName, keyCheckUpdateDialogTime, time);
    }

    /**
     * 获取强提醒升级弹窗时间
     */
    public static long getCheckUpdateDialogTime() {
        // The default is the long literal 0L; a bare 0 would come back as Integer and the unboxing
        // cast to long would throw ClassCastException.
        return (long) SharedPrefsUtil.get(GuideApplication.getAppContext(), prefsName, keyCheckUpdateDialogTime, 0L);
    }

    /**
     * 设置最后一次打开的程序的版本号
     */
    public static void setLauncherVersionName(String versionName) {
        SharedPrefsUtil.put(GuideApplication.getAppContext(), prefsName, keyLauncherVersionName, versionName);
    }

    /**
     * 获取最后一次打开的应用版本
     */
    public static String getLauncherVersionName() {
        // Returns "" until a version name has been saved, or after clear.
        return (String) SharedPrefsUtil.get(GuideApplication.getAppContext(), prefsName, keyLauncherVersionName, "");
    }



    public static void setFirstThingsIntro(boolean firstThingsIntro){
        SharedPrefsUtil.put(GuideApplication.getAppContext(), prefsName, keyFirstThingsIntro, firstThingsIntro);
    }

    public static boolean isFirstThingsIntro(){
        // False until setFirstThingsIntro(true) is stored.
        return (boolean) SharedPrefsUtil.get(GuideApplication.getAppContext(), prefsName, keyFirstThingsIntro, false);
    }
    public static int getIntroShogakuin(){
        return (int) SharedPrefsUtil.get(GuideApplication.getAppContext(), prefsName, keyIntroShogakuin, 0);
    }
    public static void setIntroShogakuin(int introState){
        SharedPrefsUtil.put(GuideApplication.getAppContext(), prefsName, keyIntroShogakuin, introState);
    }

    public static void setAppInstall(boolean flag){
        SharedPrefsUtil.put(GuideApplication.getAppContext(), prefsName, keyAppInstall, flag);
    }

    public static boolean isAppInstall(){
        // False until setAppInstall stores true.
        return (boolean) SharedPrefsUtil.get(GuideApplication.getAppContext(), prefsName, keyAppInstall, false);
    }
}
