/*
 * Holds the shop data shown on a shop page: name, logo, a Tmall flag, and three rating pairs. Each
 * value is stored and returned directly with no computing, and the rating fields have the same
 * names and types as those in BaseOpenApiGoods, so the two can be filled from each other field by
 * field.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

/**
 * 店铺信息: 名称、图标、是否天猫, 以及描述/服务/物流评分和与同行比较的百分比.
 */
public class OpenApiStoreBean {

    private String shopName;
    private String shopLogo;
    /**
     * isTmall is an int flag, not a boolean; it reads 0 when unset, which looks the same as a shop
     * that is not Tmall.
     */
    private int isTmall;
    /**
     * Each rating comes as a score plus a value comparing it with similar shops; the description,
     * service and shipping pairs are independent.
     */
    private double dsrScore;
    private double dsrPercent;
    /**
     * The service pair works like the description pair; both values read 0 when not supplied.
     */
    private double serviceScore;
    private double servicePercent;
    /**
     * The shipping pair is the last of the three; no field here is derived from the others.
     */
    private double shipScore;
    private double shipPercent;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public int getIsTmall() {
        return isTmall;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public double getDsrScore() {
        return dsrScore;
    }

    public void setDsrScore(double dsrScore) {
        this.dsrScore = dsrScore;
    }

    public double getDsrPercent() {
        return dsrPercent;
    }

    public void setDsrPercent(double dsrPercent) {
        this.dsrPercent = dsrPercent;
    }

    public double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public double getServicePercent() {
        return servicePercent;
    }

    public void setServicePercent(double servicePercent) {
        this.servicePercent = servicePercent;
    }

    public double getShipScore() {
        return shipScore;
    }

    public void setShipScore(double shipScore) {
        this.shipScore = shipScore;
    }

    public double getShipPercent() {
        return shipPercent;
    }

    public void setShipPercent(double shipPercent) {
        this.shipPercent = shipPercent;
    }
}
