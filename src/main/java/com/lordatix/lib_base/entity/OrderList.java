/*
 * Flat holder for one order row: identifiers, item image and title, amounts, times and three
 * status codes, all with plain getters and setters.
 */
package com.lordatix.lib_base.entity;

/**
 * 订单列表的一项.
 */
public class OrderList {

    private String orderNo;
    private String platType;
    private String itemImage;
    private String itemTitle;
    /**
     * Both amounts are strings, so any arithmetic or comparison must first parse them and handle
     * null or malformed text.
     */
    private String orderAmount;
    private String ownAmount;
    /**
     * Times are kept as strings in whatever format the data supplies; nothing here parses them.
     */
    private String orderCreateTime;
    private String orderSettleTime;
    /**
     * The three statuses are raw ints whose codes are not defined in this class, and each reads 0
     * when unset.
     */
    private int orderStatus;
    private int settleStatus;
    private int orderSourceStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOwnAmount() {
        return ownAmount;
    }

    public void setOwnAmount(String ownAmount) {
        this.ownAmount = ownAmount;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderSettleTime() {
        return orderSettleTime;
    }

    public void setOrderSettleTime(String orderSettleTime) {
        this.orderSettleTime = orderSettleTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public int getOrderSourceStatus() {
        return orderSourceStatus;
    }

    public void setOrderSourceStatus(int orderSourceStatus) {
        this.orderSourceStatus = orderSourceStatus;
    }
}
