/*
 * Carries the fields of one JD goods detail: identity, title, two image lists, price and coupon
 * figures, commission and recent order count. It is a plain holder with no logic. Serializable
 * lets it be passed in an Intent or Bundle, which succeeds only when both image lists are
 * themselves serializable lists such as ArrayList.
 */
package com.lordatix.lib_base.entity.new_2022.bean.detail;

import java.io.Serializable;
import java.util.List;

/**
 * 京东商品详情.
 */
public class OpenApiJdGoodsDetail implements Serializable {

    private String skuId;
    private String skuName;
    /**
     * smallImages and detailImages are separate lists, and either may be null when the source data
     * omits it, so check before reading an index.
     */
    private List<String> smallImages;
    private List<String> detailImages;
    /**
     * Prices are doubles that default to 0 when absent, so a 0 here cannot be told apart from a
     * missing value.
     */
    private double actualPrice;
    private double couponAmount;
    /**
     * Coupon times are kept as unparsed strings; no parsing or validation is done here.
     */
    private String couponStartTime;
    private String couponEndTime;
    private String couponLink;
    private String materialUrl;
    /**
     * commissionShare and inOrderCount30Days are strings, not numbers, so callers must parse them
     * before any arithmetic.
     */
    private String commissionShare;
    private String inOrderCount30Days;
    /** 1 为京东自营 */
    private int isOwner;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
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

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getCommissionShare() {
        return commissionShare;
    }

    public void setCommissionShare(String commissionShare) {
        this.commissionShare = commissionShare;
    }

    public String getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public void setInOrderCount30Days(String inOrderCount30Days) {
        this.inOrderCount30Days = inOrderCount30Days;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }
}
