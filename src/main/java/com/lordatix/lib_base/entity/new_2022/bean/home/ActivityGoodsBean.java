/*
 * Describes one activity entry for home and detail screens: identity, two pairs of time bounds,
 * several image fields, title-text image size, type codes and an ordering weight. Every value is
 * stored as given through plain accessors; nothing parses the times, checks that a start precedes
 * its end, or converts the codes and weight to numbers.
 */
package com.lordatix.lib_base.entity.new_2022.bean.home;

public class ActivityGoodsBean {
    /**
     * id is a String, so it must be compared with equals rather than ==.
     */
    private String id;
    private String title;
    /**
     * 活动标识
     */
    private String activity_id;
    /**
     * 活动商品开始时间
     */
    private String ac_start_time;
    /**
     * 活动商品结束时间
     */
    private String ac_end_time;
    /**
     * 活动上下线开始时间
     */
    private String start_time;
    /**
     * 活动上下线结束时间
     */
    private String end_time;
    /**
     * 顶部大图（首页用）
     */
    private String wap_main_big;
    /**
     * 小图（首页用）
     */
    private String wap_main_small;
    /**
     * 详情页背景图
     */
    private String wap_detail_banner;
    /**
     * 详情页文字图
     */
    private String wap_detail_text;
    /**
     * 列表上文字图
     */
    private String wap_title_text;
    /**
     * Width and height of the list title-text image as ints, left at 0 when never set; any aspect
     * ratio computed as width divided by height must guard against a 0 height.
     */
    private int wap_title_text_width;
    private int wap_title_text_height;
    /**
     * 13优惠劵 14推广 15活动
     */
    private String remark;
    /**
     * create_time and update_time are plain text like the activity times, with no format enforced
     * here.
     */
    private String create_time;
    private String update_time;
    /**
     * 权重数字越大
     */
    private String weight;
    /**
     * 商品类型id 美食 13 服装 12 优惠劵 14 推广 15活动
     */
    private String goods_type;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    /**
     * The setters accept any text, including null or an end earlier than its start; ordering
     * within each time pair must be checked by whoever uses them.
     */
    public void setAc_start_time(String ac_start_time) {
        this.ac_start_time = ac_start_time;
    }

    public String getAc_start_time() {
        return ac_start_time;
    }

    public void setAc_end_time(String ac_end_time) {
        this.ac_end_time = ac_end_time;
    }

    public String getAc_end_time() {
        return ac_end_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setWap_main_big(String wap_main_big) {
        this.wap_main_big = wap_main_big;
    }

    public String getWap_main_big() {
        return wap_main_big;
    }

    public void setWap_main_small(String wap_main_small) {
        this.wap_main_small = wap_main_small;
    }

    public String getWap_main_small() {
        return wap_main_small;
    }

    public void setWap_detail_banner(String wap_detail_banner) {
        this.wap_detail_banner = wap_detail_banner;
    }

    public String getWap_detail_banner() {
        return wap_detail_banner;
    }

    public void setWap_detail_text(String wap_detail_text) {
        this.wap_detail_text = wap_detail_text;
    }

    public String getWap_detail_text() {
        return wap_detail_text;
    }

    public void setWap_title_text(String wap_title_text) {
        this.wap_title_text = wap_title_text;
    }

    public String getWap_title_text() {
        return wap_title_text;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Weight is text, so ordering must convert it first: compared as strings "10" sorts before
     * "9", while as numbers 10 ranks higher.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * goods_type and remark hold their codes as text, so test them against "13" or "14" with
     * equals rather than against int values.
     */
    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    /**
     * These two accessors sit after the others but read and write plain int fields; 0 means the
     * value was never set.
     */
    public int getWap_title_text_width() {
        return wap_title_text_width;
    }

    public void setWap_title_text_width(int wap_title_text_width) {
        this.wap_title_text_width = wap_title_text_width;
    }

    public int getWap_title_text_height() {
        return wap_title_text_height;
    }

    public void setWap_title_text_height(int wap_title_text_height) {
        this.wap_title_text_height = wap_title_text_height;
    }
}
