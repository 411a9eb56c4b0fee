/*
 * Bundles the home screen's three data blocks, brands, ads and ddq, into one holder with plain
 * accessors; each block is null until set.
 */
package com.lordatix.lib_base.entity.new_2022.bean.home;

import java.util.List;

public class HomeResponseDataBean {
    List<HomeModuleBrand> brand;
    HomeModuleAds ads;

    HomeModuleDdq ddq;

    public HomeModuleAds getAds() {
        return ads;
    }

    public void setAds(HomeModuleAds ads) {
        this.ads = ads;
    }

    public List<HomeModuleBrand> getBrand() {
        return brand;
    }

    public void setBrand(List<HomeModuleBrand> brand) {
        this.brand = brand;
    }

    public HomeModuleDdq getDdq() {
        return ddq;
    }

    public void setDdq(HomeModuleDdq ddq) {
        this.ddq = ddq;
    }
}
