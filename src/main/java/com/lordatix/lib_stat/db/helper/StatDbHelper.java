/*
 * SQLiteOpenHelper for one table of pending events that works as a queue. insert appends rows with
 * an autoincrement _id, query reads the oldest first, and deleteUpTo removes every row at or below
 * an id after an upload. Every data method is synchronized on the helper, so any two of them run
 * one after the other even when called from different io threads.
 */
package com.lordatix.lib_stat.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 待上报统计事件的本地表（dtk_stat.db / stat_event）。
 */
public class StatDbHelper extends SQLiteOpenHelper {

    /**
     * Raising DB_VERSION triggers onUpgrade, which drops all unsent events.
     */
    private static final String DB_NAME = "dtk_stat.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "stat_event";

    public StatDbHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids increasing and never reuses deleted ones, which the range delete
        // in deleteUpTo depends on.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "event_type TEXT, event_name TEXT, event_route TEXT, event_desc TEXT, "
                + "event_param TEXT, event_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration: the table and any events still in it are discarded.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public synchronized void insert(StatEvent event) {
        ContentValues values = new ContentValues();
        values.put("event_type", event.type);
        values.put("event_name", event.name);
        values.put("event_route", event.route);
        values.put("event_desc", event.desc);
        values.put("event_param", event.param);
        values.put("event_time", event.time);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized int count() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            // An empty result cursor gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * 最早的 limit 条事件
     */
    public synchronized List<StatEvent> query(int limit) {
        List<StatEvent> events = new ArrayList<>();
        // Oldest first: with 250 rows and limit 100, only the 100 smallest ids are returned.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null,
                "_id ASC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                StatEvent event = new StatEvent(
                        cursor.getString(cursor.getColumnIndexOrThrow("event_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("event_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("event_route")),
                        cursor.getString(cursor.getColumnIndexOrThrow("event_desc")),
                        cursor.getString(cursor.getColumnIndexOrThrow("event_param")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("event_time")));
                // The id is not a constructor argument, so it is set here. DtkStatSdk reads it
                // through getId to mark where the batch ends.
                event.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                events.add(event);
            }
        }
        return events;
    }

    /**
     * 删除 id 不大于 maxId 的事件（已上报）
     */
    public synchronized void deleteUpTo(long maxId) {
        // Range delete: with ids 1..30 and maxId 20, rows 1..20 go and 21..30 stay.
        getWritableDatabase().delete(TABLE, "_id <= ?", new String[]{String.valueOf(maxId)});
    }
}
