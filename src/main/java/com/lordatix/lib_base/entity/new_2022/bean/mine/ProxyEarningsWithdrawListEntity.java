/*
 * Holds one withdrawal record: id, status code, the zfbAccount value, creation time and amount,
 * with the time and amount kept as strings.
 */
package com.lordatix.lib_base.entity.new_2022.bean.mine;

/**
 * 提现记录的一项. status: 提现状态.
 */
public class ProxyEarningsWithdrawListEntity {

    /**
     * Has a getter but no setter, so it is filled only from inside this class or by
     * reflection-based parsing.
     */
    private String id;
    private int status;
    private String zfbAccount;
    private String createTime;
    private String amount;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getZfbAccount() {
        return zfbAccount;
    }

    public void setZfbAccount(String zfbAccount) {
        this.zfbAccount = zfbAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
