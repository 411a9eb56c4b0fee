/*
 * Declares persistence for Update_Info rows: save one, query by where and order, update through
 * ContentValues, and delete by condition or entirely.
 */
package com.lordatix.lib_common.database.biz.ibiz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Update_Info;

import java.util.ArrayList;

public interface IUpdateInfoBiz {

    void saveUpdateInfo(Update_Info update_info);

    ArrayList<Update_Info> findUpdateInfo(String where, String order);

    void updateUpdateInfo(ContentValues values, String where);

    int deleteUpdateInfo(String where);

    int deleteAllUpdateInfo();
}
