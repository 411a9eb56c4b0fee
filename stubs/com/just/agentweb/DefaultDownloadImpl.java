// Stand-in for AgentWeb 4.x (com.just.agentweb), which is not served here: downloads files a page links to.
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Download listener of the web view: hands each download to the system DownloadManager (with the
 * page's user agent and cookies), into the public Downloads folder. A PermissionInterceptor may
 * stop it first; when the DownloadManager can't take it the url is handed to another app.
 */
public class DefaultDownloadImpl implements DownloadListener {

    private static final String TAG = "DefaultDownloadImpl";
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final WeakReference<Activity> activityRef;
    private final PermissionInterceptor permissionInterceptor;

    private DefaultDownloadImpl(Activity activity, PermissionInterceptor permissionInterceptor) {
        this.activityRef = new WeakReference<>(activity);
        this.permissionInterceptor = permissionInterceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
            return;
        }
        if (permissionInterceptor != null && permissionInterceptor.intercept(url, STORAGE, "download")) {
            return;
        }
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // The file always goes to the system DownloadManager, and the storage permission is never
        // requested here. The library's DefaultDownloadImpl asks for that permission when it is
        // missing and downloads through AgentWeb's own downloader.
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            if (!TextUtils.isEmpty(userAgent)) {
                request.addRequestHeader("User-Agent", userAgent);
            }
            String cookies = CookieManager.getInstance().getCookie(url);
            if (!TextUtils.isEmpty(cookies)) {
                request.addRequestHeader("Cookie", cookies);
            }
            if (!TextUtils.isEmpty(mimetype)) {
                request.setMimeType(mimetype);
            }
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            Toast.makeText(activity.getApplicationContext(), "开始下载 " + fileName, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.w(TAG, "download manager refused " + url, e);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ignore) {
                Toast.makeText(activity.getApplicationContext(), "无法下载该文件", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
