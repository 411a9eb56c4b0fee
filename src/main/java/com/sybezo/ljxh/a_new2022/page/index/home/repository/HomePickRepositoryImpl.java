/*
 * Supplies the picked page's data from remote APIs: home modules, activity goods config and paged
 * goods lists. It also fetches a like-goods list seeded from local browsing history. Every
 * returned Flowable subscribes on the io scheduler and observes on the main thread.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.repository;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.HomePickContract2;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_common.database.biz.FootGoodsBiz;
import com.lordatix.lib_common.database.biz.ibiz.IFootGoodsBiz;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePickRepositoryImpl implements HomePickContract2.IRepository {

    /**
     * Local browsing-history store, created with the repository and used only by
     * loadCategoryGoods.
     */
    private final IFootGoodsBiz footGoodsBiz = new FootGoodsBiz();

    @Override
    public Flowable<BaseResult<HomeResponseDataBean>> loadHomeData(Context appContext) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "1");
        return ExPhpApiHelper.INSTANCE.getHomeData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<Map<String, ActivityGoodsBean>>> loadActivityGoods(Context appContext) {
        return ExPhpApiHelper.INSTANCE.getActivityGoodsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> loadGoodsList(Context appContext, String pageId) {
        Map<String, String> params = new HashMap<>();
        // pageId is passed through unchanged; a null value puts a null entry into the map.
        params.put("pageId", pageId);
        return ExOpenApiHelper.INSTANCE.getOpenApiList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加载猜你喜欢数据，以最近浏览的商品为依据，无浏览记录时使用传入的ID
     */
    @Override
    public Flowable<BaseResult<List<BaseOpenApiGoods>>> loadCategoryGoods(Context appContext, String defaultGoodsId) {
        // This database read runs on the calling thread at call time, not on the io scheduler set
        // below. It fetches at most 5 rows, newest first by browsing_time, at offset 0, but only
        // the first row is used. The where clause compares id with itself, so it does not select
        // by any value.
        List<Foot_Goods_Local> footGoodsLists = footGoodsBiz.findFootGoodsPaged("id = id", "browsing_time DESC", 5, 0);
        String goodsId = defaultGoodsId;//默认ID
        // With no rows, or a null result, defaultGoodsId is sent unchanged, even if it is null.
        if (footGoodsLists != null && footGoodsLists.size() > 0) {
            // For example, if the most recently browsed item has goods id 42, that id replaces
            // defaultGoodsId.
            goodsId = footGoodsLists.get(0).getGoods_id();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", goodsId);
        // Asks for up to 100 related goods, sent as a fixed string.
        params.put("size", "100");
        return ExOpenApiHelper.INSTANCE.getOpenApiLikeGoodsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
