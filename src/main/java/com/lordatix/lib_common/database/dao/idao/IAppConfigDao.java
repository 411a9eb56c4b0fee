/*
 * Declares storage for App_Config rows: a single save, a where/order query, a bulk update, and
 * conditional or full deletes, with no batch save.
 */
package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.App_Config;

import java.util.ArrayList;

public interface IAppConfigDao {

    void saveAppConfig(App_Config app_config);//保存客户端相关配置信息


    ArrayList<App_Config> findAppConfig(String whereStr, String orderStr);//查询客户端相关配置信息

    void updateAppConfig(ContentValues contentValues, String whereStr);//修改客户端相关配置信息

    int deleteAppConfig(String whereStr);//根据条件删除相关配置信息

    int deleteAllAppConfig();//删除所有相关配置信息

}
