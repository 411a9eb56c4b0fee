/*
 * Forwards every call to FileLogger with the message unchanged, so entries reach logcat and, once
 * configure has given a directory, the dated log file. The fixed-tag helpers log at INFO level
 * under the tags ui, RES and AudioRecorder.
 */
package com.lordatix.lib_base.log;

public class LogHelper {

    /**
     * Call before logging if entries should go to a file; minLevel filters only what is written to
     * the file, not logcat.
     */
    public final static void configure(String logDirectory, int minLevel){
        FileLogger.configure(logDirectory, minLevel);
    }

    public final static void logVerbose(String tag, String message) {
        FileLogger.logVerbose(tag, identity(message));
    }

    public final static void logVerbose(String tag, String message, Throwable throwable) {
        FileLogger.logVerbose(tag, identity(message), throwable);
    }

    public final static void logDebug(String tag, String message) {
        FileLogger.logDebug(tag, identity(message));
    }

    public final static void logDebug(String tag, String message, Throwable throwable) {
        FileLogger.logDebug(tag, identity(message), throwable);
    }

    public final static void logInfo(String tag, String message) {
        FileLogger.logInfo(tag, identity(message));
    }

    public final static void logInfo(String tag, String message, Throwable throwable) {
        FileLogger.logInfo(tag, identity(message), throwable);
    }

    public final static void logWarn(String tag, String message) {
        FileLogger.logWarn(tag, identity(message));
    }

    public final static void logWarn(String tag, String message, Throwable throwable) {
        FileLogger.logWarn(tag, identity(message), throwable);
    }

    /**
     * Passes an empty message, so the entry shows the tag and the throwable's stack trace.
     */
    public final static void logWarn(String tag, Throwable throwable) {
        FileLogger.logWarn(tag, identity(""), throwable);
    }

    public final static void logError(String tag, String message) {
        FileLogger.logError(tag, identity(message));
    }

    public final static void logError(String tag, String message, Throwable throwable) {
        FileLogger.logError(tag, identity(message), throwable);
    }


    public final static void logUi(String message) {
        FileLogger.logInfo("ui", identity(message));
    }

    public final static void logResource(String message) {
        FileLogger.logInfo("RES", identity(message));
    }

    public final static void logAudioRecorder(String message) {
        FileLogger.logInfo("AudioRecorder", identity(message));
    }

    /**
     * Returns its argument unchanged; each message goes through it before reaching FileLogger.
     */
    private static String identity(String str) {
        return str;
    }

    /**
     * 根据后缀生成当天的日志文件名。
     */
    public static String getLogFileName(String suffix){
        // An empty or null suffix gives the plain name yyyyMMdd.log; the date is today's, taken
        // when this is called, matching the file FileLogger writes for that suffix on the same
        // day.
        return FileLogger.fileNameFor(suffix);
    }

}
