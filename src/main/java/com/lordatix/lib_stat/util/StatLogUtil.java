/*
 * Sends statistics log lines to Logger's debug output under the tag "DtkStat".
 */
package com.lordatix.lib_stat.util;

import com.lordatix.lib_base.log.Logger;

/**
 * 统计模块日志（跟随 Logger 的开关）。
 */
public class StatLogUtil {

    private static final String TAG = "DtkStat";

    public static void log(String message) {
        Logger.logDebug(TAG, message);
    }
}
