/*
 * Declares persistence for Today_Classify rows: bulk and single saves, a where-and-order query, a
 * ContentValues update, and filtered or full deletes that return an int.
 */
package com.lordatix.lib_common.database.biz.ibiz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Today_Classify;

import java.util.ArrayList;
import java.util.List;

public interface ITodayClassifyBiz {

    void saveAllTodayClassify(List<Today_Classify> today_classifies);

    ArrayList<Today_Classify> findTodayClassify(String where, String order);

    void updateTodayClassify(ContentValues values, String where);

    /**
     * 删除满足where 条件的所有数据
     */
    int deleteTodayClassify(String where);

    /**
     * 删除当前数据库，所有的一个分类数据
     */
    int deleteAllTodayClassify();

    /**
     * Saves one row, while saveAllTodayClassify above takes a list.
     */
    void saveTodayClassify(Today_Classify today_classify);
}
