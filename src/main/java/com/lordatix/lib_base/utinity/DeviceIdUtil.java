/*
 * Returns one identifier per installation. The first call with a context reads it from private
 * shared preferences, or creates a random UUID with its dashes removed and stores it. Later calls
 * return the cached static value, and synchronized keeps concurrent first calls from creating two
 * ids.
 */
package com.lordatix.lib_base.utinity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lordatix.lib_base.C;

import java.util.UUID;

/**
 * 设备唯一 id：首次取用时生成（UUID），保存在共享文件里，以后一直用同一个。
 */
public class DeviceIdUtil {

    private static String deviceId;

    public static synchronized String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // A null context yields "" and caches nothing, so a later call that has a context still
        // loads or creates the id.
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(C.SharedConstant.PREFS_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(C.SharedConstant.DEVICE_ID_KEY, "");
        if (TextUtils.isEmpty(stored)) {
            stored = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(C.SharedConstant.DEVICE_ID_KEY, stored).apply();
        }
        deviceId = stored;
        return deviceId;
    }
}
