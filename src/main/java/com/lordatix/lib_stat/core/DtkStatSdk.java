/*
 * Buffers statistics events in a local SQLite table and uploads them in batches to the BI
 * endpoint. init creates the StatDbHelper once. track inserts on an io thread and calls flush when
 * the row count reaches FLUSH_BATCH_SIZE. flush reads up to MAX_UPLOAD_SIZE of the oldest rows,
 * posts them as JSON, and deletes through the last sent id only when the report emits true. The
 * uploading flag lets one flush run at a time, and each exit path of that flush clears it.
 */
package com.lordatix.lib_stat.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lordatix.lib_base.json.JsonUtils;
import com.lordatix.lib_stat.config.StatConfig;
import com.lordatix.lib_stat.db.helper.StatDataConstructBI;
import com.lordatix.lib_stat.db.helper.StatDbHelper;
import com.lordatix.lib_stat.db.helper.StatEvent;
import com.lordatix.lib_stat.util.StatLogUtil;
import com.sybezo.ljxh.a_new2022.net.bi.ExBiApiHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 统计 SDK：事件先存到本地表，攒够 StatConfig.FLUSH_BATCH_SIZE 条或调用 flush() 时交给 BI 接口上报，
 * 接口返回 true 后删除已上报的事件；失败的留到下次。
 */
public class DtkStatSdk {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static StatDbHelper dbHelper;
    /**
     * Set by flush before it schedules work. Cleared on read failure, on an empty table, on any
     * reported result and on error.
     */
    private static final AtomicBoolean uploading = new AtomicBoolean(false);

    public static synchronized void init(Context context) {
        // Once dbHelper exists, later calls do nothing, even with another context. A null context
        // leaves the SDK uninitialised.
        if (dbHelper == null && context != null) {
            appContext = context.getApplicationContext();
            dbHelper = new StatDbHelper(appContext);
        }
    }

    public static boolean isInitialized() {
        return dbHelper != null;
    }

    /**
     * 记录一条事件；未 init 时丢弃。
     */
    public static void track(StatEvent event) {
        if (dbHelper == null) {
            StatLogUtil.log("track before init, dropped: " + event);
            return;
        }
        // Insert and count run on an io thread, so track returns before the event is stored.
        Schedulers.io().scheduleDirect(() -> {
            dbHelper.insert(event);
            if (dbHelper.count() >= StatConfig.FLUSH_BATCH_SIZE) {
                // If another flush is already running, this one returns at once; its rows stay and
                // go out with a later flush.
                flush();
            }
        });
    }

    /**
     * 上报本地缓存的事件（同一时间只有一次上报在进行）。
     */
    public static void flush() {
        if (dbHelper == null || !uploading.compareAndSet(false, true)) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            List<StatEvent> events;
            try {
                events = dbHelper.query(StatConfig.MAX_UPLOAD_SIZE);
            } catch (Exception e) {
                StatLogUtil.log("flush read failed: " + e);
                uploading.set(false);
                return;
            }
            if (events.isEmpty()) {
                uploading.set(false);
                return;
            }
            // Rows come in ascending _id order, so the last holds the largest id. For ids 5..24,
            // maxId is 24. Rows inserted during the upload get higher ids and survive deleteUpTo.
            final long maxId = events.get(events.size() - 1).getId();
            String body = JsonUtils.toJson(StatDataConstructBI.build(appContext, events));
            ExBiApiHelper.INSTANCE.report(RequestBody.create(JSON, body))
                    .subscribeOn(Schedulers.io())
                    .subscribe(success -> {
                        StatLogUtil.log("flush " + events.size() + " events -> " + success);
                        // A false or null result keeps the rows for a later flush.
                        if (Boolean.TRUE.equals(success)) {
                            dbHelper.deleteUpTo(maxId);
                        }
                        uploading.set(false);
                    }, throwable -> {
                        StatLogUtil.log("flush failed: " + throwable);
                        uploading.set(false);
                    });
        });
    }
}
