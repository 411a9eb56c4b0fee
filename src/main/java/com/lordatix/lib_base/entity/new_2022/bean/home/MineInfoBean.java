/*
 * Models the data for the user's own page: user info, income figures, followed-service counts,
 * own-service counts and a list of ads. Three static nested classes hold the income and count
 * groups, so they can be built without an outer MineInfoBean instance and set on it afterwards.
 * All accessors store and return references as given, so unset parts read as null and unset counts
 * as 0.
 */
package com.lordatix.lib_base.entity.new_2022.bean.home;

import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;

import java.util.List;

public class MineInfoBean {
    /**
     * 用户主要信息
     */
    private UserInfoBean user_info;
    /**
     * 收益信息
     */
    private IncomeInfo income_info;
    /**
     * 我关注的服务对象
     */
    private Attentive_service Attentive_service;
    /**
     * 我的服务信息
     */
    private MyService my_service;
    /**
     * 广告
     */
    private List<BasePhpAdBean> ad;

    /**
     * Counts for the user's own services, held as ints that read 0 when never set.
     */
    public static class MyService {
        /**
         * 我的微信
         */
        private int wechat;
        /**
         * 积分
         */
        private int integral;

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWechat() {
            return wechat;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIntegral() {
            return integral;
        }
    }

    /**
     * Its name is also the name of the outer field of this type, which Java allows because types
     * and variables are looked up in separate namespaces.
     */
    public static class Attentive_service {
        /**
         * 帮你识
         */
        private int goods_identify;
        /**
         * 帮你买
         */
        private int help_you_buy;

        public void setHelp_you_buy(int help_you_buy) {
            this.help_you_buy = help_you_buy;
        }

        public int getHelp_you_buy() {
            return help_you_buy;
        }

        public void setGoods_identify(int goods_identify) {
            this.goods_identify = goods_identify;
        }

        public int getGoods_identify() {
            return goods_identify;
        }
    }

    /**
     * Every amount is a String, so this class does no arithmetic or formatting; summing or
     * comparing amounts needs parsing first, and a null or non-numeric value must be handled
     * there.
     */
    public static class IncomeInfo {
        /**
         * 今日收益
         */
        private String income_day;
        /**
         * 昨日收益
         */
        private String income_last_day;
        /**
         * 本月收益
         */
        private String income_mon;
        /**
         * 上月收益
         */
        private String income_last_mon;
        /**
         * 可提现
         */
        private String withdrawable_day;

        public void setIncome_day(String income_day) {
            this.income_day = income_day;
        }

        public String getIncome_day() {
            return income_day;
        }

        public void setIncome_last_day(String income_last_day) {
            this.income_last_day = income_last_day;
        }

        public String getIncome_last_day() {
            return income_last_day;
        }

        public void setIncome_mon(String income_mon) {
            this.income_mon = income_mon;
        }

        public String getIncome_mon() {
            return income_mon;
        }

        public void setIncome_last_mon(String income_last_mon) {
            this.income_last_mon = income_last_mon;
        }

        public String getIncome_last_mon() {
            return income_last_mon;
        }

        public void setWithdrawable_day(String withdrawable_day) {
            this.withdrawable_day = withdrawable_day;
        }

        public String getWithdrawable_day() {
            return withdrawable_day;
        }
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setIncome_info(IncomeInfo income_info) {
        this.income_info = income_info;
    }

    public IncomeInfo getIncome_info() {
        return income_info;
    }

    /**
     * The bare name Attentive_service refers to the field here, because Java lets a variable
     * obscure a type of the same name; the parameter is lower-case, so the field is assigned
     * without needing this.
     */
    public void setAttentive_service(com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean.Attentive_service attentive_service) {
        Attentive_service = attentive_service;
    }

    /**
     * The fully qualified return type names the nested class unambiguously beside the field that
     * shares its name.
     */
    public com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean.Attentive_service getAttentive_service() {
        return Attentive_service;
    }

    public void setMy_service(com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean.MyService my_service) {
        this.my_service = my_service;
    }

    public com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean.MyService getMy_service() {
        return my_service;
    }

    public void setAd(List<BasePhpAdBean> ad) {
        this.ad = ad;
    }

    /**
     * Returns the ad list itself, not a copy; null until setAd is called.
     */
    public List<BasePhpAdBean> getAd() {
        return ad;
    }
}
