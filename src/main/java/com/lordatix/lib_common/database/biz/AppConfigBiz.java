/*
 * Forwards every app_config operation to an AppConfigDao created in the constructor. Arguments and
 * results pass through unchanged, with no checks, so callers get the dao's behaviour directly.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.biz.ibiz.IAppConfigBiz;
import com.lordatix.lib_common.database.dao.AppConfigDao;
import com.lordatix.lib_common.database.dao.idao.IAppConfigDao;
import com.lordatix.lib_common.database.table.App_Config;

import java.util.ArrayList;

/**
 * 功能：app_config表业务实现类
 */
public class AppConfigBiz implements IAppConfigBiz {

    /**
     * 声明业务实体
     */
    private IAppConfigDao dao;

    /**
     * Each instance holds its own dao object, so creating the biz is the only setup needed before
     * any call.
     */
    public AppConfigBiz(){
        //初始化数据操作实现类对象
        dao = new AppConfigDao();
    }

    @Override
    public void saveAppConfig(App_Config app_Config) {
        dao.saveAppConfig(app_Config);
    }

    @Override
    public ArrayList<App_Config> findAppConfigs(String params, String order) {
        // params is used as a where clause and order as an order-by column. Both are handed on as
        // raw text.
        return dao.findAppConfig(params,order);
    }

    @Override
    public void updateAppConfigs(ContentValues values, String whereParams) {
        dao.updateAppConfig(values,whereParams);
    }

    /**
     * Returns the dao's count unchanged. The where clause goes on as given, so any values in it
     * need escaping by the caller, the way other classes here use DatabaseUtils.sqlEscapeString.
     */
    @Override
    public int deleteAppConfigs(String whereParams) {
        return dao.deleteAppConfig(whereParams);
    }

    @Override
    public int deleteAllAppConfigs() {
        return dao.deleteAllAppConfig();
    }
}
