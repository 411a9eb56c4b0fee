/*
 * Wraps a FootGoodsDao for the Foot_Goods_Local table. Most methods hand their arguments straight
 * to the dao; one turns an open-API goods detail into a row. That conversion is an upsert keyed on
 * goods_id, so viewing the same goods again refreshes its browsing_time instead of adding another
 * row. The time stored comes from ServerTimeUtil rather than the device clock.
 */
package com.lordatix.lib_common.database.biz;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.FrequencyUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_common.database.biz.ibiz.IFootGoodsBiz;
import com.lordatix.lib_common.database.dao.FootGoodsDao;
import com.lordatix.lib_common.database.dao.idao.IFootGoodsDao;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

public class FootGoodsBiz implements IFootGoodsBiz {

    /**
     * Final and set once in the constructor, so every call on an instance goes to the same dao.
     */
    private final IFootGoodsDao dao;

    public FootGoodsBiz() {
        dao = new FootGoodsDao();
    }

    @Override
    public void replaceAllFootGoods(List<Foot_Goods_Local> footGoodsLocals) {
        dao.saveAllFootGoods(footGoodsLocals);
    }

    @Override
    public void saveFootGoods(Foot_Goods_Local footGoodsLocal) {
        dao.saveFootGoods(footGoodsLocal);
    }

    @Override
    public ArrayList<Foot_Goods_Local> findFootGoods(
            String params,
            String order
    ) {
        // params is a where clause and order an order-by column. Both are passed on unchanged as
        // raw SQL text.
        return dao.findFootGoodsOrdered(params, order);
    }

    @Override
    public ArrayList<Foot_Goods_Local> findFootGoodsPaged(
            String params,
            String order,
            int limit,
            int offset
    ) {
        // limit and offset are passed unchanged for paging. For example, limit 20 with offset 40
        // asks for the third page of 20 rows.
        return dao.findFootGoodsSortedInRange(params, order, limit, offset);
    }

    @Override
    public ArrayList<Foot_Goods_Local> findAllFootGoods(String order) {
        return dao.findFootGoods(order);
    }

    @Override
    public ArrayList<Foot_Goods_Local> findAllFootGoodsPaged(
            String order,
            int limit,
            int offset
    ) {
        return dao.findFootGoodsInRange(order, limit, offset);
    }

    @Override
    public int deleteFootGoods(String whereParams) {
        return dao.deleteFootGoods(whereParams);
    }

    @Override
    public int deleteAllFootGoods() {
        return dao.deleteAllFootGoods();
    }

    @Override
    public void clearFootGoods() {
    }

    @Override
    public void saveFootGoodsFromDetail(OpenApiTbGoodsDetail openApiTbGoodsDetail) {
        Foot_Goods_Local footGoods = new Foot_Goods_Local(); //足迹商品数据库实体对象
        footGoods.setDtk_id(openApiTbGoodsDetail.getId());
        footGoods.setGoods_id(openApiTbGoodsDetail.getGoodsId());
        footGoods.setPic(openApiTbGoodsDetail.getMainPic());
        // TextUtils.isEmpty treats null and an empty string alike, so the title falls back to
        // getTitle whenever the detail has no dtitle.
        footGoods.setTitle(TextUtils.isEmpty(openApiTbGoodsDetail.getDtitle()) ? openApiTbGoodsDetail.getTitle() : openApiTbGoodsDetail.getDtitle());
        // Numeric fields are stored as strings by concatenating them with an empty string.
        footGoods.setSell_num(openApiTbGoodsDetail.getMonthSales() + "");
        footGoods.setPrice(openApiTbGoodsDetail.getActualPrice() + "");
        footGoods.setCoupon_value(openApiTbGoodsDetail.getCouponPrice() + "");
        // parseMillis gives milliseconds, and integer division by 1000 stores whole seconds,
        // truncating. For example, 1,700,000,000,999 ms becomes 1,700,000,000.
        footGoods.setCouponEndTime(TimeUtil.parseMillis(openApiTbGoodsDetail.getCouponEndTime()) / 1000L);
        footGoods.setIs_tmall(openApiTbGoodsDetail.getShopType());
        footGoods.setShop_name(openApiTbGoodsDetail.getShopName());
        footGoods.setSeller_id(openApiTbGoodsDetail.getSellerId());
        footGoods.setActivityType(openApiTbGoodsDetail.getActivityType());
        long serverTime = ServerTimeUtil.getServerTime();
        Logger.logDebug("FootGoodsBiz---saveFootGoodsByGoodsDetailNew--server-->"+openApiTbGoodsDetail.getId()+"<<<<>>>"+serverTime);
        // serverTime is multiplied by 1000 before formatting. The formatted string, not the raw
        // number, is what both the insert and the update paths store.
        String formatTime = FrequencyUtil.format(serverTime * 1000L);
        footGoods.setBrowsing_time(formatTime);

        Logger.logDebug("FootGoodsBiz--saveFootGoodsByGoodsDetailNew--server-format-->"+openApiTbGoodsDetail.getId()+"<<<<>>>"+formatTime);
        // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so the
        // clause stays one literal, e.g. goods_id='123'.
        String params = "goods_id="+DatabaseUtils.sqlEscapeString(String.valueOf(openApiTbGoodsDetail.getGoodsId()));
        ContentValues values = new ContentValues();
        values.put("browsing_time",formatTime);
        // Only whether any row matches is used here; the order column does not affect the
        // decision.
        ArrayList<Foot_Goods_Local> findFoot = dao.findFootGoodsOrdered(params,"browsing_time");
        // An existing row has only browsing_time overwritten, so its other columns keep the values
        // from the first visit. The footGoods built above is written only when no row matches.
        if (findFoot.size()>0){
            dao.updateFootGoods(values,params);
            Logger.logDebug("FootGoodsBiz--saveFootGoodsByGoodsDetailNew--update-->"+openApiTbGoodsDetail.getId()+"<<<<>>>"+formatTime);
        }else{
            dao.saveFootGoods(footGoods);
            Logger.logDebug("FootGoodsBiz--saveFootGoodsByGoodsDetailNew--save-->"+openApiTbGoodsDetail.getId()+"<<<<>>>"+formatTime);
        }
    }

    @Override
    public void updateFootGoods(ContentValues values, String whereParams) {

    }

    @Override
    public void saveAllFootGoods(List<Foot_Goods_Local> footGoodsLocals) {

    }
}
