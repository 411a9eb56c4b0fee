/*
 * Turns a batch of StatEvent rows into the nested map the BI endpoint expects, with app id, device
 * id, platform and version sent once at the top. LinkedHashMap keeps insertion order, so the
 * serialised JSON lists fields in the order they are put here.
 */
package com.lordatix.lib_stat.db.helper;

import android.content.Context;

import com.lordatix.lib_base.C;
import com.lordatix.lib_base.json.JsonUtils;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.utinity.DeviceIdUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 组装 BI 上报体：
 * {"app_id", "device_id", "platform", "app_version", "events": [{"event_type", "event_name",
 * "event_route", "event_desc", "event_param", "event_time"}]}
 */
public class StatDataConstructBI {

    /**
     * 当前用户的站点 id（登录后由 UserInfoManager 写入）
     */
    public static String LJXH_APP_ID = "";

    public static Map<String, Object> build(Context context, List<StatEvent> events) {
        Map<String, Object> report = new LinkedHashMap<>();
        // Null is sent as "", so the key is always present.
        report.put("app_id", LJXH_APP_ID == null ? "" : LJXH_APP_ID);
        report.put("device_id", DeviceIdUtil.getDeviceId(context));
        report.put("platform", C.PLATFORM);
        report.put("app_version", AppInfoUtil.getVersionName(context));
        List<Map<String, Object>> list = new ArrayList<>();
        for (StatEvent event : events) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("event_type", event.type);
            item.put("event_name", event.name);
            item.put("event_route", event.route);
            item.put("event_desc", event.desc);
            // The stored JSON string is parsed back into a map so it nests as an object rather
            // than a quoted string. A null param stays null.
            item.put("event_param", event.param == null ? null : JsonUtils.fromJson(event.param, Map.class));
            item.put("event_time", event.time);
            list.add(item);
        }
        report.put("events", list);
        return report;
    }
}
