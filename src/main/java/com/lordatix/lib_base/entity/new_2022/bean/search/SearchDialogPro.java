/*
 * Holds what was recognised in a piece of pasted text: the original content, a parse status, the
 * platform type and, when goods were found, their id, name, picture, prices, coupon, commission
 * rate and tpwd. The class only stores values; checking parseStatus before trusting the goods
 * fields is up to the caller. Serializable lets it be passed between screens through an Intent.
 */
package com.lordatix.lib_base.entity.new_2022.bean.search;

import java.io.Serializable;

/**
 * 剪贴板内容识别结果. parseStatus 为 3 时识别出商品 (itemId 等有值), tpwd 为转链后的口令.
 */
public class SearchDialogPro implements Serializable {

    /**
     * Kept alongside the parsed fields, so the raw input stays available whatever parseStatus
     * says.
     */
    private String originContent;
    private int parseStatus;
    private String platType;
    private String itemId;
    private String itemName;
    private String mainPic;
    /**
     * originalPrice, actualPrice and couponPrice are doubles defaulting to 0, so a missing coupon
     * reads as 0 off; no relation between the three is enforced here.
     */
    private double originalPrice;
    private double actualPrice;
    private double couponPrice;
    private String couponId;
    /**
     * A string, so parse it before any arithmetic.
     */
    private String commissionRate;
    private String tpwd;

    public String getOriginContent() {
        return originContent;
    }

    public void setOriginContent(String originContent) {
        this.originContent = originContent;
    }

    public int getParseStatus() {
        return parseStatus;
    }

    public void setParseStatus(int parseStatus) {
        this.parseStatus = parseStatus;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getTpwd() {
        return tpwd;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }
}
