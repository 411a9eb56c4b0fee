/*
 * Describes one entry of a fans list with five strings and two ints; every field is written and
 * read directly through its setter and getter with no validation or conversion.
 */
package com.lordatix.lib_base.entity;

/**
 * 粉丝列表的一项.
 */
public class UserFansEntity {

    private String id;
    private String nickName;
    private String img;
    private String phone;
    /**
     * The registration time is kept as the text it arrives in; nothing here parses or formats it.
     */
    private String regTime;
    /**
     * level and fansNum default to 0 when absent, unlike the string fields, which default to null,
     * so 0 cannot be told apart from a missing value.
     */
    private int level;
    private int fansNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }
}
