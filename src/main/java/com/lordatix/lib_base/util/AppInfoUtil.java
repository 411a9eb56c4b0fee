/*
 * Reads the app's version and label through PackageManager and reads channel settings from the
 * application's manifest meta-data. Every meta-data read goes through metaString, which falls back
 * to a default when the context, the bundle or the key is missing or the value is empty. metaInt
 * parses that text and returns its default when the text is not an integer. Version and label
 * lookups return "" or 0 instead of throwing.
 */
package com.lordatix.lib_base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lordatix.lib_base.entity.GetuiMetaData;
import com.lordatix.lib_base.json.GsonHolder;

/**
 * 应用信息：版本、名称，以及打包时写在 AndroidManifest &lt;meta-data&gt; 里的渠道配置
 * （应用类型、产品类型、返利显示、推送参数等）。manifest 里没有配置时用默认值。
 */
public class AppInfoUtil {

    private static final String META_APP_ID = "APP_ID";
    private static final String META_APP_TYPE = "APP_TYPE";
    private static final String META_PRODUCT_TYPE = "PRODUCT_TYPE";
    private static final String META_TUSER_ID = "TUSER_ID";
    private static final String META_APP_DIR_NAME = "APP_DIR_NAME";
    private static final String META_VARIANT_APP = "VARIANT_APP";
    private static final String META_CAN_SHARE = "CAN_SHARE";
    private static final String META_REBATE_MODE = "REBATE_MODE";
    private static final String META_REBATE_DISPLAY = "REBATE_DISPLAY";
    private static final String META_HIGH_REBATE = "HIGH_REBATE";
    private static final String META_GETUI_APP_ID = "GETUI_APPID";
    private static final String META_GETUI_APP_KEY = "GETUI_APPKEY";
    private static final String META_GETUI_APP_SECRET = "GETUI_APPSECRET";

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Both a missing PackageInfo and a null versionName give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        try {
            // Any failure while loading the label gives "".
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * context 可用：非空，且若是 Activity 则未 finish / destroy。
     */
    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed Activity counts as invalid. Other contexts, such as the
            // application, are always valid.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static String getAppId(Context context) {
        // Without an APP_ID entry the value is "1".
        return metaString(context, META_APP_ID, "1");
    }

    /**
     * 应用类型：0 为普通版（隐藏代理相关入口），1 为代理版。
     */
    public static int getAppType(Context context) {
        return metaInt(context, META_APP_TYPE, 1);
    }

    public static int getProductType(Context context) {
        return metaInt(context, META_PRODUCT_TYPE, 1);
    }

    public static String getTuserId(Context context) {
        return metaString(context, META_TUSER_ID, "");
    }

    /**
     * 外部存储里本应用的目录名，默认取包名最后一段。
     */
    public static String getAppDirName(Context context) {
        String packageName = context.getPackageName();
        // lastIndexOf returns -1 when there is no dot, so the whole package name is used.
        // "com.example.demo" gives "demo".
        return metaString(context, META_APP_DIR_NAME, packageName.substring(packageName.lastIndexOf('.') + 1));
    }

    /**
     * 马甲包：使用马甲包自己的占位图。
     */
    public static boolean isVariantApp(Context context) {
        // Only the exact value 1 counts as true, and any other number or text counts as false.
        return metaInt(context, META_VARIANT_APP, 0) == 1;
    }

    /**
     * 是否可分享到社交平台；不可分享时分享按钮改为保存图片。
     */
    public static boolean canShare(Context context) {
        return metaInt(context, META_CAN_SHARE, 1) == 1;
    }

    /**
     * 返利模式：0 不显示返利。
     */
    public static int getRebateMode(Context context) {
        return metaInt(context, META_REBATE_MODE, 1);
    }

    /**
     * 返利显示开关：0 不显示返利。
     */
    public static int getRebateDisplayFlag(Context context) {
        return metaInt(context, META_REBATE_DISPLAY, 1);
    }

    /**
     * 是否开启“升级高返”入口。
     */
    public static boolean isHighRebateEnabled(Context context) {
        return metaInt(context, META_HIGH_REBATE, 0) == 1;
    }

    /**
     * 个推参数（manifest 里 GETUI_APPID / GETUI_APPKEY / GETUI_APPSECRET）。
     */
    public static GetuiMetaData getGetuiMetaData(Context context) {
        // 按字段名 id / key / security 填充
        JsonObject json = new JsonObject();
        // A missing or empty entry is filled in as "", so every field of the result is present.
        json.addProperty("id", metaString(context, META_GETUI_APP_ID, ""));
        json.addProperty("key", metaString(context, META_GETUI_APP_KEY, ""));
        json.addProperty("security", metaString(context, META_GETUI_APP_SECRET, ""));
        return GsonHolder.getGson().fromJson(json, GetuiMetaData.class);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 request only the basic package fields, which include the version name and
            // code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data, and callers treat that as
            // absent.
            return info.metaData;
        } catch (Exception e) {
            return null;
        }
    }

    private static String metaString(Context context, String key, String defaultValue) {
        // A null context skips the PackageManager lookup and gives the default.
        Bundle bundle = context == null ? null : metaData(context);
        if (bundle == null || !bundle.containsKey(key)) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        // Numeric or boolean manifest values are stored in the bundle as Integer, Float or
        // Boolean, so they are converted to text here. An APP_TYPE of 0 becomes "0".
        String str = value == null ? null : String.valueOf(value);
        // An empty value is treated as absent.
        return TextUtils.isEmpty(str) ? defaultValue : str;
    }

    private static int metaInt(Context context, String key, int defaultValue) {
        try {
            // The default is passed in as text, so a missing key parses back to it. Text such as
            // "true" or "1.5" fails to parse and also returns the default.
            return Integer.parseInt(metaString(context, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
