/*
 * Three string fields with plain accessors. Any value left unset reads as null.
 */
package com.lordatix.lib_base.entity;

/**
 * 订单平台分类: 渠道名、平台类型和平台图标.
 */
public class OrderCategoryBean {

    private String channel;
    private String platType;
    private String pic;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
