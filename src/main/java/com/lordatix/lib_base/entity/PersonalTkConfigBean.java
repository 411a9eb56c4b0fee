/*
 * Describes one grid cell: a name, an image given either as a remote address or as a local
 * resource id, a label text and a jump target.
 */
package com.lordatix.lib_base.entity;

import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;

/**
 * 个人中心服务/工具格子: 图片地址或本地图片资源, 名称、角标文字和跳转.
 */
public class PersonalTkConfigBean {

    private String name;
    /**
     * img and imgResourceId are independent. When unset, img is null and imgResourceId is 0, so a
     * reader picks whichever is present.
     */
    private String img;
    private int imgResourceId;
    private String text;
    /**
     * Null until set, so tapping code must handle a cell with no jump.
     */
    private BaseJump.JumpValue jumpValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public BaseJump.JumpValue getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(BaseJump.JumpValue jumpValue) {
        this.jumpValue = jumpValue;
    }
}
