/*
 * Carries two int authorization states and one URL string; unlike several sibling beans it does
 * not implement Serializable.
 */
package com.lordatix.lib_base.entity;

public class TbAuthStatusBean {


    /**
     * Both int states default to 0, and nothing here limits them to particular values.
     */
    private int tb_is_auth;
    private int pdd_is_auth;
    private String pdd_auth_url;

    public int getTb_is_auth() {
        return tb_is_auth;
    }

    public void setTb_is_auth(int tb_is_auth) {
        this.tb_is_auth = tb_is_auth;
    }

    public int getPdd_is_auth() {
        return pdd_is_auth;
    }

    public void setPdd_is_auth(int pdd_is_auth) {
        this.pdd_is_auth = pdd_is_auth;
    }

    public String getPdd_auth_url() {
        return pdd_auth_url;
    }

    public void setPdd_auth_url(String pdd_auth_url) {
        this.pdd_auth_url = pdd_auth_url;
    }
}
