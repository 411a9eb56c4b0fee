/*
 * Persists three kinds of goods-filter data, Filter_Price_Rang, Filter_Goods_Source and
 * Filter_Goods_Property, through LitePal's DataSupport for IGoodsFilterDao. Each kind has a save,
 * an update by ContentValues and where clause, a delete of the whole table, and an unfiltered find
 * sorted by an order string. The finders catch any Throwable, put an empty list in place, and then
 * log the list size. The updates and deletes also catch and fall back to no change or 101.
 */
package com.lordatix.lib_common.database.dao;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.dao.idao.IGoodsFilterDao;
import com.lordatix.lib_common.database.table.Filter_Goods_Property;
import com.lordatix.lib_common.database.table.Filter_Goods_Source;
import com.lordatix.lib_common.database.table.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GoodsFilterDao implements IGoodsFilterDao {

    @Override
    public void saveFilterPriceRang(Filter_Price_Rang priceRang) {
        // No catch here, so a LitePal failure while saving reaches the caller.
        priceRang.save();
    }

    @Override
    public void updateFilterPriceRang(ContentValues values, String where) {

        try {
            // Updates every Filter_Price_Rang row matching where; a failure is only logged.
            DataSupport.updateAll(Filter_Price_Rang.class, values, where);
        } catch (Throwable e) {
            Logger.logDebug("GoodsFilterDao_deleteAllFootGoods-pal_error-throwable-->" + e.toString());
        }
    }

    @Override
    public int deleteAllFilterPriceRang() {
        // 101 is returned only if deleteAll throws; otherwise the value holds LitePal's result.
        int deleteNum = 101;
        try {
            deleteNum = DataSupport.deleteAll(Filter_Price_Rang.class);
        } catch (Throwable e) {
            Logger.logDebug("GoodsFilterDao_deleteAllPriceRange-pal_error-throwable-->" + e.toString());
        }
        return deleteNum;
    }

    @Override
    public ArrayList<Filter_Price_Rang> findFilterPriceRang(String order) {
        ArrayList<Filter_Price_Rang> priceRanges = null;
        try {
            priceRanges = (ArrayList<Filter_Price_Rang>) DataSupport.select("*").order(order).find(Filter_Price_Rang.class);
        } catch (Throwable e) {
            // On failure the list is set to empty before the size log below. That keeps
            // priceRanges non-null, so priceRanges.size() cannot throw.
            priceRanges = new ArrayList<>();
            Logger.logDebug("GoodsFilterDao_findPriceRange-pal_error-throwable-->" + e.toString());
        }
        Logger.logDebug("GoodsFilterDao_findPriceRange--size->" + priceRanges.size());
        return priceRanges;
    }

    @Override
    public void saveAllFilterGoodsSource(List<Filter_Goods_Source> sources) {
        // Unlike the price-range save and the property bulk save, this bulk save catches any
        // Throwable and only logs it, so callers never see the error.
        try {
            DataSupport.saveAll(sources);
        } catch (Throwable throwable) {
            Logger.logDebug("GoodsFilterDao_saveAllGoodsSource-pal_error-throwable-->" + throwable.toString());
        }
    }

    @Override
    public int deleteAllFilterGoodsSource() {
        int deleteNum = 101;
        try {
            // A thrown error leaves 101 in place and is not logged, since the catch block is
            // empty.
            deleteNum = DataSupport.deleteAll(Filter_Goods_Source.class);
        } catch (Throwable throwable) {

        }
        return deleteNum;
    }

    @Override
    public void updateFilterGoodsSource(ContentValues values, String where) {

        try {
            // Writes values into every Filter_Goods_Source row matching where; errors are logged
            // and swallowed.
            DataSupport.updateAll(Filter_Goods_Source.class, values, where);
        } catch (Throwable e) {
            Logger.logDebug("GoodsFilterDao_updateGoodsSource-pal_error-throwable--" + e.toString());
        }
    }

    @Override
    public ArrayList<Filter_Goods_Source> findFilterGoodsSource(String order) {
        ArrayList<Filter_Goods_Source> sources = null;
        try {
            sources = (ArrayList<Filter_Goods_Source>) DataSupport.select("*").order(order).find(Filter_Goods_Source.class);
        } catch (Throwable e) {
            // The empty fallback keeps the sources.size() log below from throwing.
            sources = new ArrayList<>();
            Logger.logDebug("GoodsFilterDao_findAllGoodsSource-pal_error-throwable--" + e.toString());
        }
        Logger.logDebug("GoodsFilterDao_findAllGoodsSource--size->" + sources.size());
        return sources;
    }

    @Override
    public void saveAllFilterGoodsProperty(List<Filter_Goods_Property> props) {
        // Saves the whole list in one LitePal call without a catch, so exceptions propagate.
        DataSupport.saveAll(props);
    }

    @Override
    public void updateFilterGoodsProperty(ContentValues values, String where) {
        try {
            // Changes every Filter_Goods_Property row matching where; errors are logged and
            // swallowed.
            DataSupport.updateAll(Filter_Goods_Property.class, values, where);
        } catch (Throwable e) {
            Logger.logDebug("GoodsFilterDao_updateGoodsProperty-pal_error-throwable--" + e.toString());
        }
    }

    @Override
    public int deleteAllFilterGoodsProperty() {
        int deleteNum = 101;
        try {
            // Clears the whole property table; 101 is returned only when deleteAll throws.
            deleteNum = DataSupport.deleteAll(Filter_Goods_Property.class);
        } catch (Throwable e) {
            Logger.logDebug("GoodsFilterDao_deleteAllGoodsProperty-pal_error-throwable--" + e.toString());
        }
        return deleteNum;
    }

    @Override
    public ArrayList<Filter_Goods_Property> findFilterGoodsProperty(String order) {
        ArrayList<Filter_Goods_Property> properties = null;
        try {
            // Fetches all columns of every property row sorted by order; on failure, the empty
            // list set in the catch keeps the size log below from throwing.
            properties = (ArrayList<Filter_Goods_Property>) DataSupport.select("*").order(order).find(Filter_Goods_Property.class);
        } catch (Throwable e) {
            properties = new ArrayList<>();
            Logger.logDebug("GoodsFilterDao_findAllGoodsProperty-pal_error-throwable--" + e.toString());
        }
        Logger.logDebug("GoodsFilterDao_findAllGoodsProperty--size->" + properties.size());
        return properties;
    }
}
