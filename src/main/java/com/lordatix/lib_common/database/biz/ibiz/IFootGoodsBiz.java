/*
 * Declares the operations on Foot_Goods_Local rows: whole-table and where-filtered finds, each in
 * a plain form and a paged form that takes limit and offset, single, bulk and detail-based saves,
 * updates through ContentValues, and several ways to delete or replace the stored set.
 */
package com.lordatix.lib_common.database.biz.ibiz;

import android.content.ContentValues;

import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能：足迹业务接口
 */
public interface IFootGoodsBiz {
    ArrayList<Foot_Goods_Local> findAllFootGoods(String order);

    /**
     * Pages through all footprint rows: at most limit rows are returned and offset rows are
     * skipped.
     */
    ArrayList<Foot_Goods_Local> findAllFootGoodsPaged(String order, int limit, int offset);

    ArrayList<Foot_Goods_Local> findFootGoods(String where, String order);

    /**
     * Same as findAllFootGoodsPaged but also takes a where clause to filter the rows.
     */
    ArrayList<Foot_Goods_Local> findFootGoodsPaged(String where, String order, int limit, int offset);


    void saveFootGoods(Foot_Goods_Local foot);

    void saveFootGoodsFromDetail(OpenApiTbGoodsDetail detail);

    /**
     * 插入足迹记录
     */
    void saveAllFootGoods(List<Foot_Goods_Local> footGoodsLocals);


    void updateFootGoods(ContentValues values, String where);

    /**
     * 清除所有足迹
     */
    int deleteAllFootGoods();


    int deleteFootGoods(String where);

    /**
     * 清除所有足迹并保存传入的 数据
     */
    void replaceAllFootGoods(List<Foot_Goods_Local> footGoodsLocals);

    /**
     * Unlike deleteAllFootGoods, this returns nothing, so callers get no number back.
     */
    void clearFootGoods();
}
