/*
 * Measures and clears the app's cache folders. getCacheSize adds getDirSize over a fixed list of
 * folders under the internal cache, the app_webview folder and the external cache, then turns the
 * byte total into a label with formatSize. clearCache empties the same folders with
 * deleteFilesModifiedBefore, using the current time as the cutoff, and sends Handler messages with
 * rising what values as it goes. The other two delete helpers also try to remove the folder they
 * are given. All work runs synchronously on the calling thread.
 */
package com.sybezo.ljxh.a_new2022.util.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.lordatix.lib_base.log.Logger;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtil {
    /**
     * 获取缓存文件大小
     */
    public static String getCacheSize(Context context) {

        long cacheSize = 0;

        String dataCachePath = context.getCacheDir() + "/HttpCache";
        File dataCacheDir = new File(dataCachePath);
        cacheSize += getDirSize(dataCacheDir);

        String imageCachePath = context.getCacheDir() + "/image_manager_disk_cache";
        File imageCacheDir = new File(imageCachePath);
        cacheSize += getDirSize(imageCacheDir);

        String glideImageCachePath = context.getCacheDir() + "/glide_image_cache";
        File glideImageCacheDir = new File(glideImageCachePath);
        cacheSize += getDirSize(glideImageCacheDir);

        /**
         * 浏览器缓存
         */
        String webViewCachePath = "data/data/" + context.getPackageName() + "/app_webview";
        File webViewCacheDir = new File(webViewCachePath);
        cacheSize += getDirSize(webViewCacheDir);

        String webViewCachePath2 = context.getCacheDir() + "/org.chromium.android_webview";
        File webViewCacheDir2 = new File(webViewCachePath2);
        cacheSize += getDirSize(webViewCacheDir2);

        /**
         * 视频缓存
         */
        String videoCachePath = context.getExternalCacheDir() + "/video-cache";
        Logger.logDebug("CacheCleanUtil_cacheSize--videoCacheDir-->" + videoCachePath);
        File videoCacheDir = new File(videoCachePath);
        cacheSize += getDirSize(videoCacheDir);

        // The whole external cache dir is counted, less the contents of its video-cache subfolder
        // already counted above.
        if (isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            File cacheDir = getExternalCacheDirCompat(context);
            // Example: a 5 MB external cache holding 2 MB under video-cache adds 3 MB here. With
            // the 2 MB added above, the video files are counted once. The video-cache folder's own
            // entry length stays in the sum.
            cacheSize += getDirSize(cacheDir) - getDirSize(videoCacheDir);
        }

        // An empty total returns "0KB" directly, since formatSize(0) would give ".00B": the "#.00"
        // pattern drops a zero integer part.
        return cacheSize > 0 ? formatSize(cacheSize) : "0KB";
    }

    /**
     * 获取文件夹大小
     */
    public static long getDirSize(File dir) {
        // Returns 0 for null, a missing path or a plain file, so callers can pass any path. Files
        // add their length, and subfolders add their own entry length plus a recursive sum.
        // Example: files of 100 and 200 bytes, plus a 4096-byte subfolder entry holding a 50-byte
        // file, give 4446.
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    dirSize += file.length();
                } else if (file.isDirectory()) {
                    dirSize += file.length();
                    dirSize += getDirSize(file); // 递归调用继续统计
                }
            }
        }
        return dirSize;
    }

    /**
     * 判断当前版本是否兼容目标版本
     */
    public static boolean isSdkAtLeast(int version) {
        int currentVersion = Build.VERSION.SDK_INT;

        return currentVersion >= version;
    }

    /**
     * 获取外部缓存目录
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDirCompat(Context context) {
        // Callers check isSdkAtLeast(FROYO) first. getExternalCacheDir can return null when shared
        // storage is unavailable, and getDirSize and the delete helpers then return 0.
        return context.getExternalCacheDir();
    }


    // 格式化单位，10MB 及以上统一显示为 "大于 10MB"
    public static String formatSize(long size) {
        // Units are powers of 1024, and the 10485760 bound decides the MB range, so anything from
        // 10 MiB up keeps the "大于 10MB" default. Examples: 512 gives "512.00B", 1536 gives
        // "1.50KB", 5242880 gives "5.00MB", and 1048575 stays in KB but rounds to "1024.00KB".
        DecimalFormat format = new DecimalFormat("#.00");
        String result = "大于 10MB";
        if (size < 1024L) {
            result = format.format((double) size) + "B";
        } else if (size < 1048576L) {
            double bytes = size;
            result = format.format(bytes / 1024.0) + "KB";
        } else if (size < 1073741824L && size < 10485760L) {
            double bytes = size;
            result = format.format(bytes / 1048576.0) + "MB";
        }
        return result;
    }

    /**
     * 清理缓存
     */
    public static void clearCache(final Context context, final Handler mHandler) {

        // The what values 0, 10, 30, 50, 60, 80 and 100 mark progress, and 0 goes out before
        // anything is deleted. mHandler must be non-null. Because the work is synchronous, a
        // handler on the calling thread only sees the messages after this method returns.
        Message dataCacheMessage = mHandler.obtainMessage();
        dataCacheMessage.what = 0;
        dataCacheMessage.sendToTarget();

        /**
         * 清理视频缓存
         */
        String videoCachePath = context.getExternalCacheDir() + "/video-cache";
        Logger.logDebug("CacheCleanUtil_clearCache--videoCacheDir-->" + videoCachePath);
        File videoCacheDir = new File(videoCachePath);

        deleteFilesModifiedBefore(videoCacheDir, System.currentTimeMillis());
        Message videoCacheMessage = mHandler.obtainMessage();
        videoCacheMessage.what = 10;
        videoCacheMessage.sendToTarget();

        String httpCachePath = context.getCacheDir() + "/HttpCache";
        File httpCacheDir = new File(httpCachePath);

        deleteFilesModifiedBefore(httpCacheDir, System.currentTimeMillis());
        Logger.logDebug("CacheCleanUtil_clearCache--httpCacheDir-->" + httpCachePath);
        Message httpCacheMessage = mHandler.obtainMessage();
        httpCacheMessage.what = 30;
        httpCacheMessage.sendToTarget();

        String imageCachePath = context.getCacheDir() + "/image_manager_disk_cache";
        File imageCacheDir = new File(imageCachePath);

        deleteFilesModifiedBefore(imageCacheDir, System.currentTimeMillis());
        Logger.logDebug("CacheCleanUtil_clearCache--imageCacheDir-->" + imageCachePath);
        Message imageCacheMessage = mHandler.obtainMessage();
        imageCacheMessage.what = 50;
        imageCacheMessage.sendToTarget();

        String glideImageCachePath = context.getCacheDir() + "/glide_image_cache";
        File glideImageCacheDir = new File(glideImageCachePath);

        deleteFilesModifiedBefore(glideImageCacheDir, System.currentTimeMillis());
        Logger.logDebug("CacheCleanUtil_clearCache--glideImageCacheDir-->" + glideImageCachePath);
        Message glideImageCacheMessage = mHandler.obtainMessage();
        glideImageCacheMessage.what = 60;
        glideImageCacheMessage.sendToTarget();

        /**
         * 浏览器缓存
         */
        String webViewCachePath = "data/data/" + context.getPackageName() + "/app_webview";
        File webViewCacheDir = new File(webViewCachePath);

        deleteFilesModifiedBefore(webViewCacheDir, System.currentTimeMillis());
        Logger.logDebug("CacheCleanUtil_clearCache--webViewCacheDir1-->" + webViewCachePath);
        Message webViewCacheMessage = mHandler.obtainMessage();
        webViewCacheMessage.what = 80;
        webViewCacheMessage.sendToTarget();

        // Clears the rest of the external cache, whose video-cache part was emptied above. This
        // step sends no message of its own.
        if (isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            File cacheDir = getExternalCacheDirCompat(context);
            deleteFilesModifiedBefore(cacheDir, System.currentTimeMillis());
        }

        String webViewCachePath2 = context.getCacheDir() + "/org.chromium.android_webview";
        File webViewCacheDir2 = new File(webViewCachePath2);

        deleteFilesModifiedBefore(webViewCacheDir2, System.currentTimeMillis());
        Logger.logDebug("CacheCleanUtil_clearCache--webViewCacheDir2-->" + webViewCachePath2);
        Message webViewCache2Message = mHandler.obtainMessage();
        webViewCache2Message.what = 100;
        webViewCache2Message.sendToTarget();

    }

    /**
     * 根据修改时间删除文件
     */
    public static int deleteFilesModifiedBefore(File dir, long time) {
        // Counts each deleted file or folder and keeps dir itself. A subfolder is recursed into
        // before its own delete is tried, because File.delete fails on a non-empty folder.
        // Example: old files a and b plus subfolder s holding old file c return 4 when every
        // delete succeeds.
        int n = 0;
        if (dir == null || !dir.isDirectory()) {
            return n;
        }

        try {

            File fileList[] = dir.listFiles();
            if (null == fileList) {
                return n;
            }
            for (File itemFile : fileList) {

                if (itemFile.isDirectory()) {
                    n += deleteFilesModifiedBefore(itemFile, time);
                }
                if (itemFile.lastModified() < time) {
                    if (itemFile.delete()) {
                        n++;
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the walk, and the count of deletions made so far is still
            // returned.
            e.printStackTrace();
        }
        return n;
    }

    /**
     * 删除指定修改时间前的文件，包括该文件自己也会删除，文件数目不增加
     */
    public static int deleteDirModifiedBefore(File dir, long time) {
        // Same walk as deleteFilesModifiedBefore, then dir itself is deleted, which works only
        // once it is empty and is not counted. A null listing throws inside the try and is caught,
        // so the method returns 0.
        int n = 0;
        if (dir == null || !dir.isDirectory()) {
            return n;
        }

        try {

            File fileList[] = dir.listFiles();

            for (File itemFile : fileList) {

                if (itemFile.isDirectory()) {
                    n += deleteDirModifiedBefore(itemFile, time);
                }
                if (itemFile.lastModified() < time) {
                    if (itemFile.delete()) {
                        n++;
                    }
                }
            }
            dir.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return n;
    }

    /**
     * 删除指定修改时间前的文件，排除指定的文件夹，保留
     */
    public static int deleteDirExcept(String keepDirName, File dir, long time) {
        // Like deleteDirModifiedBefore, but a folder named keepDirName is never entered. If dir
        // itself has that name, 0 is returned at once.
        int n = 0;
        if (dir == null || !dir.isDirectory()) {
            return n;
        }

        // A directory whose name matches keepDirName is skipped along with its whole subtree, at any
        // depth. The matching subfolder itself is then also spared by the parent's delete, because
        // it is not empty.
        if (!dir.getName().equals(keepDirName)) {
            System.out.println("dir_name__" + dir.getName());
            try {

                File fileList[] = dir.listFiles();

                for (File itemFile : fileList) {

                    if (itemFile.isDirectory()) {
                        n += deleteDirExcept(keepDirName, itemFile, time);
                    }
                    // A kept folder that is empty and older than time still passes this check, so
                    // the parent removes it.
                    if (itemFile.lastModified() < time) {
                        if (itemFile.delete()) {
                            n++;
                        }
                    }
                }
                dir.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return n;
    }
}
