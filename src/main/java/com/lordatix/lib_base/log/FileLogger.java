/*
 * Writes log entries to logcat and, once a directory is configured, appends them to a dated file.
 * Every public log method funnels into log(level, tag, message, throwable), which records time and
 * thread on the caller and queues a task on a single-thread executor. That task prints to logcat,
 * then, if the level reaches minLevel, formats the entry and appends it to
 * directory/date[.suffix].log.
 */
package com.lordatix.lib_base.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 将日志异步输出到文件中，供 LogHelper 调用。
 */
final class FileLogger {

    private static final String FILE_DATE_PATTERN = "yyyyMMdd";
    private static final String TIME_PATTERN = "MM-dd HH:mm:ss.ms";
    private static final String LOG_EXTENSION = ".log";
    private static final String FILE_NAME_SEPARATOR = ".";

    /**
     * Null until configure runs; while empty, writeLogEntry drops entries, but logcat output still
     * happens.
     */
    private static String logDirectory;
    /**
     * Levels use the android.util.Log constants, VERBOSE 2 up to ERROR 6; with the default DEBUG
     * (3), VERBOSE entries reach logcat but not the file.
     */
    private static int minLevel = Log.DEBUG;

    /**
     * timeFormat is only used inside tasks run on writeExecutor, so one thread touches it at a
     * time.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
    private static final DateFormat fileDateFormat = new SimpleDateFormat(FILE_DATE_PATTERN, Locale.getDefault());
    /**
     * One worker thread runs tasks in submission order, so entries append in the order they were
     * logged.
     */
    private static final Executor writeExecutor = Executors.newSingleThreadExecutor();

    public static void configure(String directory, int minLevel) {
        FileLogger.logDirectory = directory;
        FileLogger.minLevel = minLevel;
    }

    public static void logInfo(String tag, String message) {
        logInfo(tag, message, null);
    }

    public static void logInfo(String tag, String message, Throwable throwable) {
        log(Log.INFO, tag, message, throwable);
    }

    public static void logVerbose(String tag, String message) {
        logVerbose(tag, message, null);
    }

    public static void logVerbose(String tag, String message, Throwable throwable) {
        log(Log.VERBOSE, tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        logError(tag, message, null);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void logDebug(String tag, String message) {
        logDebug(tag, message, null);
    }

    public static void logDebug(String tag, String message, Throwable throwable) {
        log(Log.DEBUG, tag, message, throwable);
    }

    public static void logWarn(String tag, String message) {
        logWarn(tag, message, null);
    }

    public static void logWarn(String tag, String message, Throwable throwable) {
        log(Log.WARN, tag, message, throwable);
    }

    public static void log(final int level, final String tag, final String message) {
        log(level, tag, message, null);
    }

    public static void log(final int level, final String tag, final String message, final Throwable throwable) {
        // Captured on the calling thread before the hand-off, so the entry shows when and where it
        // was logged rather than when the worker ran.
        final long timestamp = System.currentTimeMillis();
        final long threadId = Thread.currentThread().getId();

        //异步写入文件。
        writeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String time = timeFormat.format(new Date(timestamp));

                // Logcat gets every entry whatever minLevel is; getStackTraceString returns an
                // empty string for a null throwable, so the line then ends with a bare newline.
                Log.println(level, tag, threadId + "/" + message + "\n" + Log.getStackTraceString(throwable));
                // Only the file write is filtered: for example, minLevel WARN (5) keeps WARN and
                // ERROR but skips an INFO (4) entry.
                if (minLevel <= level) {
                    writeLog(tag, time, message, throwable);
                }
            }
        });
    }

    public static void setMinLevel(int minLevel) {
        FileLogger.minLevel = minLevel;
    }

    private static void writeLog(String tag, String time, String message, Throwable throwable) {
        writeLogEntry("", tag, time, message, throwable);
    }

    /**
     * Writes nothing until configure has set a directory. An empty suffix gives the plain date
     * file name.
     */
    private static void writeLogEntry(String suffix, String tag, String time, String message, Throwable throwable) {
        if (TextUtils.isEmpty(logDirectory)) {
            return;
        }

        String entry = formatEntry(tag, time, message, throwable);
        appendToFile(entry, logFilePath(suffix));
    }

    private static String formatEntry(String tag, String time, String message, Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        builder.append(time);
        builder.append(": ");
        builder.append(tag);
        builder.append(": ");
        builder.append(message);
        builder.append("\n");
        if (throwable != null) {
            builder.append(Log.getStackTraceString(throwable));
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * Opens the file in append mode for every entry and closes it after flushing; writeLogEntry
     * ignores the returned flag.
     */
    private static boolean appendToFile(String text, String file) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        if (TextUtils.isEmpty(file)) {
            return false;
        }

        boolean success = true;

        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            bufferedWriter.write(text);
            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * The name has the form date[.suffix].log. For example, suffix "net" on 2024-03-05 gives
     * "20240305.net.log". Entries on the next day go to a new file.
     */
    static String fileNameFor(String suffix) {
        StringBuilder builder = new StringBuilder();

        // The date comes from the clock at write time, not from the captured timestamp, so an
        // entry logged just before midnight but written after it lands in the next day's file.
        String date = fileDateFormat.format(new Date());
        builder.append(date);

        if (!TextUtils.isEmpty(suffix)) {
            builder.append(FILE_NAME_SEPARATOR);
            builder.append(suffix);
        }

        builder.append(LOG_EXTENSION);

        return builder.toString();
    }

    private static String logFilePath(String suffix) {
        File directory = new File(logDirectory);

        // Creates missing directories on each write; if that fails, the append's exception is
        // caught and the entry is lost.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        return logDirectory + "/" + fileNameFor(suffix);

    }

}
