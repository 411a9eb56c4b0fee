/*
 * Builds the query map for a paged pdd goods search and returns the network Flowable, subscribed
 * on the IO scheduler and observed on the Android main thread. It also fetches user info with the
 * same scheduling.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_pdd;

import android.content.Context;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchPddResultData;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SearchPddRepositoryImpl implements SearchResultFgContract.IPddRepository {

    @Override
    public Flowable<BaseResult<SearchPddResultData>> requestPddSearch(Context context, SearchBean searchBean, Map<String, String> params, String sort, int page) {
        Map<String, String> conditions = new HashMap<>();
        // searchBean must be non-null, because its desc is read at once as the keyword.
        conditions.put("keyword", searchBean.getDesc());
        if (!TextUtils.isEmpty(sort)) {
            // Every branch writes sortType, so the request always carries one. "average", any
            // unrecognised key and an empty or null sort all fall back to "0".
            switch (sort) {
                case "sell": {
                    conditions.put("sortType", "6");
                }
                break;
                case "price-down": {
                    conditions.put("sortType", "10");
                }
                break;
                case "price": {
                    conditions.put("sortType", "9");
                }
                break;
                case "average":
                default: {
                    conditions.put("sortType", "0");
                }
            }
        } else {
            conditions.put("sortType", "0");
        }
        if (params != null && !params.isEmpty()) {
            // Caller params are merged after keyword and sortType, so a caller key with either
            // name replaces the value set above.
            conditions.putAll(params);
        }
        // page and page_size are written last, so they win over any same-named keys in params;
        // each page holds 20 goods.
        conditions.put("page", page + "");
        conditions.put("page_size", "20");

        return ExOpenApiHelper.INSTANCE.getPddSearchList(conditions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<UserInfoBean>> fetchUserInfo(Context context) {
        // The context argument is not read here; the call only adds the same IO/main-thread
        // scheduling used for the search.
        return ExPhpApiHelper.INSTANCE.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
