/*
 * Two string fields, a settle time and a sum, with plain accessors. The sum must be parsed before
 * any arithmetic.
 */
package com.lordatix.lib_base.entity;

/**
 * 结算记录: 结算时间和金额.
 */
public class ProxyEarningsSettle {

    private String settleTime;
    private String sumMoney;

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }
}
