/*
 * Describes one withdrawal record as eight strings: creation time, order code, status, failure
 * reason, settlement code and three amounts. The class only stores what it is given, and no field
 * is derived from another.
 */
package com.lordatix.lib_base.entity;

/**
 * 提现单详情.
 */
public class WithDrawOrderDetailsBean {

    private String createTime;
    private String orderRandomCode;
    /**
     * Status is a free string; this class defines no set of allowed values, so callers compare it
     * as text.
     */
    private String status;
    /**
     * The failure reason is a separate field and is not cleared or filled when the status changes;
     * both are set independently.
     */
    private String failReason;
    private String settlementCode;
    /**
     * All three amounts are strings, and nothing here checks or computes a relation among them;
     * for example, setting amount to "100" leaves realAmount and serviceAmount as they were.
     */
    private String realAmount;
    private String serviceAmount;
    private String amount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderRandomCode() {
        return orderRandomCode;
    }

    public void setOrderRandomCode(String orderRandomCode) {
        this.orderRandomCode = orderRandomCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
