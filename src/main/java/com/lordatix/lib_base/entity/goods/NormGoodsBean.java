/*
 * Describes one goods item in a favourites list: ids, title, image, price, coupon, sales and shop
 * data. Every field is stored as given; the class does no conversion between fields, so types such
 * as the string coupon value and double price stay as they arrive.
 */
package com.lordatix.lib_base.entity.goods;

/**
 * 收藏列表里的商品. quan_time_stamp 为券的截止时间 (秒).
 */
public class NormGoodsBean {

    /**
     * Two ids are kept: id for the list entry and goods_id for the goods, and they are set
     * independently.
     */
    private String id;
    private String goods_id;
    private String title;
    private String image;
    /**
     * price is a double while coupon_value is a string, so computing a price after the coupon
     * needs the coupon parsed first; nothing here subtracts one from the other.
     */
    private double price;
    private String coupon_value;
    /**
     * The value is in seconds, so Java APIs that take milliseconds need it multiplied by 1000, for
     * example 1700000000 becomes 1700000000000; a long is used because the millisecond form
     * exceeds the int range.
     */
    private long quan_time_stamp;
    /**
     * Sales count is text, not a number, so it may hold a formatted value and must be parsed
     * before comparing.
     */
    private String sell_num;
    private String shop_name;
    private String seller_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public long getQuan_time_stamp() {
        return quan_time_stamp;
    }

    public void setQuan_time_stamp(long quan_time_stamp) {
        this.quan_time_stamp = quan_time_stamp;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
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
}
