package com.lordatix.lib_common.database.table;

import org.litepal.crud.DataSupport;

/**
 * Sort order chosen for one goods list (table goods_list_order_by). Rows are found by
 * goods_list='cid_&lt;cid&gt;' and list_order_by is updated through ContentValues, so the fields carry
 * those column names while the accessors use the callers' names.
 */
public class Goods_List_Order_By extends DataSupport {

    private String goods_list;
    /**
     * ContentValues updates use the key list_order_by, so renaming this field breaks them.
     */
    private String list_order_by; // 排序规则

    public Goods_List_Order_By() {
    }

    public String getGoodsList() {
        return goods_list;
    }

    public void setGoodsList(String goods_list) {
        this.goods_list = goods_list;
    }

    public String getListOrderBy() {
        return list_order_by;
    }

    public void setListOrderBy(String list_order_by) {
        this.list_order_by = list_order_by;
    }
}
