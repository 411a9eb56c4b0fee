/*
 * Static helpers that send debug, info and error messages to Android's log under one fixed tag.
 */
package com.sybezo.ljxh.a_new2022.ijkplayer;

import android.util.Log;

public class PlayerLog {

	private static final String TAG = "NiceVideoPlayer";

	public static void debug(String text) {
		Log.d(TAG, text);
	}

	public static void info(String text) {
		Log.i(TAG, text);
	}

	public static void error(String str, Throwable throwable) {
		Log.e(TAG, str, throwable);
	}
}
