/*
 * One guarded put that ignores a null map as well as null or empty values.
 */
package com.sybezo.ljxh.a_new2022.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * Map 工具
 */
public class MapUtils {

    /**
     * 值非空时才放入；空值不改动已有的键
     */
    public static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (map == null || TextUtils.isEmpty(value)) {
            return;
        }
        map.put(key, value);
    }
}
