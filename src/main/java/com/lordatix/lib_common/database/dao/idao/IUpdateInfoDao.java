/*
 * Declares storage for Update_Info rows: a single save, a where/order query, a bulk update, and
 * conditional or full deletes, with no batch save.
 */
package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Update_Info;

import java.util.ArrayList;

public interface IUpdateInfoDao {


    void saveUpdateInfo(Update_Info update_info);


    ArrayList<Update_Info> findUpdateInfo(String whereStr, String orderStr);


    void updateUpdateInfo(ContentValues contentValues, String whereStr);


    int deleteUpdateInfo(String whereStr);


    int deleteAllUpdateInfo();


}
