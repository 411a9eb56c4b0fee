/*
 * Prints to logcat through android.util.Log, under the fixed tag LOG or a given tag, only while
 * enabled is true; it writes no files.
 */
package com.lordatix.lib_base.log;

import android.util.Log;

import com.lordatix.lib_base.constant.api.ApiConfig;

public final class Logger {

    private static final String TAG = "LOG";

    /**
     * Copied from ApiConfig.IS_DEBUG when the class loads and never changed here; with that flag
     * false, every method returns without logging.
     */
    private static Boolean enabled = ApiConfig.IS_DEBUG;

    /**
     * Private so the class holds only static methods and is never instantiated.
     */
    private Logger() {
    }

    public static void logInfo(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void logVerbose(String message) {
        if (enabled) {
            Log.v(TAG, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logVerbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

}
