/*
 * Wraps one HttpDownload and turns its main-thread callbacks into the DownloadTask half of
 * DownloadProgressListener: onStart, onProgress with a whole-number percent and a per-KB time,
 * then onFinished or onFailed. After start, finish or failure it also sends a STATE_* code and the
 * byte total to an optional StateListener. Instances come from DownloadTaskBuilder through the
 * package-private constructor, and nothing runs until start() is called.
 */
package com.lordatix.lib_download.downloader;

import android.content.Context;

import java.io.File;

/**
 * 下载一个文件（素材视频），进度通过 DownloadProgressListener 的
 * onStart / onProgress / onFinished / onFailed 回调，状态变化另通过 StateListener 通知。
 */
public class DownloadTask {

    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;

    public interface StateListener {
        /**
         * @param state    STATE_*
         * @param allCount 文件总字节数，未知时为 -1
         */
        void onStateChanged(int state, int allCount);
    }

    private final HttpDownload download;
    private StateListener stateListener;
    /**
     * Stays -1 until onStart stores the server's total, and stays -1 if the response has no
     * length; every notifyState sends it.
     */
    private int allCount = -1;

    DownloadTask(Context context, String url, File file, DownloadProgressListener listener) {
        // An empty anonymous listener takes the place of null, so the callbacks below need no null
        // checks.
        final DownloadProgressListener l = listener != null ? listener : new DownloadProgressListener() {
        };
        this.download = new HttpDownload(context, url, file, new HttpDownload.Callback() {
            // Set in onStart so that onProgress can work out the average time per KB from the
            // moment the response began.
            private long startTime;

            @Override
            public void onStart(int httpCode, long total) {
                startTime = System.currentTimeMillis();
                allCount = (int) total;
                l.onStart(httpCode);
                notifyState(STATE_DOWNLOADING);
            }

            @Override
            public void onProgress(long done, long total, float speed) {
                // Example: 512000 done of 1024000 gives 50. An unknown total (-1) gives 0.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                float kb = done / 1024f;
                // Milliseconds per KB since onStart: 2000 ms after 500 KB gives 4. With no bytes
                // yet the result is 0, which avoids a division by zero.
                float average = kb <= 0 ? 0 : (System.currentTimeMillis() - startTime) / kb;
                l.onProgress(percent, speed, average);
            }

            @Override
            public void onSuccess(File f) {
                l.onFinished(f.getAbsolutePath());
                notifyState(STATE_FINISHED);
            }

            @Override
            public void onFail(Exception e) {
                l.onFailed();
                notifyState(STATE_FAILED);
            }
        });
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void start() {
        download.start();
    }

    private void notifyState(int state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state, allCount);
        }
    }
}
