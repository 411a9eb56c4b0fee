/*
 * Handles the Today_Navigation table through LitePal's DataSupport. It saves a whole list, queries
 * with raw where and order clauses, and deletes every row. Save errors propagate to the caller.
 * Query and delete errors are logged, and the methods return an empty list or 101.
 */
package com.lordatix.lib_common.database.dao;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.ITodayNavigationListDao;
import com.lordatix.lib_common.database.table.Today_Navigation;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TodayNavigationListDao implements ITodayNavigationListDao {


    @Override
    public void saveAllTodayNavigation(List<Today_Navigation> list) {

        DataSupport.saveAll(list);
    }


    @Override
    public ArrayList<Today_Navigation> findTodayNavigation(String whereStr, String orderStr) {
        ArrayList<Today_Navigation> list;
        try {
            // Any Throwable here is logged and turned into an empty list.
            list = (ArrayList<Today_Navigation>) DataSupport.where(whereStr).order(orderStr).find(Today_Navigation.class);
        } catch (Throwable throwable) {
            list = new ArrayList<>();
            Logger.logDebug("TodayNavigationListDao_findTodayNavigation-pal_error--throwable->"+throwable.toString());
        }
        return list;

    }

    @Override
    public int deleteAllTodayNavigation() {
        int deleteNum;
        try {
            deleteNum = DataSupport.deleteAll(Today_Navigation.class);

        } catch (Throwable throwable) {
            deleteNum = 101;//数据库操作失败
            // On failure 101 is returned; the log text names deleteTodayNavigation, so search for
            // that string when tracing this error.
            Logger.logDebug("TodayNavigationListDao_deleteTodayNavigation-pal_error--throwable->"+throwable.toString());
        }
        return  deleteNum;
    }
}
