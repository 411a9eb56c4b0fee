/*
 * Checks whether notifications are enabled and opens the system settings to change that.
 * checkNotification throttles the next step to once per second for the whole app.
 */
package com.sybezo.ljxh.a_new2022.util.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.lordatix.lib_base.log.Logger;

/**
 * 通知权限：是否开启、打开系统通知设置
 */
public class NotificationUtil {

    /**
     * 一次点击会带来多个触摸事件，间隔内只走一次下一步
     */
    private static final long CHECK_INTERVAL = 1000;
    /**
     * This value is static, so the one-second window is shared by every activity.
     */
    private static long lastCheckTime;

    public static boolean isNotificationEnabled(Context context) {
        // Reports whether the app's notifications are enabled, through NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 进入下一步（去系统设置），1 秒内重复调用只回调一次
     */
    public static void checkNotification(Activity activity, OnNextListener listener) {
        long now = System.currentTimeMillis();
        // A rejected call does not update the time. For example, calls at 0 ms and 600 ms pass
        // only the first, and a call at 1000 ms passes again. A finishing activity is also
        // ignored.
        if (activity == null || activity.isFinishing() || now - lastCheckTime < CHECK_INTERVAL) {
            return;
        }
        lastCheckTime = now;
        if (listener != null) {
            listener.onNext();
        }
    }

    /**
     * 打开本应用的系统通知设置页；系统不支持时打开应用详情页
     */
    public static void openNotificationSetting(Activity activity) {
        Intent intent = new Intent();
        String packageName = activity.getPackageName();
        // From Android O on, the framework action is used together with the package extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
        }
        // If no activity handles the chosen intent, the method falls back to the app details page.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.logError("NotificationUtil_openNotificationSetting--->" + e.getMessage());
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            detail.setData(Uri.fromParts("package", packageName, null));
            activity.startActivity(detail);
        }
    }

    public interface OnNextListener {
        void onNext();
    }
}
