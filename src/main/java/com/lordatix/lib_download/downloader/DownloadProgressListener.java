package com.lordatix.lib_download.downloader;

/**
 * 下载回调（主线程）。Downloader 回调 onStartDownload / onDownloading / onDownloadSuccess / onDownloadFail /
 * onPauseDownload / onStopDownload；DownloadTask 回调 onStart / onProgress / onFinished / onFailed / onPause / onCancel。
 * 都有空实现，只需覆写用到的。
 */
public interface DownloadProgressListener {

    // ---------------- Downloader ----------------

    /**
     * @param total 文件总字节数，未知时为 -1
     */
    default void onStartDownload(int total) {
    }

    /**
     * @param complete 已下载字节数
     * @param percent  0..100
     * @param speed    KB/s
     */
    default void onDownloading(int complete, float percent, float speed) {
    }

    /**
     * path is the absolute path of the finished file, after the .tmp was renamed to it.
     */
    default void onDownloadSuccess(String path) {
    }

    /**
     * Carries no cause. The partial .tmp is kept, so the next start resumes from it.
     */
    default void onDownloadFail() {
    }

    default void onPauseDownload() {
    }

    default void onStopDownload() {
    }

    // ---------------- DownloadTask ----------------

    /**
     * @param code HTTP 状态码
     */
    default void onStart(int code) {
    }

    /**
     * @param percent            0..100
     * @param speed              KB/s
     * @param averageProcessTime 平均每 KB 用时（毫秒）
     */
    default void onProgress(int percent, float speed, float averageProcessTime) {
    }

    default void onFinished(String filePath) {
    }

    default void onPause() {
    }

    /**
     * Carries no cause. The exception is only written to the log.
     */
    default void onFailed() {
    }

    default void onCancel() {
    }
}
