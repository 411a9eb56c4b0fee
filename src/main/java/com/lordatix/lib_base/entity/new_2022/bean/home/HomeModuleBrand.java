/*
 * Describes one brand block for the home screen: brand identity and text, counts, a page id, a
 * background image and a list of its goods. The counts are int fields exposed through Integer
 * accessors, so reads box the value and writes unbox it.
 */
package com.lordatix.lib_base.entity.new_2022.bean.home;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;

import java.util.List;

/**
 * 品牌
 */
public class HomeModuleBrand {
    private String brandId;
    private String brandName;
    private String brandLogo;
    private String brandDesc;
    private String brandFeatures;
    /**
     * sales, fansNum and totalNum start at 0, so their getters never return null even when no
     * count was supplied.
     */
    private int sales;
    private int fansNum;
    private String pageId;
    private int totalNum;
    private String background_img;
    private String brand_text;
    /**
     * Elements are typed as the base class; code that needs OpenApiTbGoodsDetail fields must check
     * and cast each element.
     */
    private List<BaseOpenApiGoods> list;

    /**
     * Returns the stored goods list itself, not a copy; null until set.
     */
    public List<BaseOpenApiGoods> getList() {
        return list;
    }

    public void setList(List<BaseOpenApiGoods> list) {
        this.list = list;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    /**
     * Unboxing on assignment means setTotalNum(null) throws NullPointerException; the same holds
     * for setSales and setFansNum.
     */
    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public String getBrandFeatures() {
        return brandFeatures;
    }

    public void setBrandFeatures(String brandFeatures) {
        this.brandFeatures = brandFeatures;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getBrand_text() {
        return brand_text;
    }

    public void setBrand_text(String brand_text) {
        this.brand_text = brand_text;
    }
}
