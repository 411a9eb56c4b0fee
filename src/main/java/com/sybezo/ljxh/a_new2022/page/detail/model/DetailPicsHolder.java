package com.sybezo.ljxh.a_new2022.page.detail.model;

import com.lordatix.lib_base.entity.new_2022.bean.detail.DetailPic;

import java.util.List;

/**
 * Mutable holder for the list of detail pictures; the list stays null until setPics is called.
 */
public class DetailPicsHolder {
    private List<DetailPic> pics;

    public List<DetailPic> getPics() {
        return pics;
    }

    public void setPics(List<DetailPic> pics) {
        this.pics = pics;
    }
}
