/*
 * Data source for the search screen that builds the parameters for the suggested-words request and
 * returns a fixed list of category tabs.
 */
package com.sybezo.ljxh.a_new2022.page.search.repository;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchTab;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchAcContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchWordRelativeBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAcRepository implements SearchAcContract.IRepository {
    @Override
    public Flowable<BaseResult<List<SearchWordRelativeBean>>> loadRelativeWords(Context context, String
            keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyWords", keyword);
        // Each request carries the keyword under keyWords and type fixed at 1; the call subscribes
        // on the IO scheduler and emits on the Android main thread.
        map.put("type", "1");
        return ExOpenApiHelper.INSTANCE.getCompleteSearchWordsList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public List<SearchTab> loadCategories(Context context) {
        // Three tabs are built without network or context use, and their list order differs from
        // their numeric ids, which run 0, 2, 1.
        List<SearchTab> tabList = new ArrayList<>();
        tabList.add(new SearchTab("淘宝", 0));
        tabList.add(new SearchTab("京东", 2));
        tabList.add(new SearchTab("拼多多", 1));
        return tabList;
    }
}
