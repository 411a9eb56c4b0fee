/*
 * Gathers the home screen's advertising slots, thirteen in all, each a List of BasePhpAdBean with
 * its own getter and setter. The lists are stored and returned by reference without copying,
 * filtering or defaulting, so a slot that was never filled reads as null rather than as an empty
 * list, and callers must check for null before iterating or indexing.
 */
package com.lordatix.lib_base.entity.new_2022.bean.home;

import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;

import java.util.List;

/**
 * 首页的广告
 *
 */
public class HomeModuleAds {

    /**
     * 顶部
     */
    List<BasePhpAdBean> top_ad;

    /**
     * 导航
     */
    List<BasePhpAdBean> nav_ad;

    /**
     * 首页flash获得的广告
     */
    List<BasePhpAdBean> flash_ad;

    /**
     * banner
     */
    List<BasePhpAdBean> banner_ad;

    /**
     * 大图标
     */
    List<BasePhpAdBean> big_icon_ad;

    /**
     * 小图标
     */
    List<BasePhpAdBean> small_icon_ad;

    /**
     * 会场顶部广告
     */
    List<BasePhpAdBean> activity_top_ad;

    /**
     * 会场广告
     */
    List<BasePhpAdBean> activity_ad;

    /**
     * 浮层广告
     */
    List<BasePhpAdBean> float_ad;

    /**
     * 弹窗广告
     */
    List<BasePhpAdBean> pop_ad;

    /**
     * 底部广告
     */
    List<BasePhpAdBean> bottom_ad;
    /**
     * 搜索广告
     */
    List<BasePhpAdBean> search_ad;

    /**
     * 首页中心多商品广告
     */
    List<BasePhpAdBean> center_ad;


    /**
     * Each getter returns the stored list itself; changes a caller makes to it, such as removing
     * an entry, are seen by every other holder of this bean.
     */
    public List<BasePhpAdBean> getTop_ad() {
        return top_ad;
    }

    /**
     * Setters accept null or an empty list alike; passing null clears the slot, while an empty
     * list keeps it non-null with size 0.
     */
    public void setTop_ad(List<BasePhpAdBean> top_ad) {
        this.top_ad = top_ad;
    }

    public List<BasePhpAdBean> getNav_ad() {
        return nav_ad;
    }

    public void setNav_ad(List<BasePhpAdBean> nav_ad) {
        this.nav_ad = nav_ad;
    }

    public List<BasePhpAdBean> getBanner_ad() {
        return banner_ad;
    }

    public void setBanner_ad(List<BasePhpAdBean> banner_ad) {
        this.banner_ad = banner_ad;
    }

    public List<BasePhpAdBean> getBig_icon_ad() {
        return big_icon_ad;
    }

    public void setBig_icon_ad(List<BasePhpAdBean> big_icon_ad) {
        this.big_icon_ad = big_icon_ad;
    }

    public List<BasePhpAdBean> getSmall_icon_ad() {
        return small_icon_ad;
    }

    public void setSmall_icon_ad(List<BasePhpAdBean> small_icon_ad) {
        this.small_icon_ad = small_icon_ad;
    }

    public List<BasePhpAdBean> getActivity_top_ad() {
        return activity_top_ad;
    }

    public void setActivity_top_ad(List<BasePhpAdBean> activity_top_ad) {
        this.activity_top_ad = activity_top_ad;
    }

    public List<BasePhpAdBean> getActivity_ad() {
        return activity_ad;
    }

    public void setActivity_ad(List<BasePhpAdBean> activity_ad) {
        this.activity_ad = activity_ad;
    }

    public List<BasePhpAdBean> getFloat_ad() {
        return float_ad;
    }

    public void setFloat_ad(List<BasePhpAdBean> float_ad) {
        this.float_ad = float_ad;
    }

    /**
     * pop_ad, like every slot, may hold several entries; nothing here limits how many or chooses
     * which one is used.
     */
    public List<BasePhpAdBean> getPop_ad() {
        return pop_ad;
    }

    public void setPop_ad(List<BasePhpAdBean> pop_ad) {
        this.pop_ad = pop_ad;
    }

    public List<BasePhpAdBean> getBottom_ad() {
        return bottom_ad;
    }

    public void setBottom_ad(List<BasePhpAdBean> bottom_ad) {
        this.bottom_ad = bottom_ad;
    }

    public List<BasePhpAdBean> getSearch_ad() {
        return search_ad;
    }

    public void setSearch_ad(List<BasePhpAdBean> search_ad) {
        this.search_ad = search_ad;
    }

    public List<BasePhpAdBean> getCenter_ad() {
        return center_ad;
    }

    public void setCenter_ad(List<BasePhpAdBean> center_ad) {
        this.center_ad = center_ad;
    }

    /**
     * The flash_ad accessors come last although the field is declared third; member order has no
     * effect on behavior.
     */
    public List<BasePhpAdBean> getFlash_ad() {
        return flash_ad;
    }

    public void setFlash_ad(List<BasePhpAdBean> flash_ad) {
        this.flash_ad = flash_ad;
    }
}
