/*
 * Handles the Today_Goods_Hot table through LitePal's DataSupport with three calls: batch save, a
 * where/order query, and a delete of every row. Exceptions from saveAll reach the caller. Query
 * and delete failures are caught and logged, and return an empty list or 101.
 */
package com.lordatix.lib_common.database.dao;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.ITodayHotGoodsListDao;
import com.lordatix.lib_common.database.table.Today_Goods_Hot;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TodayHotGoodsListDao implements ITodayHotGoodsListDao {

    @Override
    public void saveAllTodayGoodsHot(List<Today_Goods_Hot> list) {

        DataSupport.saveAll(list);
    }


    @Override
    public ArrayList<Today_Goods_Hot> findTodayGoodsHot(String whereStr,String orderStr) {
        ArrayList<Today_Goods_Hot> list;
        try {
         // Failures return an empty list; this log line lacks the pal_error marker the other
         // messages carry.
         list = (ArrayList<Today_Goods_Hot>) DataSupport.where(whereStr).order(orderStr).find(Today_Goods_Hot.class);
        } catch (Throwable throwable) {
          list=new ArrayList<>();
            Logger.logDebug("TodayHotGoodsListDao_findTodayGoodsHot---->"+    throwable.toString());

        }
        return list;
    }

    @Override
    public int deleteAllTodayGoodsHot() {
        int deleteNum;
        try {
            deleteNum = DataSupport.deleteAll(Today_Goods_Hot.class);
        } catch (Throwable throwable) {
            // 101 replaces the deleted row count when deleteAll throws.
            deleteNum =101;//数据库操作失败
            Logger.logDebug("TodayHotGoodsListDao_deleteAllTodayGoodsHot-pal_error-throwable-->"+throwable.toString());

        }
        return  deleteNum;
    }
}
