/*
 * Read-only holder of five string amounts. There are no setters, so values only arrive through
 * reflection-based filling or not at all.
 */
package com.lordatix.lib_base.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 收益明细汇总 (getEarningsDetailTotal 的数据): 余额、本月/上月预估收益、累计结算和未结算收益.
 */
public class ProxyEarningsDetail {

    /**
     * Only this field maps to a differently named key, account_amount; the other four use their
     * field names unchanged.
     */
    @SerializedName("account_amount")
    private String accountAmount;
    private String thisMonth;
    private String lastMonth;
    private String totalSettled;
    private String noConfirmIncome;

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getThisMonth() {
        return thisMonth;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public String getTotalSettled() {
        return totalSettled;
    }

    public String getNoConfirmIncome() {
        return noConfirmIncome;
    }
}
