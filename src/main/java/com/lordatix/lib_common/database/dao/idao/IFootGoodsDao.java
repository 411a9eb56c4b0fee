package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

public interface IFootGoodsDao {


    void saveFootGoods(Foot_Goods_Local foot_goods);

    void saveAllFootGoods(List<Foot_Goods_Local> list);


    /**
     * whereStr is a raw SQL condition.
     */
    ArrayList<Foot_Goods_Local> findFootGoods(String whereStr);


    ArrayList<Foot_Goods_Local> findFootGoodsOrdered(String whereStr, String orderStr);


    /**
     * offSet is the number of rows to skip and limit is the maximum number of rows returned.
     */
    ArrayList<Foot_Goods_Local> findFootGoodsSortedInRange(String whereStr, String orderStr, int offSet, int limit);


    /**
     * Same as the ordered range query, but with no sort order, so the order of rows is not
     * defined.
     */
    ArrayList<Foot_Goods_Local> findFootGoodsInRange(String whereStr,  int offSet, int limit);


    void updateFootGoods(ContentValues contentValues, String whereStr);


    int deleteFootGoods(String whereStr);


    int deleteAllFootGoods();

}
