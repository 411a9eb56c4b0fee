/*
 * Data source for the pre-search page that combines a local search-words store with three remote
 * calls. History reads and deletes go to the store on the caller's thread. Hot words, search
 * banners and ranks are fetched as Flowables that subscribe on the IO scheduler and emit on the
 * main thread. None of these methods reads its Context parameter.
 */
package com.sybezo.ljxh.a_new2022.page.search.repository;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchPreFgContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchHotBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_common.database.biz.SearchWordsBiz;
import com.lordatix.lib_common.database.biz.ibiz.ISearchWordsBiz;
import com.lordatix.lib_common.database.table.Goods_Search_History;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPreFgRepository implements SearchPreFgContract.IRepository {
    /**
     * One store instance is created per repository and shared by the history read and the delete.
     */
    private final ISearchWordsBiz searchWordsBiz;

    public SearchPreFgRepository() {
        searchWordsBiz = new SearchWordsBiz();
    }

    @Override
    public List<Goods_Search_History> queryHistory(Context context, int limit) {
        // The ordering clause sorts by search time descending, so a limit of 20 returns the 20
        // most recent entries.
        return searchWordsBiz.findLimitedHistory(limit, "search_time DESC");
    }

    @Override
    public Flowable<BaseResult<SearchHotBean>> fetchHotSearch(Context context) {
        HashMap<String, String> map = new HashMap<>();
        // The hot-word request sends an empty parameter map.
        return ExOpenApiHelper.INSTANCE.getHotSearchList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<List<BasePhpAdBean>>> fetchBanners(Context context) {
        Map<String, String> map = new HashMap<>();
        // The page parameter asks the ad list endpoint for search-page ads.
        map.put("page", "search");
        return ExPhpApiHelper.INSTANCE.getAdList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<List<SearchRankBean>>> fetchRanks(Context context) {
        HashMap<String, String> map = new HashMap<>();
        return ExOpenApiHelper.INSTANCE.getSearchRankList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public int deleteAllHistory(Context context) {
        // The store's result code is passed through unchanged, and the presenter reads 101 as
        // failure.
        return searchWordsBiz.deleteAllHistory();
    }
}
