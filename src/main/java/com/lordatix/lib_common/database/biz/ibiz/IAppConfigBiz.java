/*
 * Declares the operations on App_Config rows: save one, find by where and order strings, update
 * through ContentValues, and delete by condition or entirely, returning an int.
 */
package com.lordatix.lib_common.database.biz.ibiz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.App_Config;

import java.util.ArrayList;

public interface IAppConfigBiz {

    void saveAppConfig(App_Config config);

    ArrayList<App_Config> findAppConfigs(String where, String order);

    void updateAppConfigs(ContentValues values, String where);

    int deleteAppConfigs(String where);

    int deleteAllAppConfigs();
}
