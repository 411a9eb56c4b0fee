/*
 * Holds app-wide configuration: three text settings and a nested LocalUrlBean of jump targets,
 * each behind a plain getter and setter with no checks, defaults or derived values, so any field
 * left unset reads as null.
 */
package com.lordatix.lib_base.entity.new_2022.bean.config;

/**
 *
 * 配置信息的bean
 */
public class AppConfig {

    /**
     * 下载地址
     */
    private String download_url_android;
    /**
     * 全局淘口令
     */
    private String full_tkl_config;
    /**
     * 精简淘口令
     */
    private String short_tkl_config;

    /**
     * 本地跳转信息
     */
    LocalUrlBean local_url;

    public String getDownload_url_android() {
        return download_url_android;
    }

    public void setDownload_url_android(String download_url_android) {
        this.download_url_android = download_url_android;
    }

    public String getFull_tkl_config() {
        return full_tkl_config;
    }

    public void setFull_tkl_config(String full_tkl_config) {
        this.full_tkl_config = full_tkl_config;
    }

    public String getShort_tkl_config() {
        return short_tkl_config;
    }

    public void setShort_tkl_config(String short_tkl_config) {
        this.short_tkl_config = short_tkl_config;
    }

    /**
     * Returns the held LocalUrlBean itself, so edits made through it change this config; the field
     * is package-private, so same-package code can also reach it without this accessor.
     */
    public LocalUrlBean getLocal_url() {
        return local_url;
    }

    public void setLocal_url(LocalUrlBean local_url) {
        this.local_url = local_url;
    }
}
