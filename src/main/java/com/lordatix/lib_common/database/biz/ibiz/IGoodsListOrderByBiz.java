/*
 * Declares single and bulk saves, a find, an update and deletes for Goods_List_Order_By rows.
 * Finds take a where clause and an order string, and updates take a ContentValues set with a where
 * clause.
 */
package com.lordatix.lib_common.database.biz.ibiz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Goods_List_Order_By;

import java.util.ArrayList;
import java.util.List;

public interface IGoodsListOrderByBiz {


    void saveGoodsListOrderBy(Goods_List_Order_By goods_list_order_by);

    void saveAllGoodsListOrderBy(List<Goods_List_Order_By> goods_list_order_bies);

    ArrayList<Goods_List_Order_By> findGoodsListOrderBy(String where, String order);

    void updateGoodsListOrderBy(ContentValues values, String where);

    int deleteGoodsListOrderBy(String where);

    int deleteAllGoodsListOrderBy();

}
