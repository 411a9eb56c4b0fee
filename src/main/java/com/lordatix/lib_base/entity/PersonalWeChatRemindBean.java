/*
 * Holds five profile values for a tutor reminder as a serializable bean. Objects are filled either
 * through the three-argument constructor or through the setters, and no method here does more than
 * store or return a value.
 */
package com.lordatix.lib_base.entity;

import java.io.Serializable;

public class PersonalWeChatRemindBean implements Serializable {
    /**
     * Java serialization refuses to read back stored instances whose id differs from this one, so
     * changing it breaks previously written data.
     */
    private static final long serialVersionUID = -6745518936635974787L;


    private int isShow;
    private String tutorHeadImg;
    private String tutorNickName;
    private String tutorPic;
    private String tutorWechat;

    public PersonalWeChatRemindBean() {
    }

    /**
     * Sets only the head image, nickname and WeChat values; isShow stays 0 and tutorPic stays null
     * until their setters run.
     */
    public PersonalWeChatRemindBean(String tutorHeadImg, String tutorNickName, String tutorWechat) {
        this.tutorHeadImg = tutorHeadImg;
        this.tutorNickName = tutorNickName;
        this.tutorWechat = tutorWechat;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTutorHeadImg() {
        return tutorHeadImg;
    }

    public void setTutorHeadImg(String tutorHeadImg) {
        this.tutorHeadImg = tutorHeadImg;
    }

    public String getTutorNickName() {
        return tutorNickName;
    }

    public void setTutorNickName(String tutorNickName) {
        this.tutorNickName = tutorNickName;
    }

    public String getTutorPic() {
        return tutorPic;
    }

    public void setTutorPic(String tutorPic) {
        this.tutorPic = tutorPic;
    }

    public String getTutorWechat() {
        return tutorWechat;
    }

    public void setTutorWechat(String tutorWechat) {
        this.tutorWechat = tutorWechat;
    }
}
