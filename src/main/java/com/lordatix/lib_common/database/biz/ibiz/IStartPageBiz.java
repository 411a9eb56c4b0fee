/*
 * Declares the persistence operations for Start_Page rows: single and bulk saves, a
 * where-and-order query, a ContentValues update, and filtered or full deletes that return an int.
 */
package com.lordatix.lib_common.database.biz.ibiz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Start_Page;

import java.util.ArrayList;
import java.util.List;

public interface IStartPageBiz {

    void saveStartPage(Start_Page start_page);

    void saveAllStartPages(List<Start_Page> start_pages);

    ArrayList<Start_Page> findStartPages(String where, String order);

    void updateStartPages(ContentValues values, String where);

    int deleteStartPages(String where);

    int deleteAllStartPages();
}
