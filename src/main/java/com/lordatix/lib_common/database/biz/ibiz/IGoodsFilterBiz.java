/*
 * Declares storage for three kinds of goods-filter data: a price range, read back as a single
 * Filter_Price_Rang, and lists of goods sources and goods properties. Each kind has save, find,
 * ContentValues update and delete-all calls, and one more call covers all three.
 */
package com.lordatix.lib_common.database.biz.ibiz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.table.Filter_Goods_Property;
import com.lordatix.lib_common.database.table.Filter_Goods_Source;
import com.lordatix.lib_common.database.table.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

public interface IGoodsFilterBiz {

    void savePriceRange(Filter_Price_Rang price_rang);

    void updatePriceRange(ContentValues values, String where);

    /**
     * Returns one Filter_Price_Rang rather than a list, unlike the source and property finders.
     */
    Filter_Price_Rang getPriceRange();


    void saveAllGoodsSources(List<Filter_Goods_Source> gs);

    ArrayList<Filter_Goods_Source> findAllGoodsSources();

    void updateGoodsSources(ContentValues values, String where);


    void saveAllGoodsProperties(List<Filter_Goods_Property> props);

    ArrayList<Filter_Goods_Property> findAllGoodsProperties();

    void updateGoodsProperties(ContentValues values, String where);


    /**
     * 清除所有的 价格区间数据
     */
    int deleteAllPriceRange();

    /**
     *  清除所有的 商品来源数据
     */
    int deleteAllGoodsSources();

    /**
     *  清除所有的 商品属性数据
     */
    int deleteAllGoodsProperties();

    /**
     * 清除所有的过滤数据
     */
    int clearGoodsFilters();
}
