/*
 * Describes one tool cell: a name, an icon, two label strings and two independent ways to express
 * its jump.
 */
package com.lordatix.lib_base.entity;

import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;

/**
 * 个人中心"我的工具"格子: 名称、图标、角标, jump_type 为 MineFragment 的 TYPE_* 常量.
 */
public class PersonalToolsBean {

    private String name;
    /**
     * The icon comes either from picResourceUrl or from picResourceId. These are separate fields,
     * and the id reads 0 when unset.
     */
    private String picResourceUrl;
    private int picResourceId;
    /**
     * Two label strings with no rule linking them; either may be null.
     */
    private String newLab;
    private String newLabBig;
    /**
     * jump_type and jump_value form one int/string pair, while jumpValue is a separate
     * BaseJump.JumpValue. Setting one does not update the other.
     */
    private int jump_type;
    private String jump_value;
    private BaseJump.JumpValue jumpValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicResourceUrl() {
        return picResourceUrl;
    }

    public void setPicResourceUrl(String picResourceUrl) {
        this.picResourceUrl = picResourceUrl;
    }

    public int getPicResourceId() {
        return picResourceId;
    }

    public void setPicResourceId(int picResourceId) {
        this.picResourceId = picResourceId;
    }

    public String getNewLab() {
        return newLab;
    }

    public void setNewLab(String newLab) {
        this.newLab = newLab;
    }

    public String getNewLabBig() {
        return newLabBig;
    }

    public void setNewLabBig(String newLabBig) {
        this.newLabBig = newLabBig;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public BaseJump.JumpValue getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(BaseJump.JumpValue jumpValue) {
        this.jumpValue = jumpValue;
    }
}
