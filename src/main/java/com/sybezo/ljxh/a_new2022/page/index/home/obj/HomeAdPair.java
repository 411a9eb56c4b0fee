/*
 * Plain holder pairing a banner ad list with a floating ad list, with getters and setters and no
 * checks.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.obj;

import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;

import java.util.List;

public class HomeAdPair {

    /**
     * Both lists stay null until set, and each setter keeps the list reference it is given.
     */
    List<BasePhpAdBean> bannerAdList;
    List<BasePhpAdBean> floatAdList;

    public List<BasePhpAdBean> getBannerAdList() {
        return bannerAdList;
    }

    public void setBannerAdList(List<BasePhpAdBean> bannerAdList) {
        this.bannerAdList = bannerAdList;
    }

    public List<BasePhpAdBean> getFloatAdList() {
        return floatAdList;
    }

    public void setFloatAdList(List<BasePhpAdBean> floatAdList) {
        this.floatAdList = floatAdList;
    }
}
