/*
 * Holds the three strings used when sharing the app; each setter stores its argument as given and
 * each getter returns it unchanged, so any field never set reads as null.
 */
package com.lordatix.lib_base.entity;

/**
 * 分享 APP 的内容: 标题、摘要和短链接.
 */
public class ShareContentBean {

    private String title;
    private String abs;
    private String shortUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
