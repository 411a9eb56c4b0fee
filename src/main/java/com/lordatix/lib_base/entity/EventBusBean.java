/*
 * Holds a single int code set at construction and changeable by setter. No value is checked here.
 */
package com.lordatix.lib_base.entity;

/**
 * EventBus 事件, code 区分事件 (10005: 淘宝授权成功).
 */
public class EventBusBean {

    private int code;

    public EventBusBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
