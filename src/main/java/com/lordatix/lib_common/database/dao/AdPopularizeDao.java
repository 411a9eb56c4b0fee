/*
 * Stores and reads Ad_Popularize_Data rows through LitePal's DataSupport, implementing
 * IAdPopularizeDao. The save methods call LitePal directly, so any exception reaches the caller.
 * Find, update and delete catch every Throwable, log it at debug level, and then fall back to an
 * empty list, make no change, or return the value 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.IAdPopularizeDao;
import com.lordatix.lib_common.database.table.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AdPopularizeDao implements IAdPopularizeDao {


    @Override
    public void saveAdPopularize(Ad_Popularize_Data data) {
        data.save();
    }

    @Override
    public void saveAllAdPopularize(List<Ad_Popularize_Data> list) {
        DataSupport.saveAll(list);
    }

    @Override
    public ArrayList<Ad_Popularize_Data> findAdPopularize(String where, String order) {
        ArrayList<Ad_Popularize_Data> data = null;
        // Any failure in the query, including a failed cast of LitePal's result to ArrayList,
        // lands in the catch, so a failure yields an empty list rather than an exception.
        try {
            data = (ArrayList<Ad_Popularize_Data>) DataSupport.where(where).order(order).find(Ad_Popularize_Data.class);
        } catch (Throwable throwable) {
            data = new ArrayList<>();
            Logger.logDebug("AdPopularizeDao_findAdPopularize-pal_error-throwable-->" + throwable.toString());
        }
        return data;
    }

    @Override
    public void updateAdPopularize(ContentValues values, String where) {
        try {
            DataSupport.updateAll(Ad_Popularize_Data.class, values, where);
        } catch (Throwable throwable) {
            Logger.logDebug("AdPopularizeDao_updateAdPopularize-pal_error-throwable-->" + throwable.toString());
        }
    }

    @Override
    public int deleteAdPopularize(String where) {
        // 101 stays as the result only when deleteAll throws; otherwise LitePal's returned number
        // replaces it.
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(Ad_Popularize_Data.class, where);
        } catch (Throwable throwable) {
            Logger.logDebug("AdPopularizeDao_deleteAdPopularize-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }

    @Override
    public int deleteAllAdPopularize() {
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(Ad_Popularize_Data.class);
        } catch (Throwable throwable) {
            Logger.logDebug("AdPopularizeDao_deleteAdPopularize-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }
}
