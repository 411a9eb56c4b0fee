/*
 * Persists Goods_List_Order_By rows through LitePal's DataSupport for IGoodsListOrderByDao. Single
 * and bulk saves call LitePal without a catch, so their errors reach the caller. The
 * where-and-order find, the update and both deletes catch any Throwable, log it at debug level,
 * and fall back to an empty list, no change or 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.IGoodsListOrderByDao;
import com.lordatix.lib_common.database.table.Goods_List_Order_By;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GoodsListOrderByDao implements IGoodsListOrderByDao {


    @Override
    public void saveGoodsListOrderBy(Goods_List_Order_By goods_list_order_by) {
        // Saves through the entity's own save method; exceptions are not caught here.
        goods_list_order_by.save();
    }

    @Override
    public void saveAllGoodsListOrderBy(List<Goods_List_Order_By> goods_list_order_bies) {
        DataSupport.saveAll(goods_list_order_bies);
    }

    @Override
    public ArrayList<Goods_List_Order_By> findGoodsListOrderBy(String where, String order) {
        ArrayList<Goods_List_Order_By> data = null;
        try {
            // Filters by where and sorts by order; any error, including a failed cast to
            // ArrayList, is logged and replaced by an empty list.
            data = (ArrayList<Goods_List_Order_By>) DataSupport.where(where).order(order).find(Goods_List_Order_By.class);
        } catch (Throwable throwable) {
            data = new ArrayList<>();
            Logger.logDebug("GoodsListOrderByDao_findGoodsListOrderBy-pal_error-throwable-->" + throwable.toString());
        }
        return data;
    }

    @Override
    public void updateGoodsListOrderBy(ContentValues values, String where) {
        try {
            DataSupport.updateAll(Goods_List_Order_By.class, values, where);
        } catch (Throwable throwable) {
            Logger.logDebug("GoodsListOrderByDao_updateGoodsListOrderBy-pal_error-throwable-->" + throwable.toString());
        }
    }

    @Override
    public int deleteGoodsListOrderBy(String where) {
        // Kept only if deleteAll throws; a successful delete returns LitePal's result instead.
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(Goods_List_Order_By.class, where);
        } catch (Throwable throwable) {
            Logger.logDebug("GoodsListOrderByDao_deleteGoodsListOrderBy-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }

    @Override
    public int deleteAllGoodsListOrderBy() {
        int deleteNum = 101;
        try {
            // No where clause is passed, so the whole Goods_List_Order_By table is cleared.
            deleteNum = DataSupport.deleteAll(Goods_List_Order_By.class);
        } catch (Throwable throwable) {
            Logger.logDebug("GoodsListOrderByDao_deleteAllGoodsListOrderBy-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }
}
