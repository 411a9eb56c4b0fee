/*
 * Three string holders for push credentials, filled only through setters. None is checked, so any
 * field left unset stays null.
 */
package com.lordatix.lib_base.entity;

/**
 * 个推推送的 appId / appKey / masterSecret, 取自清单的 meta-data.
 */
public class GetuiMetaData {

    private String id;
    private String key;
    private String security;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }
}
