/*
 * Holds one user's profile and account state: contact and invite details, balance and commission
 * rate, level, payment-account binding, sign-off status, and the tb and pdd authorization states
 * and links, plus a nested AuthInfo with per-platform ids. It is a plain mutable object, with
 * getters returning fields and setters overwriting them without validation. Because the class is
 * Serializable, every object it references must be serializable too, which is why AuthInfo
 * implements Serializable as well.
 */
package com.lordatix.lib_base.entity.new_2022.bean.user;

import java.io.Serializable;

/**
 * description: 用户信息
 **/
public class UserInfoBean implements Serializable {
    private String phone;
    private String invite_code;      //邀请码
    /**
     * The balance is a string while commission_rate is a double, so computing with both means
     * parsing the balance first and handling null or non-numeric text.
     */
    private String account_amount;   //余额
    private double commission_rate;  //佣金比例
    /**
     * The int flags read 0 until set, so an unfilled object looks like a level-0 user who is not
     * logged off and has nothing bound.
     */
    private int level;               //等级 0 普通用户，1白银
    private String avatar;           //用户头像
    private int sex;                 //性别
    private String nick;             //昵称
    private int is_bind_alipay;       // 是否绑定支付宝
    private String alipay_account;
    private String alipay_name;
    private int is_logoff;   //是否注销 0否 1是

    /**
     * The invoke_token and the AuthInfo tokens are plain non-transient strings, so they are
     * included whenever the object is serialized.
     */
    private String invoke_token;
    private String user_id; // 用户ID
    private String tb_authorize_url; // 淘宝授权链接
    private String relation_id; // 淘宝邀请码
    /**
     * Starts as an empty string, so the getter gives an empty string rather than null until set;
     * passing null to the setter removes that starting value.
     */
    private String neighbour_site_id = ""; // 用户PID

    /**
     * is_authorized and pdd_bind are separate int states, each paired with a link field,
     * tb_authorize_url and pdd_prom_url; nothing here keeps a state and its link consistent.
     */
    private int is_authorized; // 淘宝授权状态
    private int pdd_bind; // 拼多多绑定状态
    private String pdd_prom_url; // 拼多多绑定链接
    private int fail_record; // 提现失败次数

    /**
     * Null until setAuth_info is called, so readers must check it before reaching the per-platform
     * ids.
     */
    private AuthInfo auth_info;
    /**
     * Static nested, so it carries no reference to an enclosing UserInfoBean and can be built and
     * serialized on its own.
     */
    public static class AuthInfo implements Serializable{

        /**
         * There is one group of string ids each for tb, jd and pdd. Each id is set independently,
         * so a partly filled instance is allowed.
         */
        private String tb_auth_id;
        private String tb_token;
        private String tb_pid;

        private String jd_auth_id;
        private String jd_union_id;

        private String pdd_auth_id;
        private String pdd_pid;

        public String getPdd_pid() {
            return pdd_pid;
        }

        public void setPdd_pid(String pdd_pid) {
            this.pdd_pid = pdd_pid;
        }

        public String getTb_auth_id() {
            return tb_auth_id;
        }

        public void setTb_auth_id(String tb_auth_id) {
            this.tb_auth_id = tb_auth_id;
        }

        public String getTb_token() {
            return tb_token;
        }

        public void setTb_token(String tb_token) {
            this.tb_token = tb_token;
        }

        public String getTb_pid() {
            return tb_pid;
        }

        public void setTb_pid(String tb_pid) {
            this.tb_pid = tb_pid;
        }

        public String getJd_auth_id() {
            return jd_auth_id;
        }

        public void setJd_auth_id(String jd_auth_id) {
            this.jd_auth_id = jd_auth_id;
        }

        public String getJd_union_id() {
            return jd_union_id;
        }

        public void setJd_union_id(String jd_union_id) {
            this.jd_union_id = jd_union_id;
        }

        public String getPdd_auth_id() {
            return pdd_auth_id;
        }

        public void setPdd_auth_id(String pdd_auth_id) {
            this.pdd_auth_id = pdd_auth_id;
        }
    }

    /**
     * Returns the stored AuthInfo itself, not a copy, so changes made through it show up in this
     * user object.
     */
    public AuthInfo getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(AuthInfo auth_info) {
        this.auth_info = auth_info;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setAccount_amount(String account_amount) {
        this.account_amount = account_amount;
    }

    public String getAccount_amount() {
        return account_amount;
    }

    public void setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public void setIs_bind_alipay(int is_bind_alipay) {
        this.is_bind_alipay = is_bind_alipay;
    }

    public int getIs_bind_alipay() {
        return is_bind_alipay;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setIs_logoff(int is_logoff) {
        this.is_logoff = is_logoff;
    }

    public int getIs_logoff() {
        return is_logoff;
    }

    public void setIs_authorized(int is_authorized) {
        this.is_authorized = is_authorized;
    }

    public int getIs_authorized() {
        return is_authorized;
    }

    public void setPdd_bind(int pdd_bind) {
        this.pdd_bind = pdd_bind;
    }

    public int getPdd_bind() {
        return pdd_bind;
    }

    public void setPdd_prom_url(String pdd_prom_url) {
        this.pdd_prom_url = pdd_prom_url;
    }

    public String getPdd_prom_url() {
        return pdd_prom_url;
    }

    public String getInvoke_token() {
        return invoke_token;
    }

    public void setInvoke_token(String invoke_token) {
        this.invoke_token = invoke_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTb_authorize_url() {
        return tb_authorize_url;
    }

    public void setTb_authorize_url(String tb_authorize_url) {
        this.tb_authorize_url = tb_authorize_url;
    }

    public String getNeighbour_site_id() {
        return neighbour_site_id;
    }

    public void setNeighbour_site_id(String neighbour_site_id) {
        this.neighbour_site_id = neighbour_site_id;
    }

    public int getFail_record() {
        return fail_record;
    }

    public void setFail_record(int fail_record) {
        this.fail_record = fail_record;
    }

    public String getRelation_id() {
        return relation_id;
    }

    /**
     * relation_id is set independently of neighbour_site_id and the AuthInfo pids; nothing here
     * links them.
     */
    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }
}
