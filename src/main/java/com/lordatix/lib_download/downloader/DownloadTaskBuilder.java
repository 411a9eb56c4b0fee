/*
 * Collects the settings for one DownloadTask and creates it in build(Context). The file goes
 * exactly to saveFile, or, when that is unset, to fileName or "download" inside the app's external
 * files directory.
 */
package com.lordatix.lib_download.downloader;

import android.content.Context;

import java.io.File;

/**
 * 构建 DownloadTask：文件保存为 saveFile。
 */
public class DownloadTaskBuilder {

    int threadCount = 1;
    String url;
    File saveFile;
    String fileName;
    DownloadProgressListener listener;

    /**
     * 期望的并发数；下载按单连接 + 断点续传进行，此值只做记录。
     */
    public DownloadTaskBuilder setThreadCount(int threadCount) {
        // Values below 1 are raised to 1; build() never reads this field.
        this.threadCount = Math.max(1, threadCount);
        return this;
    }

    public DownloadTaskBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTaskBuilder setSaveFile(File saveFile) {
        this.saveFile = saveFile;
        return this;
    }

    public DownloadTaskBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadTaskBuilder setListener(DownloadProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask build(Context context) {
        File file = saveFile;
        // An explicit saveFile wins. Without either setting every build targets the same
        // "download" file, so its .tmp would be resumed.
        if (file == null) {
            file = new File(context.getExternalFilesDir(null), fileName == null ? "download" : fileName);
        }
        return new DownloadTask(context, url, file, listener);
    }
}
