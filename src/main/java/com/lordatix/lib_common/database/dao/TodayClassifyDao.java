/*
 * Stores and reads Today_Classify rows through LitePal's DataSupport. It offers single and batch
 * saves, a conditional query, a bulk update, a conditional delete and a full delete. The saves let
 * exceptions reach the caller. The other methods catch any Throwable, log it through
 * Logger.logDebug, and fall back to an empty list, no change, or 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.ITodayClassifyDao;
import com.lordatix.lib_common.database.table.Today_Classify;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TodayClassifyDao implements ITodayClassifyDao {

    @Override
    public void saveTodayClassify(Today_Classify classify) {

        // The boolean result of save() is ignored, and any exception it throws goes up to the
        // caller.
        classify.save();

    }

    @Override
    public void saveAllTodayClassify(List<Today_Classify> list) {

        DataSupport.saveAll(list);
    }

    @Override
    public ArrayList<Today_Classify> findTodayClassify(String whereStr, String orderStr) {
        ArrayList<Today_Classify> list;
        try {
            // whereStr is the whole condition with no bound arguments, so values must be embedded
            // in it.
            list = (ArrayList<Today_Classify>) DataSupport.where(whereStr).order(orderStr).find(Today_Classify.class);
        } catch (Throwable throwable) {
            list = new ArrayList<>();
            Logger.logDebug("TodayClassifyDao_findTodayClassify-pal_error--throwable->"+ throwable.toString());
        }
        return list;
    }


    @Override
    public void updateTodayClassify(ContentValues contentValues, String whereStr) {
        try {
            // A failure is logged and swallowed; the caller receives no signal that the update did
            // not happen.
            DataSupport.updateAll(Today_Classify.class, contentValues, whereStr);
        }catch (Throwable throwable){
            Logger.logDebug("TodayClassifyDao_updateTodayClassify-pal_error--throwable->"+throwable.toString());
        }
    }

    @Override
    public int deleteTodayClassify(String whereStr) {
        // Unlike the other delete methods, deleteNum starts at 101 before the call. If deleteAll
        // throws, the assignment never runs and 101 comes back. On success it is overwritten with
        // the number of removed rows.
        int deleteNum= 101;//数据库操作失败
        try {
            deleteNum=DataSupport.deleteAll(Today_Classify.class, whereStr);
        } catch (Throwable throwable) {
            Logger.logDebug("TodayClassifyDao_deleteTodayClassify-pal_error-throwable-->"+throwable.toString());
        }
        return deleteNum;
    }


    @Override
    public int deleteAllTodayClassify() {
        int deleteNum;
        try {
            deleteNum=DataSupport.deleteAll(Today_Classify.class);
        } catch (Throwable throwable) {
            deleteNum = 101;//数据库操作失败
            Logger.logDebug("TodayClassifyDao_deleteAllTodayClassify-pal_error--throwable->"+throwable.toString());

        }
        return deleteNum;
    }
}
