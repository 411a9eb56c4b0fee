/*
 * Provides batch save, conditional query and full delete for the Today_Banner table through
 * LitePal's DataSupport. It has no single-row save, update or conditional delete. Query and delete
 * errors are caught and logged, while saveAll lets its exceptions through to the caller.
 */
package com.lordatix.lib_common.database.dao;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.ITodayBannerListDao;
import com.lordatix.lib_common.database.table.Today_Banner;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TodayBannerListDao implements ITodayBannerListDao {


    @Override
    public void saveAllTodayBanner(List<Today_Banner> list) {

        DataSupport.saveAll(list);
    }


    @Override
    public ArrayList<Today_Banner> findTodayBanner(String whereStr, String orderStr) {
        ArrayList<Today_Banner> list;
        try {
            // Any Throwable from building or running the query leaves the caller with an empty
            // list.
            list = (ArrayList<Today_Banner>) DataSupport.where(whereStr).order(orderStr).find(Today_Banner.class);
        } catch (Throwable throwable) {
            list = new ArrayList<>();
            Logger.logDebug("TodayBannerListDao_findTodayBanner-pal_error-throwable-->"+ throwable.toString());
        }
        return list;
    }

    @Override
    public int deleteAllTodayBanner() {
        int deleteNum;
        try {
            deleteNum = DataSupport.deleteAll(Today_Banner.class);

        } catch (Throwable throwable) {
            // 101 takes the place of a row count whenever deleteAll throws.
            deleteNum = 101;//数据库操作失败
            Logger.logDebug("TodayBannerListDao_deleteAllTodayBanner-pal_error-throwable-->"+throwable.toString());


        }
        return  deleteNum;
    }
}
