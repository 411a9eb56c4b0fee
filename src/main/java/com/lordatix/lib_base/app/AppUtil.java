/*
 * Reports whether a package is installed by asking PackageManager for its info. A null context, or
 * a null or empty name, returns false without a lookup, and NameNotFoundException also means
 * false.
 */
package com.lordatix.lib_base.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 其它应用（淘宝、京东、拼多多）是否已安装。
 */
public class AppUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
