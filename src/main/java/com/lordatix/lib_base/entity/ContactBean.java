/*
 * Holds one contact entry as three plain strings with getters and setters. Nothing checks that
 * type is a known kind, so readers must cope with unexpected or null values.
 */
package com.lordatix.lib_base.entity;

/**
 * 客服联系方式: type 为 weixin / qq / phone 等, name 为显示名, value 为号码或账号.
 */
public class ContactBean {

    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
