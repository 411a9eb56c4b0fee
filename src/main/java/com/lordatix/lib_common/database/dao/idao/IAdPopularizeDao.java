/*
 * Declares storage calls for Ad_Popularize_Data rows: single and batch saves, a query with raw
 * where and order clauses, a bulk update, and conditional or full deletes.
 */
package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.List;

public interface IAdPopularizeDao {

    void saveAdPopularize(Ad_Popularize_Data data);

    void saveAllAdPopularize(List<Ad_Popularize_Data> list);

    /**
     * whereStr and orderStr are raw SQL clause strings.
     */
    ArrayList<Ad_Popularize_Data> findAdPopularize(String whereStr, String orderStr);

    void updateAdPopularize(ContentValues contentValues, String whereStr);

    int deleteAdPopularize(String whereStr);//根据条件删除

    int deleteAllAdPopularize();//删除所有



}
