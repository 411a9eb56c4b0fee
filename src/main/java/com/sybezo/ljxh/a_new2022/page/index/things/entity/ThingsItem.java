/*
 * Immutable list entry that pairs a view type with a GoodsThingsBean.Data. getItemType fulfils
 * MultiItemEntity, so a multi-type adapter can pick a layout for each row.
 */
package com.sybezo.ljxh.a_new2022.page.index.things.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.new_2022.bean.things.GoodsThingsBean;

/**
 * 素材列表中的一项：类型（1单图，2多图，3视频）决定GoodsThingsMultiAdapter使用的布局。
 */
public class ThingsItem implements MultiItemEntity {

    private final int itemType;
    private final GoodsThingsBean.Data data;

    public ThingsItem(int itemType, GoodsThingsBean.Data data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public GoodsThingsBean.Data getData() {
        return data;
    }
}
