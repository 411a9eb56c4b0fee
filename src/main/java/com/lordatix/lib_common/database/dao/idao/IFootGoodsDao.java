package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

public interface IFootGoodsDao {


    void saveFootGoods(Foot_Goods_Local foot_goods);

    void saveAllFootGoods(List<Foot_Goods_Local> list);


    /**
     * order is a raw SQL order clause.
     */
    ArrayList<Foot_Goods_Local> findFootGoods(String order);


    ArrayList<Foot_Goods_Local> findFootGoodsOrdered(String whereStr, String orderStr);


    /**
     * limit is the maximum number of rows returned and offset is the number of rows to skip.
     */
    ArrayList<Foot_Goods_Local> findFootGoodsSortedInRange(String whereStr, String orderStr, int limit, int offset);


    /**
     * Same as the sorted range query, but with no where clause, so the range is taken over all
     * rows.
     */
    ArrayList<Foot_Goods_Local> findFootGoodsInRange(String order,  int limit, int offset);


    void updateFootGoods(ContentValues contentValues, String whereStr);


    int deleteFootGoods(String whereStr);


    int deleteAllFootGoods();

}
