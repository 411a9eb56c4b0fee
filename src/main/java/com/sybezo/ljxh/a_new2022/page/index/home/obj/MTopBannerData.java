/*
 * Holds the top banner's ad items together with a width and height, an activity flag and an int
 * activity colour. Because it is Serializable, serializing it succeeds only if the list and its
 * BasePhpAdBean items are serializable too.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.obj;

import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部轮播数据
 */
public class MTopBannerData implements Serializable {

    List<BasePhpAdBean> bannerItemList;

    /**
     * Width, height and actColor default to 0, and haveAct defaults to false, until they are set.
     */
    private int width, height;

    private boolean haveAct;
    private int actColor;

    public boolean getHaveAct() {
        return haveAct;
    }

    public void setHaveAct(boolean haveAct) {
        this.haveAct = haveAct;
    }

    public int getActColor() {
        return actColor;
    }

    public void setActColor(int actColor) {
        this.actColor = actColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<BasePhpAdBean> getBannerItemList() {
        return bannerItemList;
    }

    public void setBannerItemList(List<BasePhpAdBean> bannerItemList) {
        this.bannerItemList = bannerItemList;
    }
}
