/*
 * Builds the external-storage paths used for downloaded APKs and videos, and checks whether a path
 * exists. Each directory is rebuilt on every call from the external storage root, a fixed "dtk"
 * folder and the name from AppInfoUtil.getAppDirName.
 */
package com.sybezo.ljxh.a_new2022.update;

import android.content.Context;
import android.os.Environment;

import com.lordatix.lib_base.util.AppInfoUtil;

import java.io.File;

public class DownloadPathUtil {

    public static boolean fileExists(String filePath) {
        // Null or empty paths give false without touching the file system.
        if (filePath == null || filePath.equals("")) return false;
        File file = new File(filePath);
        return file.exists();
    }

    public static String getApkFilePath(Context context, String fileName) {
        return getApkDir(context) + "/" + fileName;
    }

    public static String getVideoFilePath(Context context, String fileName) {
        // Plain concatenation, which is correct because getVideoDir ends with a slash.
        return getVideoDir(context) + fileName;
    }

    public static String getVideoDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/" + AppInfoUtil.getAppDirName(context) + "/download/video/";
    }

    public static String getApkDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/" + AppInfoUtil.getAppDirName(context) + "/download/apk/";
    }

    public static String getVersionedApkPath(Context context, int versionCode, String fileName) {
        // Produces a doubled separator after the APK directory, e.g. ".../apk//42/app.apk" for
        // version code 42 and name "app".
        return getApkDir(context) + "/" + versionCode + "/" + fileName + ".apk";
    }

    public static void init() {
    }

    public static void release() {
    }
}
