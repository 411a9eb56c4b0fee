/*
 * Keeps goods filter settings in three tables (a price range, goods sources and goods properties)
 * through one GoodsFilterDao. Saves, updates and deletes go straight to the dao. The readers catch
 * any exception and fall back to a fresh object or empty list, so a dao failure is swallowed
 * rather than passed to the caller. clearGoodsFilters empties all three tables in one call.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;

import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.biz.ibiz.IGoodsFilterBiz;
import com.lordatix.lib_common.database.dao.GoodsFilterDao;
import com.lordatix.lib_common.database.dao.idao.IGoodsFilterDao;
import com.lordatix.lib_common.database.table.Filter_Goods_Property;
import com.lordatix.lib_common.database.table.Filter_Goods_Source;
import com.lordatix.lib_common.database.table.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：筛选表业务实现类
 */
public class GoodsFilterBiz implements IGoodsFilterBiz {

    /**
     * 声明业务实体
     */
    private IGoodsFilterDao dao;

    /**
     * Each instance makes its own dao object; all methods below share it.
     */
    public GoodsFilterBiz(){
        //初始化数据操作实现类对象
        dao = new GoodsFilterDao();
    }

    @Override
    public void savePriceRange(Filter_Price_Rang filter_Price_Rang) {
        dao.saveFilterPriceRang(filter_Price_Rang);
    }

    @Override
    public void saveAllGoodsSources(List<Filter_Goods_Source> sourceList) {
        dao.saveAllFilterGoodsSource(sourceList);
    }

    @Override
    public void saveAllGoodsProperties(List<Filter_Goods_Property> propertyList) {
        dao.saveAllFilterGoodsProperty(propertyList);
    }

    @Override
    public void updatePriceRange( ContentValues values, String whereParams) {
        dao.updateFilterPriceRang(values,whereParams);
    }

    @Override
    public void updateGoodsSources( ContentValues values, String whereParams) {
        dao.updateFilterGoodsSource(values,whereParams);
    }

    @Override
    public void updateGoodsProperties( ContentValues values, String whereParams) {
        dao.updateFilterGoodsProperty(values,whereParams);
    }

    @Override
    public Filter_Price_Rang getPriceRange() {
        Filter_Price_Rang priceRang = new Filter_Price_Rang();
        try {
            // Takes the first row ordered by id. If the table is empty, get(0) throws and the
            // catch keeps the new, unset Filter_Price_Rang, which is then logged and returned.
            priceRang = dao.findFilterPriceRang("id").get(0);
        } catch (Exception e) {
        }
        Logger.logDebug("GoodsFilterBiz_findPriceRange---->"+priceRang.getPrice_high());
        return priceRang;
    }

    @Override
    public ArrayList<Filter_Goods_Source> findAllGoodsSources() {
        // Starts as an empty list, so an exception from the dao still yields an empty result
        // instead of an error.
        ArrayList<Filter_Goods_Source> goodsSourceList = new ArrayList<>();
        try {
            goodsSourceList = dao.findFilterGoodsSource("id");//按照primary_key id 来排序
        } catch (Exception e) {
        }
        return goodsSourceList;
    }

    @Override
    public ArrayList<Filter_Goods_Property> findAllGoodsProperties() {
        ArrayList<Filter_Goods_Property> goodsPropertyList = new ArrayList<>();
        // Same fallback as for goods sources: on an exception the empty list made above is
        // returned.
        try {
            goodsPropertyList = dao.findFilterGoodsProperty("id");//按照primary_key id 来排序
        } catch (Exception e) {
        }
        return goodsPropertyList;
    }


    /**
     * The dao call here empties the price-range table.
     */
    @Override
    public int deleteAllPriceRange() {
        return dao.deleteAllFilterPriceRang();
    }

    @Override
    public int deleteAllGoodsSources() {
        return dao.deleteAllFilterGoodsSource();
    }

    /**
     * The dao call here empties the goods-property table.
     */
    @Override
    public int deleteAllGoodsProperties() {
        return dao.deleteAllFilterGoodsProperty();
    }

    @Override
    public int clearGoodsFilters() {
        // The deletes run left to right (price range, then sources, then properties) and their
        // counts are added, e.g. 1 + 3 + 5 returns 9. If one call throws, the later tables are not
        // cleared.
        return dao.deleteAllFilterPriceRang() + dao.deleteAllFilterGoodsSource() + dao.deleteAllFilterGoodsProperty();
    }

}
