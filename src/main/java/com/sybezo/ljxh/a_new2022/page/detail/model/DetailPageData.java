/*
 * Mutable model shared with the top gallery holder. The adapters fill only galleryResources,
 * replacing the whole list on each update. The title, subtitle and others-buy list are plain
 * fields set and read through their accessors. Every setter stores the given reference directly,
 * so changes the caller later makes to that list show through here.
 */
package com.sybezo.ljxh.a_new2022.page.detail.model;

import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.LocalGoodsResourceBean;

import java.util.ArrayList;
import java.util.List;

public class DetailPageData {

    /**
     * Null until first set; the adapters set it only with a non-empty list.
     */
    private ArrayList<LocalGoodsResourceBean> galleryResources;
    private String title;
    private String subtitle;
    private List<DetailOthersBuyBean> othersBuyList;

    public ArrayList<LocalGoodsResourceBean> getGalleryResources() {
        return galleryResources;
    }

    public void setGalleryResources(ArrayList<LocalGoodsResourceBean> galleryResources) {
        this.galleryResources = galleryResources;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DetailOthersBuyBean> getOthersBuyList() {
        return othersBuyList;
    }

    public void setOthersBuyList(List<DetailOthersBuyBean> othersBuyList) {
        this.othersBuyList = othersBuyList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
