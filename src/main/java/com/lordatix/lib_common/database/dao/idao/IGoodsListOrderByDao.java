/*
 * Declares storage for Goods_List_Order_By rows: single and batch saves, a where/order query, a
 * bulk update, and conditional or full deletes.
 */
package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Goods_List_Order_By;

import java.util.ArrayList;
import java.util.List;

public interface IGoodsListOrderByDao {

    void saveGoodsListOrderBy(Goods_List_Order_By goods_list_order_by);//保存商品列表排序信息


    void saveAllGoodsListOrderBy(List<Goods_List_Order_By> list);//批量保存商品列表排序信息信息


    /**
     * Both arguments are raw SQL clause strings.
     */
    ArrayList<Goods_List_Order_By> findGoodsListOrderBy(String whereStr, String orderStr);//查询商品列表排序信息信息


    void updateGoodsListOrderBy(ContentValues contentValues, String whereStr);//修改商品列表排序信息信息


    int deleteGoodsListOrderBy(String whereStr);//根据条件删除商品列表排序信息


    int deleteAllGoodsListOrderBy();//删除所有商品列表排序信息

}
