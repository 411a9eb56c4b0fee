/*
 * Stores and reads Update_Info rows through LitePal's DataSupport. It supports single saves,
 * queries with raw where and order clauses, bulk updates, and conditional or full deletes. save()
 * lets exceptions through. The other methods catch any Throwable and return an empty list, do
 * nothing, or return 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.IUpdateInfoDao;
import com.lordatix.lib_common.database.table.Update_Info;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class UpdateInfoDao implements IUpdateInfoDao {

    @Override
    public void saveUpdateInfo(Update_Info update_info) {

        // The boolean from save() is discarded, and exceptions go up to the caller.
        update_info.save();
    }

    @Override
    public ArrayList<Update_Info> findUpdateInfo(String whereStr, String orderStr) {

        ArrayList<Update_Info> list;
        try {
            // whereStr carries the whole condition; a query failure yields an empty list.
            list=(ArrayList<Update_Info>) DataSupport.where(whereStr).order(orderStr).find(Update_Info.class);
        } catch (Throwable throwable) {
            list=new ArrayList<>();
            Logger.logDebug("UpdateInfoDao_findUpdateInfo-pal_error-throwable-->"+throwable.toString());
        }
        return list;
    }

    @Override
    public void updateUpdateInfo(ContentValues contentValues, String whereStr) {
        try {
            // Errors are logged only, so the caller cannot tell whether any row changed.
            DataSupport.updateAll(Update_Info.class, contentValues, whereStr);
        }catch (Throwable throwable){
            Logger.logDebug("UpdateInfoDao_updateUpdateInfo-pal_error--throwable->"+throwable.toString());
        }
    }

    @Override
    public int deleteUpdateInfo(String whereStr) {
        int deleteNum;
        try {
            deleteNum=DataSupport.deleteAll(Update_Info.class, whereStr);
        } catch (Throwable throwable) {
            // A thrown error makes the method return 101 instead of the deleted count.
            deleteNum=101;//数据库操作失败
            Logger.logDebug("UpdateInfoDao_deleteUpdateInfo-pal_error-throwable-->"+throwable.toString());
        }
        return deleteNum;
    }

    @Override
    public int deleteAllUpdateInfo() {
        int deleteNum;
        try {
        deleteNum= DataSupport.deleteAll(Update_Info.class);
        }catch (Throwable throwable){
            deleteNum=101;//数据库操作失败
            // Unlike the other handlers, this one logs through Logger.logError with the tag
            // pal_error.
            Logger.logError("pal_error","throwable"+throwable.toString());
        }
        return deleteNum;
    }


}
