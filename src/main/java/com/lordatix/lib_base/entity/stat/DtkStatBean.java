/*
 * Holds one tracking event: type, name, route, description and a Properties map of extra
 * parameters. It has no logic of its own.
 */
package com.lordatix.lib_base.entity.stat;

import java.util.Properties;

/**
 * 一次埋点事件的数据.
 */
public class DtkStatBean {

    private String eventType;
    private String eventName;
    private String eventRoute;
    private String eventDesc;
    /**
     * Properties is a Hashtable, so putting a null key or value throws NullPointerException; the
     * field itself is also null until setEventParam is called.
     */
    private Properties eventParam;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public Properties getEventParam() {
        return eventParam;
    }

    public void setEventParam(Properties eventParam) {
        this.eventParam = eventParam;
    }
}
