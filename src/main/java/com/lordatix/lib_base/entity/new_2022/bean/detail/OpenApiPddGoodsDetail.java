/*
 * Carries one Pinduoduo goods detail: goodsSign, name and gallery, group price, coupon data,
 * promotion rate, sales tip, mall name, and the descTxt, servTxt and lgstTxt texts. No values are
 * derived here; every field is set through its setter or by a parser. Serializable lets the object
 * be passed in an Intent or Bundle, as long as the gallery list is serializable too.
 */
package com.lordatix.lib_base.entity.new_2022.bean.detail;

import java.io.Serializable;
import java.util.List;

/**
 * 拼多多商品详情.
 */
public class OpenApiPddGoodsDetail implements Serializable {

    private String goodsSign;
    private String goodsName;
    /**
     * May be null when absent from the data, so guard before reading the first image.
     */
    private List<String> goodsGalleryUrls;
    /**
     * minGroupPrice and couponDiscount are doubles defaulting to 0, so a missing coupon reads as a
     * discount of 0.
     */
    private double minGroupPrice;
    private double couponDiscount;
    /**
     * A count stored as a double: concatenating it into text prints a trailing fraction, e.g. 12
     * becomes "12.0", so format it as an integer for display.
     */
    private double couponRemainQuantity;
    private String couponStartTime;
    private String couponEndTime;
    /**
     * A plain double with no scaling applied here.
     */
    private double promotionRate;
    private String salesTip;
    private String mallName;
    private String descTxt;
    private String servTxt;
    private String lgstTxt;

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public double getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(double minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public double getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public void setCouponRemainQuantity(double couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public double getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(double promotionRate) {
        this.promotionRate = promotionRate;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public void setDescTxt(String descTxt) {
        this.descTxt = descTxt;
    }

    public String getServTxt() {
        return servTxt;
    }

    public void setServTxt(String servTxt) {
        this.servTxt = servTxt;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public void setLgstTxt(String lgstTxt) {
        this.lgstTxt = lgstTxt;
    }
}
