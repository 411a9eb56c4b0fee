/*
 * Holds one row for OrderSearchListMultiAdapter. The item type chooses between an order result row
 * and a claim row. The remind and claimed flags drive the claim row, and the OrderSearchList fills
 * the result row.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.OrderSearchList;

public class OrderSearchItemEntity implements MultiItemEntity {

    /**
     * These two values are the only types the search adapter maps to layouts.
     */
    public static final int ITEM_TYPE_RESULT = 0X0001;//结果
    public static final int ITEM_TYPE_CLAIM = 0X0002;//可认领订单是否已认领
    /**
     * Defaults to 0, which is neither type, so it must be set before the row is shown.
     */
    private int itemType;
    /**
     * When true, the claim row shows its reminder text.
     */
    private boolean remind;
    /**
     * When true, the claim button is drawn disabled and takes no clicks.
     */
    private boolean claimed;
    private OrderSearchList orderSearchList;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public OrderSearchList getOrderSearchList() {
        return orderSearchList;
    }

    public void setOrderSearchList(OrderSearchList orderSearchList) {
        this.orderSearchList = orderSearchList;
    }
}
