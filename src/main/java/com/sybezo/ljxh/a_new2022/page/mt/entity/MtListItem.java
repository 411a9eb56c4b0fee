/*
 * Wraps one CpsMtListBean with a row type so the multi-type adapter can pick a layout for it.
 */
package com.sybezo.ljxh.a_new2022.page.mt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.new_2022.bean.CpsMtListBean;

public class MtListItem implements MultiItemEntity {


    public static final int TYPE_ITEM = 1;
    public static final int TYPE_EXTRA = 2;


    /**
     * Defaults to TYPE_ITEM, so an item made with the no-argument constructor still maps to the
     * registered row layout; its bean stays null until setBean is called.
     */
    private int itemType = TYPE_ITEM;

    private CpsMtListBean listBean;


    public MtListItem() {
    }

    public MtListItem(int itemType, CpsMtListBean listBean) {
        this.itemType = itemType;
        this.listBean = listBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CpsMtListBean getBean() {
        return listBean;
    }

    public void setBean(CpsMtListBean listBean) {
        this.listBean = listBean;
    }

}
