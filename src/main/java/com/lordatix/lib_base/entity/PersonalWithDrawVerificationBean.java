/*
 * Holds just a phone string with plain accessors; it is null until set.
 */
package com.lordatix.lib_base.entity;

/**
 * 提现风控校验结果: 需要短信验证时的手机号.
 */
public class PersonalWithDrawVerificationBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
