/*
 * Describes one goods item from a search result on that platform: sku id and name, images, three
 * prices, commission, order count, shop, owner flag and coupons. Values are stored as given; to
 * show the item through the shared goods model, a caller copies these fields into
 * BaseOpenApiGoods, which has matching owner and shopName fields.
 */
package com.lordatix.lib_base.entity.new_2022.bean;

import java.util.List;

/**
 * 京东商品 (搜索结果).
 */
public class OpenApiGoodsJd {

    /**
     * skuId is the goods id and skuName its title.
     */
    private String skuId;
    private String skuName;
    /**
     * Held by reference and may be null or empty, so callers must check it before taking the first
     * image.
     */
    private List<String> imageUrlList;
    /**
     * The three prices are independent doubles, and nothing here checks that lowestCouponPrice is
     * at or below lowestPrice or price.
     */
    private double price;
    private double lowestPrice;
    private double lowestCouponPrice;
    /**
     * The commission share is text and must be parsed before use in arithmetic.
     */
    private String commissionShare;
    /**
     * The order count is an int and reads 0 when the source sends none.
     */
    private int inOrderCount30Days;
    private String shopName;
    /** g 为京东自营 */
    private String owner;
    /**
     * Each entry is one coupon; the list may be null when there are no coupons.
     */
    private List<CouponListDTO> couponList;

    public OpenApiGoodsJd() {
    }

    /**
     * Sets only owner, leaving every other field null or 0, for when just the ownership flag
     * matters.
     */
    public OpenApiGoodsJd(String owner) {
        this.owner = owner;
    }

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

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public double getLowestCouponPrice() {
        return lowestCouponPrice;
    }

    public void setLowestCouponPrice(double lowestCouponPrice) {
        this.lowestCouponPrice = lowestCouponPrice;
    }

    public String getCommissionShare() {
        return commissionShare;
    }

    public void setCommissionShare(String commissionShare) {
        this.commissionShare = commissionShare;
    }

    public int getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public void setInOrderCount30Days(int inOrderCount30Days) {
        this.inOrderCount30Days = inOrderCount30Days;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<CouponListDTO> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListDTO> couponList) {
        this.couponList = couponList;
    }

    /**
     * Holds one coupon as a face value and a threshold; for example, discount 20 with quota 199
     * means 20 off an order of at least 199. Nothing here applies the coupon to a price.
     */
    public static class CouponListDTO {

        /** 券面额 */
        private double discount;
        /** 使用门槛 */
        private double quota;

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getQuota() {
            return quota;
        }

        public void setQuota(double quota) {
            this.quota = quota;
        }
    }
}
