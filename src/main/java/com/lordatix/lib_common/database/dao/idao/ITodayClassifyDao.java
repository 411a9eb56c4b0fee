/*
 * Declares storage for Today_Classify rows: single and batch saves, a where/order query, a bulk
 * update, and conditional or full deletes.
 */
package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Today_Classify;

import java.util.ArrayList;
import java.util.List;

public interface ITodayClassifyDao {

    /**
     * 保存今天分类
     */
    void saveTodayClassify(Today_Classify classify);

    void saveAllTodayClassify(List<Today_Classify> classifyList);

    /**
     * 查询今天分类
     */
    ArrayList<Today_Classify> findTodayClassify(String whereStr, String orderStr);

    void updateTodayClassify(ContentValues contentValues, String whereStr);


    /**
     * Returns the deleted row count; TodayClassifyDao returns 101 when deleting fails.
     */
    int deleteTodayClassify(String whereStr);

    int deleteAllTodayClassify();
}
