/*
 * Holds one summary row as seven strings: a date, plus order counts and predicted income for all
 * orders, own orders and fans' orders.
 */
package com.lordatix.lib_base.entity;

/**
 * 收益明细中按日期/月份汇总的一行: 总订单数与预估收益, 自购和粉丝分开.
 */
public class ProxyEarningsHistory {

    private String date;
    /**
     * Counts are strings like the amounts, so numeric use needs parsing and must tolerate null.
     */
    private String allOrderNum;
    /**
     * The all* values are stored separately, not computed as own plus fans, so they can differ.
     */
    private String allPayPredictIncome;
    private String ownOrderNum;
    private String ownPayPredictIncome;
    /**
     * The casing of fanSOrderNum differs from fansPayPredictIncome. Any matching key or accessor
     * must use each name exactly as it stands.
     */
    private String fanSOrderNum;
    private String fansPayPredictIncome;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAllOrderNum() {
        return allOrderNum;
    }

    public void setAllOrderNum(String allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public String getAllPayPredictIncome() {
        return allPayPredictIncome;
    }

    public void setAllPayPredictIncome(String allPayPredictIncome) {
        this.allPayPredictIncome = allPayPredictIncome;
    }

    public String getOwnOrderNum() {
        return ownOrderNum;
    }

    public void setOwnOrderNum(String ownOrderNum) {
        this.ownOrderNum = ownOrderNum;
    }

    public String getOwnPayPredictIncome() {
        return ownPayPredictIncome;
    }

    public void setOwnPayPredictIncome(String ownPayPredictIncome) {
        this.ownPayPredictIncome = ownPayPredictIncome;
    }

    public String getFanSOrderNum() {
        return fanSOrderNum;
    }

    public void setFanSOrderNum(String fanSOrderNum) {
        this.fanSOrderNum = fanSOrderNum;
    }

    public String getFansPayPredictIncome() {
        return fansPayPredictIncome;
    }

    public void setFansPayPredictIncome(String fansPayPredictIncome) {
        this.fansPayPredictIncome = fansPayPredictIncome;
    }
}
