/*
 * Carries two int flags for sign-in, whether the user has signed and whether sign-in is switched
 * on; both read 0 until set, which for sign_switch means off.
 */
package com.lordatix.lib_base.entity.new_2022.bean.user;

/**
 * description: 用户签到开关信息
 **/
public class SignInfoBean {
    // 是否签到
    private int is_sign;

    // 是否开启签到 1开启 0不开启
    private int sign_switch;

    public int getSign_switch() {
        return sign_switch;
    }

    public void setSign_switch(int sign_switch) {
        this.sign_switch = sign_switch;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }
}
