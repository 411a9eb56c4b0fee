/*
 * Holds one search hit: a trade id, an item image and title, a total price, an order type and an
 * int claim flag, all with plain accessors.
 */
package com.lordatix.lib_base.entity;

/**
 * 订单找回的搜索结果. claim: 是否已被认领.
 */
public class OrderSearchList {

    private String tradeId;
    /**
     * The value is an int; no constant here defines which numbers it takes, and it reads 0 if
     * never set.
     */
    private int claim;
    private String itemImg;
    private String itemTitle;
    /**
     * The price is a string, so numeric use needs parsing and must allow for null.
     */
    private String alipayTotalPrice;
    private String orderType;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public int getClaim() {
        return claim;
    }

    public void setClaim(int claim) {
        this.claim = claim;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getAlipayTotalPrice() {
        return alipayTotalPrice;
    }

    public void setAlipayTotalPrice(String alipayTotalPrice) {
        this.alipayTotalPrice = alipayTotalPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
