/*
 * Downloads one url to target on its own thread. It writes target.tmp, resumes from that file's
 * size with a Range request, and renames it to target when complete. start() lets only one run at
 * a time through an AtomicBoolean that run() clears in finally, and any exception from download()
 * becomes onFail. Callbacks are posted to the main Looper as onStart, onProgress repeated, then
 * onSuccess or onFail. The known total is kept in SharedPreferences under target's absolute path
 * for recordedTotal and removed after success.
 */
package com.lordatix.lib_download.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lordatix.lib_base.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 把一个地址下载到文件：先写到 "目标文件.tmp"，完成后改名；.tmp 已存在时用 Range 续传。
 * 文件总长记在 SharedPreferences 里供 readHistory 读取。回调都在主线程。
 */
class HttpDownload {

    interface Callback {
        void onStart(int httpCode, long total);

        void onProgress(long done, long total, float speedKbPerSecond);

        void onSuccess(File file);

        void onFail(Exception e);
    }

    private static final String TAG = "HttpDownload";
    private static final String PREFS = "lib_download_history";
    private static final long PROGRESS_INTERVAL_MS = 200;

    /**
     * One OkHttpClient shared by all instances, created lazily under the class lock in client().
     */
    private static OkHttpClient client;

    private final Context context;
    private final String url;
    private final File target;
    /**
     * Holds partial data. Its length is both the resume offset and downloadedBytes().
     */
    private final File temp;
    private final Callback callback;
    /**
     * Posting through this handler runs every Callback method on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * True from a successful start() until run() finishes, whether it succeeds or fails.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    HttpDownload(Context context, String url, File target, Callback callback) {
        // The application context is held instead of the caller's; it is used only to open the
        // preferences.
        this.context = context.getApplicationContext();
        this.url = url;
        this.target = target;
        this.temp = new File(target.getAbsolutePath() + ".tmp");
        this.callback = callback;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    File getTarget() {
        return target;
    }

    long recordedTotal() {
        // 0 when no total is stored for this target path.
        return prefs().getLong(target.getAbsolutePath(), 0);
    }

    long downloadedBytes() {
        return temp.exists() ? temp.length() : 0;
    }

    void start() {
        // A second start() while a run is active returns here, so only one thread ever writes
        // temp.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        Thread thread = new Thread(this::run, "download-" + target.getName());
        thread.start();
    }

    private void run() {
        try {
            download();
        } catch (Exception e) {
            Logger.logError(TAG, "download failed " + url + ": " + e);
            // Every failure is posted as onFail, whether it happens before onStart (empty url,
            // HTTP error) or after it (stream or rename error). Temp keeps whatever was written.
            main.post(() -> callback.onFail(e));
        } finally {
            running.set(false);
        }
    }

    private void download() throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("empty url");
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The size of the existing tmp is the resume point: 1048576 bytes already there sends
        // "Range: bytes=1048576-".
        long offset = downloadedBytes();
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        Call call = client().newCall(request.build());
        try (Response response = call.execute()) {
            // Non-2xx replies, such as a 416 for a range the server rejects, end here and leave
            // temp as it was.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body");
            }
            // Appends only if the server honoured the range with 206. A plain 200 restarts from
            // zero, and append=false truncates temp.
            boolean append = response.code() == 206 && offset > 0;
            if (!append) {
                offset = 0;
            }
            long length = body.contentLength();
            // Content-Length covers only the remaining part: offset 1048576 plus length 2097152
            // gives a total of 3145728. An unknown length gives -1, and nothing is stored.
            final long total = length < 0 ? -1 : offset + length;
            if (total > 0) {
                prefs().edit().putLong(target.getAbsolutePath(), total).apply();
            }
            final int code = response.code();
            main.post(() -> callback.onStart(code, total));

            long done = offset;
            long startTime = System.currentTimeMillis();
            // Starting at 0 makes the first chunk report at once.
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(temp, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.currentTimeMillis();
                    // Limits progress posts to one per 200 ms; the final report below is not
                    // throttled.
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(done, total, done - offset, now - startTime);
                    }
                }
                out.flush();
            }
            // Runs after the stream closes, so the last progress shows the full byte count even if
            // the throttle skipped the last chunks.
            reportProgress(done, total, done - offset, System.currentTimeMillis() - startTime);
        }
        // An old target is removed before the rename. If it cannot be removed, the run fails and
        // temp stays for a later resume.
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp);
        }
        // Removing the stored total makes recordedTotal() return 0 once the file is complete.
        prefs().edit().remove(target.getAbsolutePath()).apply();
        main.post(() -> callback.onSuccess(target));
    }

    private void reportProgress(long done, long total, long bytesThisRun, long elapsedMs) {
        // Counts only this run's bytes: 512000 bytes in 2000 ms gives 250 KB/s. An elapsed time of
        // 0 gives 0.
        final float speed = elapsedMs <= 0 ? 0 : bytesThisRun / 1024f / (elapsedMs / 1000f);
        main.post(() -> callback.onProgress(done, total, speed));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
