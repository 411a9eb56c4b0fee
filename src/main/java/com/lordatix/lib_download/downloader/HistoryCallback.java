package com.lordatix.lib_download.downloader;

/**
 * 读取上次未完成的下载记录。
 */
public interface HistoryCallback {

    /**
     * @param total      上次记录的文件总字节数，没有记录时为 0
     * @param downloaded 已下载（可续传）的字节数
     */
    void onReadHistory(int total, int downloaded);
}
