/*
 * Hands text, or a list of image file paths, to another app through a share intent. Text goes in
 * an ACTION_SEND intent. Images go in an ACTION_SEND_MULTIPLE intent whose content uris come from
 * the media store when a path is already indexed there, and from the app's FileProvider otherwise.
 * The intent is then aimed at a fixed activity of the target package, at the package as a whole,
 * or at the system chooser. Every startActivity call goes through start, which turns a missing
 * target into a not-installed toast and any other launch failure into a generic failure toast; all
 * methods are static and no state is kept.
 */
package com.lordatix.lib_share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lordatix.lib_base.provider.AuthorityHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description : 系统分享：把文字或已保存的图片直接交给微信、QQ、微博或系统分享面板
 */
public class ShareUtil {

    /**
     * Package and activity class names used to address target apps directly. With setComponent,
     * both the package and that exact activity must exist on the device; otherwise startActivity
     * throws ActivityNotFoundException and start shows the not-installed toast.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_SHARE_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QQ_SHARE_UI = "com.tencent.mobileqq.activity.JumpActivity";
    /**
     * Only a package name is kept for this target, so the system picks whichever of its activities
     * accepts the intent.
     */
    private static final String WEIBO = "com.sina.weibo";

    /** 文字分享到微信好友 */
    public static void shareToWechat(Activity activity, String text) {
        Intent intent = textIntent(text);
        // Setting an explicit component skips the chooser entirely; the label passed to start is
        // only the name shown in a toast if the launch fails.
        intent.setComponent(new ComponentName(WECHAT, WECHAT_SHARE_UI));
        start(activity, intent, "微信");
    }

    /** 文字分享到QQ好友 */
    public static void shareToQQ(Activity activity, String text) {
        Intent intent = textIntent(text);
        intent.setComponent(new ComponentName(QQ, QQ_SHARE_UI));
        start(activity, intent, "QQ");
    }

    /** 文字交给系统分享面板 */
    public static void shareToSystem(Activity activity, String text) {
        // createChooser makes the system show its picker instead of going to one app.
        start(activity, Intent.createChooser(textIntent(text), "分享到"), "分享");
    }

    /** 多张图片分享到微信好友 */
    public static void shareToWeChat(Activity activity, List<String> paths) {
        Intent intent = imagesIntent(activity, paths);
        intent.setComponent(new ComponentName(WECHAT, WECHAT_SHARE_UI));
        start(activity, intent, "微信");
    }

    /** 朋友圈不接受多图，图片已保存到相册，直接打开微信由用户发布 */
    public static void shareToWeChatMoments(Activity activity) {
        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity, so the null check reports it as not installed without trying a
        // launch.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WECHAT);
        if (intent == null) {
            notInstalled(activity, "微信");
            return;
        }
        start(activity, intent, "微信");
    }

    /** 多张图片分享到微博 */
    public static void shareToWeibo(Activity activity, List<String> paths) {
        Intent intent = imagesIntent(activity, paths);
        // setPackage limits resolution to that package without naming an activity, unlike the
        // component-based shares.
        intent.setPackage(WEIBO);
        start(activity, intent, "微博");
    }

    /** 多张图片分享到QQ好友 */
    public static void shareToQq(Activity activity, List<String> paths) {
        Intent intent = imagesIntent(activity, paths);
        intent.setComponent(new ComponentName(QQ, QQ_SHARE_UI));
        start(activity, intent, "QQ");
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // FLAG_ACTIVITY_NEW_TASK starts the receiving app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * A null path list yields an intent with an empty stream list rather than an error; otherwise
     * each path becomes one uri, in the same order.
     */
    private static Intent imagesIntent(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                uris.add(imageUri(activity, path));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // FLAG_GRANT_READ_URI_PERMISSION is what lets the receiving app open FileProvider uris in
        // the stream list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * A picture saved to the gallery is shared through its media-store uri, which other apps may
     * read; a file the gallery doesn't know yet goes through the app's FileProvider.
     */
    private static Uri imageUri(Activity activity, String path) {
        Cursor cursor = null;
        try {
            // Looks up the row whose DATA column equals the path exactly. The first match's _ID is
            // appended to the external images uri; for example, id 42 gives that uri followed by
            // /42.
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                    new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
        } catch (Exception ignore) {
            // no access to the media store: use the file itself
        } finally {
            // The cursor is closed on every exit, including the early return of a matched uri.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when nothing matched, the cursor was null or the query threw. The authority from
        // AuthorityHelper has to match the app's declared provider, and the file must lie under a
        // path that provider exposes.
        return FileProvider.getUriForFile(activity, AuthorityHelper.getAuthority(activity), new File(path));
    }

    /**
     * ActivityNotFoundException is caught before the general Exception so a missing target gets
     * its own message; any other failure shows the fixed failure toast.
     */
    private static void start(Activity activity, Intent intent, String appName) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            notInstalled(activity, appName);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static void notInstalled(Activity activity, String appName) {
        Toast.makeText(activity.getApplicationContext(), "未安装" + appName, Toast.LENGTH_SHORT).show();
    }
}
