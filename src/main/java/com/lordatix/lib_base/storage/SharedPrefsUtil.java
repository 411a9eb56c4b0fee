/*
 * Stores and reads single values in a named private SharedPreferences file, choosing the typed
 * getter or setter from the runtime class of the value passed in.
 */
package com.lordatix.lib_base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：值的类型由传入的值（或默认值）决定，支持 String、Integer、Boolean、Float、Long。
 */
public class SharedPrefsUtil {

    public static void put(Context context, String prefsName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Any other type, including Double, is stored as its toString text.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failures.
        editor.apply();
    }

    public static Object get(Context context, String prefsName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The default value's class selects the getter. If the key was stored with another type,
        // SharedPreferences throws ClassCastException, for example an Integer read with a Long
        // default.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or non-primitive default reads the value as a String, and a missing key returns
        // the default's text or null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void clear(Context context, String prefsName) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
