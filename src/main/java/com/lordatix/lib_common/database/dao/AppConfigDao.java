/*
 * Reads and writes App_Config rows through LitePal's DataSupport for IAppConfigDao. saveAppConfig
 * lets exceptions propagate. The finder, the updater and both deleters catch any Throwable, log it
 * via Logger.logDebug, and return an empty list or 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.IAppConfigDao;
import com.lordatix.lib_common.database.table.App_Config;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class AppConfigDao implements IAppConfigDao {




    @Override
    public void saveAppConfig(App_Config config) {
        // Calls save on the entity itself with no catch, so a LitePal error surfaces to the
        // caller.
        config.save();
    }


    @Override
    public ArrayList<App_Config> findAppConfig(String where, String order) {
        ArrayList<App_Config> data = null;
        try {
            // where and order go straight into LitePal's query builder; a thrown error, including
            // a bad cast to ArrayList, yields a new empty list.
            data = (ArrayList<App_Config>) DataSupport.where(where).order(order).find(App_Config.class);
        } catch (Throwable throwable) {
            data = new ArrayList<>();
            Logger.logDebug("AdPopularizeDao_findAppConfig-pal_error-throwable-->" + throwable.toString());
        }
        return data;
    }

    @Override
    public void updateAppConfig(ContentValues values, String where) {
        try {
            // Applies values to every row matching where; failures are logged, and the method
            // returns nothing either way.
            DataSupport.updateAll(App_Config.class, values, where);
        } catch (Throwable throwable) {
            Logger.logDebug("AdPopularizeDao_updateAppConfig-pal_error-throwable-->" + throwable.toString());
        }
    }

    @Override
    public int deleteAppConfig(String where) {
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(App_Config.class, where);
        } catch (Throwable throwable) {
            Logger.logDebug("AdPopularizeDao_deleteAppConfig-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }


    @Override
    public int deleteAllAppConfig() {
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(App_Config.class);
        } catch (Throwable throwable) {
            Logger.logDebug("AdPopularizeDao_deleteAllAppConfig-pal_error-throwable-->" + throwable.toString());
        }
        return deleteNum;
    }
}
