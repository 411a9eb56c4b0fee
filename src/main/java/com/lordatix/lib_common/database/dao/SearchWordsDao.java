/*
 * Persists two kinds of search words through LitePal's DataSupport for ISearchWordsDao.
 * Goods_Search_History rows get a save, filtered, limited and full finds, an update and a filtered
 * delete. Goods_Search_Hot_New rows get a bulk save, a full find and a full delete. Saves have no
 * catch, while the other calls catch any Throwable and fall back to an empty list, no change or
 * 101. The limited and full history finds fall back without logging.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.ISearchWordsDao;
import com.lordatix.lib_common.database.table.Goods_Search_History;
import com.lordatix.lib_common.database.table.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchWordsDao implements ISearchWordsDao {


    @Override
    public void saveSearchHistory(Goods_Search_History item) {
        // Saves the single entity through its own save method, without a catch.
        item.save();
    }

    @Override
    public ArrayList<Goods_Search_History> findSearchHistoryOrdered(String where,
                                                                    String order) {
        ArrayList<Goods_Search_History> goods_search_historys = null;
        try {
            // Filters by where and sorts by order; a failure, including a failed cast to
            // ArrayList, is logged and gives an empty list.
            goods_search_historys = (ArrayList<Goods_Search_History>) DataSupport.where(where).order(order).find(Goods_Search_History.class);
        } catch (Throwable throwable) {
            goods_search_historys = new ArrayList<>();
            Logger.logDebug("SearchWordsDao_findHistory--pal_error-throwable->" + throwable.toString());
        }
        return goods_search_historys;
    }

    @Override
    public ArrayList<Goods_Search_History> findSearchHistoryLimit(int limit, String order) {
        ArrayList<Goods_Search_History> goods_search_historys = null;
        try {
            // Reads every column, sorted by order and capped at limit rows; with limit 10 and 25
            // stored rows, the first ten after sorting come back.
            goods_search_historys = (ArrayList<Goods_Search_History>) DataSupport
                    .select("*").limit(limit).order(order).find(Goods_Search_History.class);
        } catch (Throwable throwable) {
            goods_search_historys = new ArrayList<>();
        }
        return goods_search_historys;
    }

    @Override
    public ArrayList<Goods_Search_History> findSearchHistory(String order) {
        ArrayList<Goods_Search_History> goods_search_historys = null;
        try {
            // Same as the limited query but uncapped, so all history rows are returned in order.
            goods_search_historys = (ArrayList<Goods_Search_History>) DataSupport
                    .select("*").order(order).find(Goods_Search_History.class);
        } catch (Throwable throwable) {
            goods_search_historys = new ArrayList<>();
        }
        return goods_search_historys;
    }

    @Override
    public void updateSearchHistory(ContentValues values, String where) {
        try {
            // Applies values to each history row matching where; a failure is logged and the
            // method returns normally.
            DataSupport.updateAll(Goods_Search_History.class, values, where);
        } catch (Throwable throwable) {
            Logger.logDebug("SearchWordsDao_updateHistoryItem--pal_error-throwable->" + throwable);
        }
    }

    @Override
    public int deleteSearchHistory(String where) {
        // 101 survives only when deleteAll throws; otherwise LitePal's result is returned.
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(Goods_Search_History.class, where);
        } catch (Throwable throwable) {
            Logger.logDebug("SearchWordsDao_deleteHistory--pal_error-throwable->" + throwable.toString());
        }
        return deleteNum;
    }





    @Override
    public void saveAllSearchHotNew(List<Goods_Search_Hot_New> hotSearches) {
        // Bulk-saves the hot-search list in one call with no catch, so errors propagate.
        DataSupport.saveAll(hotSearches);
    }

    @Override
    public ArrayList<Goods_Search_Hot_New> findSearchHotNew(String order) {
        ArrayList<Goods_Search_Hot_New> hotWords = null;
        try {
            hotWords = (ArrayList<Goods_Search_Hot_New>) DataSupport
                    .select("*").order(order).find(Goods_Search_Hot_New.class);
        } catch (Throwable throwable) {
            hotWords = new ArrayList<>();
            Logger.logDebug("SearchWordsDao_findAllHotSearch-pal_error-throwable-->" + throwable.toString());
        }
        return hotWords;
    }

    @Override
    public int deleteAllSearchHotNew() {
        int deleteNum = 101;
        try {
            // No where clause is passed, so the whole Goods_Search_Hot_New table is cleared; 101
            // is returned only if deleteAll throws.
            deleteNum = DataSupport.deleteAll(Goods_Search_Hot_New.class);
        } catch (Throwable throwable) {
            Logger.logDebug("SearchWordsDao_deleteAllHotSearch--pal_error-throwable->" + throwable.toString());
        }
        return deleteNum;
    }
}
