/*
 * Keeps the current APK download's saved path and status in a named SharedPreferences file, so
 * that later calls can read them back. Each getter returns a fixed default when nothing has been
 * written.
 */
package com.sybezo.ljxh.a_new2022.update;

import com.sybezo.ljxh.GuideApplication;
import com.lordatix.lib_base.storage.SharedPrefsUtil;

/*
 *   描述：下载安装包的缓存
 */
public class DownloadPrefs {

    /**
     * The four states are distinct non-zero values, so the stored default 0 means no status was
     * ever written or the prefs were cleared.
     */
    public static final int STATUS_FAILED = 0x1000;
    public static final int STATUS_STARTED = 0x1001;
    public static final int STATUS_DOWNLOADING = 0x1002;
    public static final int STATUS_COMPLETED = 0x1003;
    private static final String PREFS_NAME = "DownloadAppHelper";
    private static final String KEY_APK_VERSION_CODE = "current_download_apk_version_code";
    private static final String KEY_APK_PATH = "current_download_apk_path";
    private static final String KEY_STATUS = "current_download_status";

    public static void clear() {
        SharedPrefsUtil.clear(GuideApplication.getAppContext(), PREFS_NAME);
    }


    public static void setApkPath(String apkPath) {
        SharedPrefsUtil.put(GuideApplication.getAppContext(), PREFS_NAME, KEY_APK_PATH, apkPath);
    }

    public static String getApkPath() {
        // The cast assumes the value was stored by setApkPath. The empty-string default is what
        // callers get for "no path".
        return (String) SharedPrefsUtil.get(GuideApplication.getAppContext(), PREFS_NAME, KEY_APK_PATH, "");
    }

    public static void setStatus(int status) {
        SharedPrefsUtil.put(GuideApplication.getAppContext(), PREFS_NAME, KEY_STATUS, status);
    }

    public static int getStatus() {
        // Unboxes the stored Integer. The default is 0, which matches none of the STATUS_
        // constants.
        return (int) SharedPrefsUtil.get(GuideApplication.getAppContext(), PREFS_NAME, KEY_STATUS, 0);
    }
}
