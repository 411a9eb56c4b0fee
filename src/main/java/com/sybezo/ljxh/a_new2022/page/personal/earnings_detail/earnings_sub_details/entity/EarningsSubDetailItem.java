/*
 * One row of a multi-type list: getItemType lets the list's multi-item adapter choose the layout,
 * and the order detail holds the data for a detail row. Both fields start unset, with type 0 and a
 * null detail, until their setters are called.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.ProxyEarningSubDetailsBean;

/**
 * 收益次级详情列表的一行：类型 1 为表头，类型 2 为一个渠道的订单明细
 */
public class EarningsSubDetailItem implements MultiItemEntity {

    private int itemType;
    private ProxyEarningSubDetailsBean.OrderDetailBean orderDetail;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ProxyEarningSubDetailsBean.OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(ProxyEarningSubDetailsBean.OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }
}
