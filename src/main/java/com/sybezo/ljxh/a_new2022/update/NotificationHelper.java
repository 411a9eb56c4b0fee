/*
 * Shows status-bar notifications for download progress and keeps each notification's builder in a
 * map keyed by its id. showNotification creates and posts the notification and saves its builder.
 * updateProgress later changes that same builder and posts it again under the same id, and
 * cancelNotification removes both. The NotificationManager is cached in a static field the first
 * time it is requested.
 */
package com.sybezo.ljxh.a_new2022.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/*******************************************************************************
 * 状态栏显示下载进度
 ******************************************************************************/
public class NotificationHelper {
    private static NotificationManager notificationManager;
    /**
     * Builders are kept so that progress updates change the existing notification instead of
     * creating a new one.
     */
    private static SparseArray<NotificationCompat.Builder> builders = new SparseArray<>();

    @SuppressWarnings("deprecation")
    private static NotificationManager getNotificationManager(Context context) {
        // The first context passed in fixes the cached manager for the life of the process.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;

    }

    /**
     * 显示通知栏
     *
     * @param icon  图标
     * @param title 标题
     */
    public static void showNotification(final Context context, String title,
                                        String content, int icon, int notificationId) {
        NotificationManager manager = getNotificationManager(context);
        NotificationCompat.Builder builder = createBuilder(context, title, content, icon);
        // Ongoing, so the user cannot swipe it away while it is shown.
        builder.setOngoing(true);
        // Only below API 11, attaches a PendingIntent wrapping an empty Intent as the content
        // intent. The PushAutoTrackHelper calls around its creation are analytics hooks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            Intent intent = new Intent();
            PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, 0);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
            PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context, 0, intent, 0);
            builder.setContentIntent(contentIntent);

        }
        Notification notification = builder.build();
        manager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        builders.put(notificationId, builder);
    }

    private static NotificationCompat.Builder createBuilder(Context context, String title,
                                                            String content, int icon) {
        // The same icon resource is used for the small icon and the decoded large icon.
        // DEFAULT_ALL turns on sound, vibration and lights, and setOnlyAlertOnce keeps progress
        // re-posts on the same id from alerting again.
        return new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setLargeIcon(
                        BitmapFactory.decodeResource(context.getResources(),
                                icon)).setDefaults(android.app.Notification.DEFAULT_ALL)
                .setOnlyAlertOnce(true).setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
    }


    /**
     * Uses the cached manager field, so showNotification must have run at least once, or this
     * throws NullPointerException.
     */
    public static void cancelNotification(int notificationId) {
        notificationManager.cancel(notificationId);
        builders.remove(notificationId);
    }


    /**
     * Needs a builder saved by showNotification for this id and a cached manager. Otherwise it
     * throws NullPointerException. The bar takes the truncated value, while the text keeps the
     * float, e.g. 42.5 shows a bar at 42 and the text "42.5%".
     */
    public static void updateProgress(int id, float progress) {
        NotificationCompat.Builder builder = builders.get(id);
        builder.setProgress(100, (int) progress, false);
        builder.setContentText(progress + "%");
        Notification notification = builder.build();
        notificationManager.notify(id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }


}
