/*
 * Collects settings for a Downloader and builds it with the target saveDir/name. The name is
 * fileName, or, when that is null or empty, the text after the url's last '/'.
 */
package com.lordatix.lib_download.downloader;

import android.content.Context;

import java.io.File;

/**
 * 构建 Downloader：文件保存为 saveDir/fileName。
 */
public class DownloaderBuilder {

    int threadCount = 1;
    String url;
    File saveDir;
    String fileName;
    DownloadProgressListener listener;

    /**
     * 期望的并发数；下载按单连接 + 断点续传进行，此值只做记录。
     */
    public DownloaderBuilder setThreadCount(int threadCount) {
        // Values below 1 are raised to 1; build() never reads this field.
        this.threadCount = Math.max(1, threadCount);
        return this;
    }

    public DownloaderBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloaderBuilder setSaveDir(File saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloaderBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloaderBuilder setListener(DownloadProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public Downloader build(Context context) {
        String name = fileName;
        if (name == null || name.isEmpty()) {
            name = url == null ? "download" : url.substring(url.lastIndexOf('/') + 1);
        }
        return new Downloader(context, url, new File(saveDir, name), listener);
    }
}
