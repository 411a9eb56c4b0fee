/*
 * Bundles what a share screen needs about one goods item: its ids, platform type, title, price
 * texts, coupon end time, a Tmall flag, the picture list, tbSceneId and a JD or Pinduoduo QR code
 * value. Being Serializable, it can be put whole into an Intent extra, which works only if picList
 * is a serializable list such as ArrayList.
 */
package com.lordatix.lib_base.entity.new_2022.bean.share;

import java.io.Serializable;
import java.util.List;

/**
 * 打开分享页时传递的商品数据. couponEndTime 为秒.
 */
public class ShareGoodsIntentData implements Serializable {

    /**
     * goodsId and dtkGoodsId are distinct identifiers; setting one does not fill the other.
     */
    private String goodsId;
    private String dtkGoodsId;
    private String platType;
    private String title;
    /**
     * Prices are strings, so they are passed on as given, with no rounding or arithmetic here.
     */
    private String price;
    private String originalPrice;
    private String couponPrice;
    /**
     * Multiply by 1000 before comparing with System.currentTimeMillis(); a value of 86400 becomes
     * 86400000. The long type keeps large values from overflowing an int.
     */
    private long couponEndTime;
    private int isTmall;
    private List<String> picList;
    private int tbSceneId;
    private String jdPddQRCode;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDtkGoodsId() {
        return dtkGoodsId;
    }

    public void setDtkGoodsId(String dtkGoodsId) {
        this.dtkGoodsId = dtkGoodsId;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public int getIsTmall() {
        return isTmall;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public int getTbSceneId() {
        return tbSceneId;
    }

    public void setTbSceneId(int tbSceneId) {
        this.tbSceneId = tbSceneId;
    }

    public String getJdPddQRCode() {
        return jdPddQRCode;
    }

    public void setJdPddQRCode(String jdPddQRCode) {
        this.jdPddQRCode = jdPddQRCode;
    }
}
