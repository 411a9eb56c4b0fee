/*
 * Extends BaseOpenApiGoods with detail-page data, two image lists, a cover address and a rebate
 * text, all stored and returned exactly as given.
 */
package com.lordatix.lib_base.entity.new_2022.bean.detail;

import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing works only if the List implementations held, and the DetailPic elements inside them,
 * are themselves serializable.
 */
public class OpenApiTbGoodsDetail extends BaseOpenApiGoods implements Serializable {
    /**
     * 商品详情图片集合
     */
    List<DetailPic> detailPicList;
    /**
     * 覆盖页地址
     */
    String coveredUrl;
    /**
     * 商品轮播图片
     */
    List<String> goodsPicList;
    /**
     * 返利后面的字符串
     */
    String rebateStr;

    public String getRebateStr() {
        return rebateStr;
    }

    public void setRebateStr(String rebateStr) {
        this.rebateStr = rebateStr;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or sorting the result
     * changes this bean; null until a list is set.
     */
    public List<DetailPic> getDetailPicList() {
        return detailPicList;
    }

    public void setDetailPicList(List<DetailPic> detailPicList) {
        this.detailPicList = detailPicList;
    }

    public String getCoveredUrl() {
        return coveredUrl;
    }

    public void setCoveredUrl(String coveredUrl) {
        this.coveredUrl = coveredUrl;
    }

    public List<String> getGoodsPicList() {
        return goodsPicList;
    }

    public void setGoodsPicList(List<String> goodsPicList) {
        this.goodsPicList = goodsPicList;
    }
}
