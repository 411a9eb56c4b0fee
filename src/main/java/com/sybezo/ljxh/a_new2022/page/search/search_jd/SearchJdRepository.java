/*
 * Turns a JD search query into the request parameter map for ExOpenApiHelper and returns the
 * resulting Flowable, which works on the io scheduler and delivers on the Android main thread.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_jd;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchJdResultData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SearchJdRepository implements SearchResultFgContract.IJdRepository {

    @Override
    public Flowable<BaseResult<SearchJdResultData>> requestJdSearch(Context context, SearchBean searchBean, Map<String, String> searchParams, String sortType, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", searchBean.getDesc());
        // equals is called on sortType, so it must not be null; "sell" asks for a descending sort
        // by 30-day order count, and any other value leaves the server's default order.
        if (sortType.equals("sell")){
            params.put("sort","desc");
            params.put("sortName","inOrderCount30Days");
        }
        params.put("search_type",searchBean.getSearchType()+"");
        // Extra search params are applied after keyword, sort and search_type, so matching keys
        // replace those; pageId and pageSize are written afterwards and cannot be replaced.
        if(searchParams != null && !searchParams.isEmpty()){
            params.putAll(searchParams);
        }
        params.put("pageId",String.valueOf(pageNo));
        // Page size is fixed at 20 items.
        params.put("pageSize", "20");
        return ExOpenApiHelper.INSTANCE.getJdSearchList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
