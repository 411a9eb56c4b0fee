/*
 * Wraps one HttpDownload and relays its callbacks as onStartDownload, onDownloading with a
 * fractional percent, onDownloadSuccess and onDownloadFail. readHistory reports the saved total
 * and the partial file size before or between start() calls. DownloaderBuilder creates it through
 * the package-private constructor.
 */
package com.lordatix.lib_download.downloader;

import android.content.Context;

import java.io.File;

/**
 * 下载一个文件（应用升级包），进度通过 DownloadProgressListener 的
 * onStartDownload / onDownloading / onDownloadSuccess / onDownloadFail 回调；下载失败的部分保留，下次 start 续传。
 */
public class Downloader {

    private final HttpDownload download;
    private final DownloadProgressListener listener;

    Downloader(Context context, String url, File file, DownloadProgressListener listener) {
        // A null listener becomes an empty implementation, so calls need no guard.
        this.listener = listener != null ? listener : new DownloadProgressListener() {
        };
        final DownloadProgressListener l = this.listener;
        this.download = new HttpDownload(context, url, file, new HttpDownload.Callback() {
            @Override
            public void onStart(int httpCode, long total) {
                l.onStartDownload((int) total);
            }

            @Override
            public void onProgress(long done, long total, float speed) {
                // A float keeps fractions: 1536 of 4096 bytes gives 37.5. An unknown total gives
                // 0.
                float percent = total > 0 ? done * 100f / total : 0;
                l.onDownloading((int) done, percent, speed);
            }

            @Override
            public void onSuccess(File f) {
                l.onDownloadSuccess(f.getAbsolutePath());
            }

            @Override
            public void onFail(Exception e) {
                l.onDownloadFail();
            }
        });
    }

    /**
     * 上次未完成的下载：记录的总长和已下载的字节数（同步回调）。
     */
    public void readHistory(HistoryCallback callback) {
        if (callback != null) {
            // Read at once on the calling thread. Total is 0 when none was stored or after a
            // success cleared it.
            callback.onReadHistory((int) download.recordedTotal(), (int) download.downloadedBytes());
        }
    }

    /**
     * 开始（或续传）下载；已在下载时不重复开始。
     */
    public void start() {
        download.start();
    }
}
