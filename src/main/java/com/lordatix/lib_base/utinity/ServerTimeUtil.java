/*
 * Reads the device clock through System.currentTimeMillis. Every seconds method goes through
 * getServerTime, which drops the milliseconds by integer division, so 12345 ms gives 12 s.
 */
package com.lordatix.lib_base.utinity;

/**
 * 当前时间。除 currentTimeMillis 返回毫秒外，其余都返回秒。
 */
public class ServerTimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getServerTime() {
        return currentTimeMillis() / 1000L;
    }

    public static long getServerTimeSeconds() {
        return getServerTime();
    }

    public static long getCurrentSeconds() {
        return getServerTime();
    }

    public static long currentSeconds() {
        return getServerTime();
    }

    public static long getCurrentTime() {
        return getServerTime();
    }

    public static long currentTime() {
        return getServerTime();
    }
}
