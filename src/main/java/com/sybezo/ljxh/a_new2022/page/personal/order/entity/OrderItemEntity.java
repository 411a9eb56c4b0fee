/*
 * Holds one row for OrderListMultiAdapter: an item type that selects the layout, plus the order
 * data bound into it. The adapter reads getItemType and getOrderList; the checked flag and the
 * OrderListPoint travel with the row for other callers.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPoint;

public class OrderItemEntity implements MultiItemEntity {

    /**
     * The only type OrderListMultiAdapter registers a layout for.
     */
    public static final int TYPE_ORDER = 1;//订单

    /**
     * Defaults to 0, which matches no registered layout, so callers must set TYPE_ORDER before the
     * row is shown.
     */
    private int itemType;
    private boolean checked;
    /**
     * May be null; the adapter then hides the platform icon and skips the order details.
     */
    private OrderList orderList ;
    private OrderListPoint orderListPoint;

    @Override public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public OrderList getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderList orderList) {
        this.orderList = orderList;
    }

    public OrderListPoint getOrderListPoint() {
        return orderListPoint;
    }

    public void setOrderListPoint(OrderListPoint orderListPoint) {
        this.orderListPoint = orderListPoint;
    }
}
