/*
 * Declares a batch save, a where/order query and a delete of all rows for Today_Goods_News.
 */
package com.lordatix.lib_common.database.dao.idao;

import com.lordatix.lib_common.database.table.Today_Goods_News;

import java.util.ArrayList;
import java.util.List;

public interface ITodayNewsGoodsListDao {


    void saveAllTodayGoodsNews(List<Today_Goods_News> list);


    ArrayList<Today_Goods_News> findTodayGoodsNews(String whereStr, String orderStr);


    int deleteAllTodayGoodsNews();
}
