/*
 * Bundles what a page or web view needs to open: a title, an int type, an address and a route
 * string.
 */
package com.lordatix.lib_base.entity;

import java.io.Serializable;

/**
 * 打开网页/页面时经 Intent 或 Bundle 传递的数据: 标题、类型、地址和埋点路径.
 */
public class IntentDataBean implements Serializable {

    /**
     * Implementing Serializable lets the whole bean travel as one Intent or Bundle extra, so every
     * field must keep a serializable type.
     */
    private String title;
    private int type;
    private String url;
    private String eventRoute;

    public IntentDataBean() {
    }

    /**
     * eventRoute is left null here and can only be set through its setter. The no-argument
     * constructor leaves every field at its default.
     */
    public IntentDataBean(String title, int type, String url) {
        this.title = title;
        this.type = type;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
