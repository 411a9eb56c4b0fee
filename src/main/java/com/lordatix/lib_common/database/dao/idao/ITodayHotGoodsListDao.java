/*
 * Declares a batch save, a where/order query and a delete of all rows for Today_Goods_Hot.
 */
package com.lordatix.lib_common.database.dao.idao;

import com.lordatix.lib_common.database.table.Today_Goods_Hot;

import java.util.ArrayList;
import java.util.List;

public interface ITodayHotGoodsListDao {

    void saveAllTodayGoodsHot(List<Today_Goods_Hot> list);


    ArrayList<Today_Goods_Hot> findTodayGoodsHot(String whereStr, String orderStr);


    int deleteAllTodayGoodsHot();


}
