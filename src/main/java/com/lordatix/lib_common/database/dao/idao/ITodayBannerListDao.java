/*
 * Declares a batch save, a where/order query and a full delete for Today_Banner rows.
 */
package com.lordatix.lib_common.database.dao.idao;

import com.lordatix.lib_common.database.table.Today_Banner;

import java.util.ArrayList;
import java.util.List;

public interface ITodayBannerListDao {


    void saveAllTodayBanner(List<Today_Banner> list);


    ArrayList<Today_Banner> findTodayBanner(String whereStr, String orderStr);


    int deleteAllTodayBanner();
}
