/*
 * Holds three strings from a link conversion, each with a plain getter and setter.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

/**
 * @描述 @ 短链转链信息
 * <p>
 * shopLinks	店铺短链转链
 * tpwd	淘口令
 * longTpwd	长淘口令
 */

public class OpenApiShopConvertBean {

    String shopLinks;
    /**
     * The field is capitalised, so setTpwd assigns it without this.
     */
    String Tpwd;
    String longTpwd;

    public String getShopLinks() {
        return shopLinks;
    }

    public void setShopLinks(String shopLinks) {
        this.shopLinks = shopLinks;
    }

    public String getTpwd() {
        return Tpwd;
    }

    public void setTpwd(String tpwd) {
        Tpwd = tpwd;
    }

    public String getLongTpwd() {
        return longTpwd;
    }

    public void setLongTpwd(String longTpwd) {
        this.longTpwd = longTpwd;
    }
}
