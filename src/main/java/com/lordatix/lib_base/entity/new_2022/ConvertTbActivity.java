/*
 * Holds the result of converting one item into links, passwords and coupon data as a serializable
 * bean with plain accessors. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding or removing members changes it.
 */
package com.lordatix.lib_base.entity.new_2022;

import java.io.Serializable;

public class ConvertTbActivity implements Serializable {
    /**
     * Most fields start with a capital letter while the setter parameters are lower case. Because
     * Java names are case sensitive, an assignment such as Link = link writes the field without
     * needing this.
     */
    private String ShortLink;
    private String Link;
    private String ItemLink;
    /**
     * Both time values are longs that stay 0 until set; their unit is not fixed by this class.
     */
    private long Time;
    private long TPwdTime;
    /**
     * Tpwd, TpwdNew and newTpwd are three separate fields with separate accessors; getNewTpwd
     * reads newTpwd, not TpwdNew.
     */
    private String Tpwd;
    private String TpwdNew;
    private String newTpwd;
    private String CouponId;
    private String ItemId;
    private String SysQuanInfo;
    private String KzAddress;
    private String Template;
    private String clickURL;
    private String shortURL;

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getItemLink() {
        return ItemLink;
    }

    public void setItemLink(String itemLink) {
        ItemLink = itemLink;
    }

    public long getTime() {
        return Time;
    }

    public void setTime(long time) {
        Time = time;
    }

    public long getTPwdTime() {
        return TPwdTime;
    }

    public void setTPwdTime(long tPwdTime) {
        TPwdTime = tPwdTime;
    }

    public String getTpwd() {
        return Tpwd;
    }

    public void setTpwd(String tpwd) {
        Tpwd = tpwd;
    }

    public String getNewTpwd() {
        return newTpwd;
    }

    /**
     * Here the parameter has the same name as the field, so this is required; without it the
     * parameter would be assigned to itself and the field left unchanged.
     */
    public void setNewTpwd(String newTpwd) {
        this.newTpwd = newTpwd;
    }

    public String getTpwdNew() {
        return TpwdNew;
    }

    public void setTpwdNew(String tpwdNew) {
        TpwdNew = tpwdNew;
    }

    public String getShortLink() {
        return ShortLink;
    }

    public void setShortLink(String shortLink) {
        ShortLink = shortLink;
    }

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String couponId) {
        CouponId = couponId;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getSysQuanInfo() {
        return SysQuanInfo;
    }

    public void setSysQuanInfo(String sysQuanInfo) {
        SysQuanInfo = sysQuanInfo;
    }

    public String getKzAddress() {
        return KzAddress;
    }

    public void setKzAddress(String kzAddress) {
        KzAddress = kzAddress;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getClickURL() {
        return clickURL;
    }

    public void setClickURL(String clickURL) {
        this.clickURL = clickURL;
    }

    public String getShortURL() {
        return shortURL;
    }

    public void setShortURL(String shortURL) {
        this.shortURL = shortURL;
    }
}
