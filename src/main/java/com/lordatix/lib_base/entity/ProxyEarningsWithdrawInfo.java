/*
 * Holds five snake_case string fields for the withdraw screen: balance, day, limit and the bound
 * account and name.
 */
package com.lordatix.lib_base.entity;

/**
 * 提现页信息: 可提现金额、每月可提现日、提现下限、绑定的支付宝账号和姓名.
 */
public class ProxyEarningsWithdrawInfo {

    /**
     * The balance is a string, so comparing it with the limit means parsing both.
     */
    private String account_amount;
    /**
     * The day and the limit are also strings. Nothing here checks their format or whether they are
     * present.
     */
    private String withdrawable_day;
    private String withdrawable_limit;
    private String zfb_account;
    private String zfb_name;

    public String getAccount_amount() {
        return account_amount;
    }

    public void setAccount_amount(String account_amount) {
        this.account_amount = account_amount;
    }

    public String getWithdrawable_day() {
        return withdrawable_day;
    }

    public void setWithdrawable_day(String withdrawable_day) {
        this.withdrawable_day = withdrawable_day;
    }

    public String getWithdrawable_limit() {
        return withdrawable_limit;
    }

    public void setWithdrawable_limit(String withdrawable_limit) {
        this.withdrawable_limit = withdrawable_limit;
    }

    public String getZfb_account() {
        return zfb_account;
    }

    public void setZfb_account(String zfb_account) {
        this.zfb_account = zfb_account;
    }

    public String getZfb_name() {
        return zfb_name;
    }

    public void setZfb_name(String zfb_name) {
        this.zfb_name = zfb_name;
    }
}
