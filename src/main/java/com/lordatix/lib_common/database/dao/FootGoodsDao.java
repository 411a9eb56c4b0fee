/*
 * Persists Foot_Goods_Local rows through LitePal's DataSupport for IFootGoodsDao. Four finders
 * cover the table, with or without a where clause and each with or without limit-and-offset
 * paging. The saves run without a catch, so their errors reach the caller. The finders, the update
 * and the deletes catch any Throwable, log it at debug level, and return an empty list or 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.IFootGoodsDao;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class FootGoodsDao implements IFootGoodsDao {


    @Override
    public void saveFootGoods(Foot_Goods_Local goods) {
        goods.save();
    }

    /**
     * Hands the whole list to LitePal in one call; nothing is caught, so any exception propagates.
     */
    @Override
    public void saveAllFootGoods(List<Foot_Goods_Local> list) {
        DataSupport.saveAll(list);
    }

    @Override
    public ArrayList<Foot_Goods_Local> findFootGoodsOrdered(String where, String order) {
        ArrayList<Foot_Goods_Local> data = null;
        try {
            data = (ArrayList<Foot_Goods_Local>) DataSupport.where(where).order(order).find(Foot_Goods_Local.class);
        } catch (Throwable throwable) {
            data = new ArrayList<>();
            Logger.logDebug("FootGoodsDao_findFootGoods-pal_error-throwable-->" + throwable.toString());
        }
        return data;
    }

    /**
     * Applies where, then order, then limit and offset; for example, limit 20 and offset 40
     * returns the 41st to 60th matching rows in the given order.
     */
    @Override
    public ArrayList<Foot_Goods_Local> findFootGoodsSortedInRange(String where, String order, int limit, int offset) {
        ArrayList<Foot_Goods_Local> data = null;
        try {
            data = (ArrayList<Foot_Goods_Local>) DataSupport.where(where).order(order).limit(limit).offset(offset).find(Foot_Goods_Local.class);
        } catch (Throwable throwable) {
            data = new ArrayList<>();
            Logger.logDebug("FootGoodsDao_findFootGoods-pal_error-throwable-offset->" + throwable.toString());
        }
        return data;
    }


    /**
     * select("*") fetches all columns with no where clause, so all stored rows come back, sorted
     * by order.
     */
    @Override
    public ArrayList<Foot_Goods_Local> findFootGoods(String order) {
        ArrayList<Foot_Goods_Local> data = null;
        try {
            data = (ArrayList<Foot_Goods_Local>) DataSupport.select("*").order(order).find(Foot_Goods_Local.class);
        } catch (Throwable throwable) {
            data = new ArrayList<>();
            Logger.logDebug("FootGoodsDao_findAllFootGoods-pal_error-throwable-->" + throwable.toString());
        }
        return data;
    }

    /**
     * Same unfiltered query as findFootGoods but paged; with limit 10 and offset 0 it returns the
     * first ten rows after sorting.
     */
    @Override
    public ArrayList<Foot_Goods_Local> findFootGoodsInRange(String order, int limit, int offset) {
        ArrayList<Foot_Goods_Local> data = null;
        try {
            data = (ArrayList<Foot_Goods_Local>) DataSupport.select("*").order(order).limit(limit).offset(offset).find(Foot_Goods_Local.class);
        } catch (Throwable throwable) {
            data = new ArrayList<>();
            Logger.logDebug("FootGoodsDao_findAllFootGoods-pal_error-throwable-offset->" + throwable.toString());
        }
        return data;
    }

    @Override
    public void updateFootGoods(ContentValues values, String where) {
        try {
            DataSupport.updateAll(Foot_Goods_Local.class, values, where);
        } catch (Throwable throwable) {
            Logger.logDebug("FootGoodsDao_updateFootGoods-pal_error-throwable-->" + throwable.toString());
        }
    }

    @Override
    public int deleteFootGoods(String where) {
        // Returned unchanged only when deleteAll throws; a successful call overwrites it with
        // LitePal's result.
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(Foot_Goods_Local.class, where);
        } catch (Throwable throwable) {
            Logger.logDebug("FootGoodsDao_deleteFootGoods-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }

    @Override
    public int deleteAllFootGoods() {
        int deleteNum = 101;
        try {
            // With no where clause, deleteAll targets the whole Foot_Goods_Local table.
            deleteNum = DataSupport.deleteAll(Foot_Goods_Local.class);
        } catch (Throwable throwable) {
            Logger.logDebug("FootGoodsDao_deleteAllFootGoods-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }
}
