/*
 * Declares a batch save, a where/order query and a delete of all rows for Today_Navigation.
 */
package com.lordatix.lib_common.database.dao.idao;

import com.lordatix.lib_common.database.table.Today_Navigation;

import java.util.ArrayList;
import java.util.List;

public interface ITodayNavigationListDao {


    void saveAllTodayNavigation(List<Today_Navigation> list);


    ArrayList<Today_Navigation> findTodayNavigation(String whereStr, String orderStr);


    int deleteAllTodayNavigation();
}
