/*
 * Event data with a mutable id that stays 0 until StatDbHelper.query copies in the row's _id. The
 * fields are package-private so the helper classes read them directly.
 */
package com.lordatix.lib_stat.db.helper;

/**
 * 一条统计事件。param 为参数的 JSON 串。
 */
public class StatEvent {

    /**
     * Not final, because only query knows the row id.
     */
    long id;
    final String type;
    final String name;
    final String route;
    final String desc;
    final String param;
    final long time;

    public StatEvent(String type, String name, String route, String desc, String param, long time) {
        this.type = type;
        this.name = name;
        this.route = route;
        this.desc = desc;
        this.param = param;
        this.time = time;
    }

    public long getId() {
        return id;
    }
}
