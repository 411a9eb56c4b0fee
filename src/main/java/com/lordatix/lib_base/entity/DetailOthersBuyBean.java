/*
 * Two string fields with getters and setters, named as they stand. Either may be null if never
 * set, so display code must allow for a missing avatar or nickname.
 */
package com.lordatix.lib_base.entity;

/**
 * 详情页"别人也在买"的轮播条目: 淘宝用户头像和昵称.
 */
public class DetailOthersBuyBean {

    private String taobao_user_head;
    private String taobao_user_nick;

    public String getTaobao_user_head() {
        return taobao_user_head;
    }

    public void setTaobao_user_head(String taobao_user_head) {
        this.taobao_user_head = taobao_user_head;
    }

    public String getTaobao_user_nick() {
        return taobao_user_nick;
    }

    public void setTaobao_user_nick(String taobao_user_nick) {
        this.taobao_user_nick = taobao_user_nick;
    }
}
