/*
 * Declares storage for three filter tables: Filter_Price_Rang, Filter_Goods_Source and
 * Filter_Goods_Property. Price ranges are saved one at a time, while sources and properties are
 * saved as lists. Every table has an update, a full delete, and a find that takes only an order
 * clause, so no find can filter rows.
 */
package com.lordatix.lib_common.database.dao.idao;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Filter_Goods_Property;
import com.lordatix.lib_common.database.table.Filter_Goods_Source;
import com.lordatix.lib_common.database.table.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

public interface IGoodsFilterDao {

    void saveFilterPriceRang(Filter_Price_Rang price_rang);


    void saveAllFilterGoodsSource(List<Filter_Goods_Source> list);


    void saveAllFilterGoodsProperty(List<Filter_Goods_Property> list);


    /**
     * Each find method takes a raw SQL order clause.
     */
    ArrayList<Filter_Price_Rang> findFilterPriceRang(String order);


    ArrayList<Filter_Goods_Source> findFilterGoodsSource(String order);


    ArrayList<Filter_Goods_Property> findFilterGoodsProperty(String order);


    /**
     * Each update applies the ContentValues to every row matching the raw where clause.
     */
    void updateFilterPriceRang(ContentValues contentValues, String whereStr);


    void updateFilterGoodsSource(ContentValues contentValues, String whereStr);


    void updateFilterGoodsProperty(ContentValues contentValues, String whereStr);


    int deleteAllFilterPriceRang();


    int deleteAllFilterGoodsSource();


    int deleteAllFilterGoodsProperty();

}
