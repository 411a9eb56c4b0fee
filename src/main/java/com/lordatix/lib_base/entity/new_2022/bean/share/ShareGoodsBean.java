/*
 * Carries what is needed to share one product: its title, prices, rebate and savings text,
 * recommendation line, links and two share templates. All of these are held as strings behind
 * plain getters and setters. Being Serializable, an instance can be passed whole wherever Java
 * serialization is used, such as a Bundle or Intent extra, and its String fields serialize with
 * it.
 */
package com.lordatix.lib_base.entity.new_2022.bean.share;

import java.io.Serializable;

/**
 * description: 分享商品信息bean
 **/
public class ShareGoodsBean implements Serializable {

    private String rebate_amount;   //返现
    private String goods_title;     //商品名称
    /**
     * Prices and amounts are text, not numbers, so any arithmetic or comparison on them needs
     * parsing first and must handle null or non-numeric values.
     */
    private String origin_price;    //商品价格（原价）
    private String coupon_price;    //商品券后价
    private String economy_info;    //最多省XX
    private String tkl;             //淘口令
    private String recommend_reason;//推荐语
    private String goods_link;      //商品链接
    private String share_code;      //二维码生成链接
    private String share_url;      //分享链接
    /**
     * The two template strings are stored independently; nothing here picks one or fills values
     * into them.
     */
    private String template_one;      //分享模板1
    private String template_two;      //分享模板2

    /**
     * Accessors are not in field order; each getter simply returns the field and each setter
     * replaces it, with no copying or validation.
     */
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getRebate_amount() {
        return rebate_amount;
    }

    public void setRebate_amount(String rebate_amount) {
        this.rebate_amount = rebate_amount;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getEconomy_info() {
        return economy_info;
    }

    public void setEconomy_info(String economy_info) {
        this.economy_info = economy_info;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public String getGoods_link() {
        return goods_link;
    }

    public void setGoods_link(String goods_link) {
        this.goods_link = goods_link;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getTemplate_one() {
        return template_one;
    }

    public void setTemplate_one(String template_one) {
        this.template_one = template_one;
    }

    public String getTemplate_two() {
        return template_two;
    }

    public void setTemplate_two(String template_two) {
        this.template_two = template_two;
    }
}
