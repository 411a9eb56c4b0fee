/*
 * Reads a string meta-data entry from the app's manifest and strips its first and last characters;
 * for example, a stored value of 'abc' returns abc. Returns an empty string when the package
 * lookup fails, and null when the key is absent.
 */
package com.lordatix.lib_share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;

public class ManifestMetaReader {

    /**
     * 读取manifest自定义元组
     */
    public static String getMetaDataString(Context context, String metaName) {
        String value = null;
        try {
            ApplicationInfo appInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getApplicationInfo(ContextUtil.getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and this call then throws
            // a NullPointerException.
            value = appInfo.metaData.getString(metaName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            value = "";
        }
        if (!TextUtils.isEmpty(value)){
            // Needs at least two characters; a one-character value makes substring(1, 0) throw.
            value = value.substring(1, value.length()-1);
        }
        return value;
    }
}
