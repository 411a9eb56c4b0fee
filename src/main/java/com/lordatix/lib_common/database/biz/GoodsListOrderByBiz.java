/*
 * Passes each operation on the goods-list ordering cache table straight to a GoodsListOrderByDao
 * made in the constructor. It adds no checks, sorting or error handling of its own.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;

import com.lordatix.lib_common.database.biz.ibiz.IGoodsListOrderByBiz;
import com.lordatix.lib_common.database.dao.GoodsListOrderByDao;
import com.lordatix.lib_common.database.dao.idao.IGoodsListOrderByDao;
import com.lordatix.lib_common.database.table.Goods_List_Order_By;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商品列表排序缓存表业务实现类
 */
public class GoodsListOrderByBiz implements IGoodsListOrderByBiz {

    /**
     * 声明业务实体
     */
    private IGoodsListOrderByDao dao;

    public GoodsListOrderByBiz(){
        //初始化数据操作实现类对象
       dao = new GoodsListOrderByDao();
    }

    @Override
    public void saveGoodsListOrderBy(Goods_List_Order_By goods_List_Order_By) {
        dao.saveGoodsListOrderBy(goods_List_Order_By);
    }

    @Override
    public void saveAllGoodsListOrderBy(List<Goods_List_Order_By> goods_List_Order_By) {
        // The whole list goes to the dao in one call. How an empty list or duplicate rows are
        // handled is left to the dao.
        dao.saveAllGoodsListOrderBy(goods_List_Order_By);
    }

    @Override
    public ArrayList<Goods_List_Order_By> findGoodsListOrderBy(String params, String order) {
        // params and order reach the dao as raw where and order-by text. Values inside params
        // should be escaped by the caller, for example with DatabaseUtils.sqlEscapeString.
        return dao.findGoodsListOrderBy(params,order);
    }

    @Override
    public void updateGoodsListOrderBy( ContentValues values, String whereParams) {
        dao.updateGoodsListOrderBy(values,whereParams);
    }

    @Override
    public int deleteGoodsListOrderBy(String whereParams) {
        // Returns the dao's count of deleted rows without change.
        return dao.deleteGoodsListOrderBy(whereParams);
    }

    @Override
    public int deleteAllGoodsListOrderBy() {
        return dao.deleteAllGoodsListOrderBy();
    }

}
