/*
 * Wraps LitePal's DataSupport calls for the Start_Page table behind IStartPageDao. The two save
 * methods pass straight through, so their exceptions reach the caller. Find, update and delete
 * catch any Throwable and log it through Logger.logDebug. After such an error they return an empty
 * list, do nothing, or return the value 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.IStartPageDao;
import com.lordatix.lib_common.database.table.Start_Page;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class StartPageDao implements IStartPageDao {
    @Override
    public void saveStartPage(Start_Page start_page) {
        // The boolean that save() returns is dropped, so the caller gets no success flag from this
        // method.
        start_page.save();
    }

    @Override
    public void saveAllStartPage(List<Start_Page> list) {
        DataSupport.saveAll(list);
    }

    @Override
    public ArrayList<Start_Page> findStartPage(String whereStr, String orderStr) {
        ArrayList<Start_Page> list;
        try {
            // whereStr is passed as the only condition argument, so any values must already be
            // written into the clause text; if the query throws, the caller gets an empty list
            // instead of an exception.
            list = (ArrayList<Start_Page>) DataSupport.where(whereStr).order(orderStr).find(Start_Page.class);
        } catch (Throwable throwable) {
            list = new ArrayList<>();
            Logger.logDebug("StartPageDao_findStartPage-pal_error-throwable-->"+throwable.toString());
        }
        return list;

    }

    @Override
    public void updateStartPage(ContentValues contentValues, String whereStr) {

        try {
            // Errors are only logged and nothing is returned, so the caller cannot tell a failed
            // update from one that matched no rows.
            DataSupport.updateAll(Start_Page.class, contentValues, whereStr);
        }catch (Throwable throwable){
            Logger.logDebug("StartPageDao_updateStartPage-pal_error-throwable-->"+throwable.toString());
        }
    }

    @Override
    public int deleteStartPage(String whereStr) {

        int deleteNum;
        try {
            deleteNum= DataSupport.deleteAll(Start_Page.class,whereStr);
        }catch (Throwable throwable){
            // On success deleteNum holds the row count from deleteAll; when the call throws, 101
            // is returned in its place.
            deleteNum=101;//数据库操作失败
            Logger.logDebug("StartPageDao_deleteStartPage-pal_errorthrowable--->"+throwable.toString());
        }
        return deleteNum;
    }

    @Override
    public int deleteAllStartPage() {

        int deleteNum;
        try {
            deleteNum= DataSupport.deleteAll(Start_Page.class);
        }catch (Throwable throwable){
            deleteNum=101;//数据库操作失败
            Logger.logDebug("StartPageDao_deleteAllStartPage-pal_error-throwable-->"+throwable.toString());
        }
        return deleteNum;
    }
}
