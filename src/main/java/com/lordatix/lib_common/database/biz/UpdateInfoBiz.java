/*
 * Passes each Update_Info table operation straight to an UpdateInfoDao created in the constructor,
 * without checks or error handling of its own.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.biz.ibiz.IUpdateInfoBiz;
import com.lordatix.lib_common.database.dao.UpdateInfoDao;
import com.lordatix.lib_common.database.dao.idao.IUpdateInfoDao;
import com.lordatix.lib_common.database.table.Update_Info;

import java.util.ArrayList;

/**
 * 功能：Update_Info表业务实现类
 */
public class UpdateInfoBiz implements IUpdateInfoBiz {

    /**
     * 声明业务实体
     */
    private IUpdateInfoDao dao;

    public UpdateInfoBiz(){
        //初始化数据操作实现类对象
        dao = new UpdateInfoDao();
    }

    @Override
    public void saveUpdateInfo(Update_Info updateInfo) {
        dao.saveUpdateInfo(updateInfo);
    }

    @Override
    public ArrayList<Update_Info> findUpdateInfo(String params, String order) {
        // The where and order strings reach the dao unchanged, so any values in them must already
        // be escaped.
        return dao.findUpdateInfo(params,order);
    }

    @Override
    public void updateUpdateInfo( ContentValues values, String whereParams) {
        dao.updateUpdateInfo(values,whereParams);
    }

    @Override
    public int deleteUpdateInfo(String whereParams) {
        // Returns the dao's count of deleted rows; the where clause is passed on as is.
        return dao.deleteUpdateInfo(whereParams);
    }

    @Override
    public int deleteAllUpdateInfo() {
        return dao.deleteAllUpdateInfo();
    }
}
