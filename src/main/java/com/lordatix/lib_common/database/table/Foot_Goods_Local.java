/*
 * LitePal maps each field to a column of the same name, so renaming dtk_id, goods_id,
 * browsing_time or overdue would break the queries that name those columns. Most fields have both
 * a getter and a setter. is_tmall and browsing_time only have setters, and overdue has none, so
 * this class cannot read these three back; their stored values are used through query conditions.
 */
package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Footprint row (table foot_goods_local): one goods the user opened on the Taobao detail page,
 * saved by FootGoodsBiz.saveFootGoodsFromDetail and listed newest first by browsing_time.
 * Queries name the columns dtk_id, goods_id, browsing_time, overdue and id.
 */
public class Foot_Goods_Local extends DataSupport {

    private String dtk_id;
    private String goods_id;
    private String pic;
    private String title;
    /**
     * Sales, price and coupon amount are stored as text, so any arithmetic needs parsing first;
     * PriceUtil.parseDouble, for example, treats bad text as 0.
     */
    private String sell_num;
    private String price;
    private String coupon_value;
    private long couponEndTime; // 券结束时间，秒
    /**
     * Stored as an int flag; it is written with the row but cannot be read back through this
     * class.
     */
    private int is_tmall;
    private String shop_name;
    private String seller_id;
    private int activityType;
    /**
     * Because this is a String, newest-first ordering follows text order, which matches time order
     * only for a fixed-width layout such as "yyyy-MM-dd HH:mm:ss".
     */
    private String browsing_time; // 浏览时间，按它倒序显示
    private int overdue; // "overdue = 0" clears the expired records; nothing sets it, so every row holds 0

    /**
     * LitePal needs the no-argument constructor to build rows it reads from the table.
     */
    public Foot_Goods_Local() {
    }

    public String getDtk_id() {
        return dtk_id;
    }

    public void setDtk_id(String dtk_id) {
        this.dtk_id = dtk_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setBrowsing_time(String browsing_time) {
        this.browsing_time = browsing_time;
    }
}
