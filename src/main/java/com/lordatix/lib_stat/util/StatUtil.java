/*
 * Public entry point for tracking. It initialises DtkStatSdk on demand, turns Properties into a
 * JSON string and stamps the current time before passing a StatEvent to DtkStatSdk.track. It also
 * joins page routes with "_" and builds the one-event install report through StatDataConstructBI,
 * without using the local table.
 */
package com.lordatix.lib_stat.util;

import android.content.Context;
import android.text.TextUtils;

import com.lordatix.lib_base.json.JsonUtils;
import com.lordatix.lib_stat.core.DtkStatSdk;
import com.lordatix.lib_stat.db.helper.StatDataConstructBI;
import com.lordatix.lib_stat.db.helper.StatEvent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 打点入口：事件类型、名称、页面路径（route）、描述和参数交给 DtkStatSdk 缓存并上报。
 */
public class StatUtil {

    private static final String ROUTE_SEPARATOR = "_";

    public static void init(Context context) {
        DtkStatSdk.init(context);
    }

    /**
     * 事件 eventId（如 "Search_history"），说明 eventDesc，参数可为 null
     */
    public static void trackEvent(Context context, String eventId, String eventDesc, Properties properties) {
        // The short form uses eventId as the type and eventDesc as both name and desc, with an
        // empty route.
        track(context, eventId, eventDesc, "", eventDesc, properties);
    }

    public static void trackEvent(Context context, String eventType, String eventName, String eventRoute,
                                  String eventDesc, Properties properties) {
        track(context, eventType, eventName, eventRoute, eventDesc, properties);
    }

    public static void track(Context context, String eventType, String eventName, String eventRoute,
                             String eventDesc, Properties properties) {
        // Lazy init lets tracking work without an earlier StatUtil.init, as long as context is not
        // null.
        if (!DtkStatSdk.isInitialized()) {
            DtkStatSdk.init(context);
        }
        // Properties become a flat string map: {page=1} turns into {"page":"1"}. Null properties
        // leave param null.
        String param = properties == null ? null : JsonUtils.toJson(toMap(properties));
        DtkStatSdk.track(new StatEvent(eventType, eventName, eventRoute, eventDesc, param,
                System.currentTimeMillis()));
    }

    /**
     * 页面路径：newRoute 为 true 时从 name 开始新路径，否则接在来源路径 from 后面（from 为空时就是 name）。
     * 例：buildRoute(false, "首页", "首页顶部分类2") → "首页_首页顶部分类2"
     */
    public static String buildRoute(boolean newRoute, String from, String name) {
        // A new route or an empty from starts afresh. A null name then gives "".
        if (newRoute || TextUtils.isEmpty(from)) {
            return name == null ? "" : name;
        }
        // An empty name returns the from route unchanged.
        if (TextUtils.isEmpty(name)) {
            return from;
        }
        return from + ROUTE_SEPARATOR + name;
    }

    public static String buildEventRoute(boolean newRoute, String from, String name) {
        return buildRoute(newRoute, from, name);
    }

    /**
     * 首次安装上报的请求体（一条 install 事件）
     */
    public static Map<String, Object> buildInstallReport(Context context) {
        StatEvent install = new StatEvent("install", "安装激活", "", "install", null, System.currentTimeMillis());
        return StatDataConstructBI.build(context, Collections.singletonList(install));
    }

    private static Map<String, String> toMap(Properties properties) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            // String.valueOf turns every key and value into text, so numbers arrive as strings.
            map.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return map;
    }
}
