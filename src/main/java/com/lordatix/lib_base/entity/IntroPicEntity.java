/*
 * Wraps one resource id as an Integer, so it is null rather than 0 until set, and unboxing it
 * unset throws.
 */
package com.lordatix.lib_base.entity;

/**
 * 引导页图片: 本地图片资源 id.
 */
public class IntroPicEntity {

    private Integer introPicResId;

    public Integer getIntroPicResId() {
        return introPicResId;
    }

    public void setIntroPicResId(Integer introPicResId) {
        this.introPicResId = introPicResId;
    }
}
