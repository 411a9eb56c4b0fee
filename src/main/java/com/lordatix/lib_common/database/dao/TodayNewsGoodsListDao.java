/*
 * Handles the Today_Goods_News table through LitePal's DataSupport. It saves a list, runs a query
 * with raw where and order clauses, and deletes all rows. saveAll errors reach the caller. Query
 * and delete failures are logged and return an empty list or 101.
 */
package com.lordatix.lib_common.database.dao;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.ITodayNewsGoodsListDao;
import com.lordatix.lib_common.database.table.Today_Goods_News;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TodayNewsGoodsListDao implements ITodayNewsGoodsListDao {

    @Override
    public void saveAllTodayGoodsNews(List<Today_Goods_News> list) {

        DataSupport.saveAll(list);
    }


    @Override
    public ArrayList<Today_Goods_News> findTodayGoodsNews(String whereStr, String orderStr) {
        ArrayList<Today_Goods_News> list;
        try {
            // If this throws, an empty list is returned; the log text names findTodayNewsGoods.
            list = (ArrayList<Today_Goods_News>) DataSupport.where(whereStr).order(orderStr).find(Today_Goods_News.class);
        } catch (Throwable throwable) {
            list = new ArrayList<>();
            Logger.logDebug("TodayNewsGoodsListDao_findTodayNewsGoods-pal_error-throwable-->"+throwable.toString());
        }
        return list;

    }

    @Override
    public int deleteAllTodayGoodsNews() {
        int deleteNum;
        try {
            deleteNum = DataSupport.deleteAll(Today_Goods_News.class);

        } catch (Throwable throwable) {
           // 101 replaces the row count on failure; the log text names deleteTodayNewsGoods.
           deleteNum = 101;//数据库操作失败
            Logger.logDebug("TodayNewsGoodsListDao_deleteTodayNewsGoods-pal_error-throwable-->"+throwable.toString());
        }
        return  deleteNum;
    }
}
