/*
 * Builds the request parameter map for one page of the keyword search and returns the open API
 * call for it. The call is subscribed on the IO scheduler and observed on the Android main thread,
 * so subscribers can update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_tb;

import android.content.Context;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.view.SearchOrderFilterBarView;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchSuperResultData;
import com.lordatix.lib_base.util.SceneIdUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SearchResultTbRepository implements SearchResultFgContract.ITbRepository {

    @Override
    public Flowable<BaseResult<SearchSuperResultData>> requestTbSearch(
            Context context, SearchBean searchBean, Map<String, String> paramMap, String sortTag, int pageNo) {
        Map<String, String> requestParamMap = new HashMap<>();
        // searchBean must be non-null, because its desc serves both as the keyword and as the
        // input for the scene id.
        requestParamMap.put("keyWords", searchBean.getDesc());
        requestParamMap.put("biz_scene_id", String.valueOf(SceneIdUtil.getBizSceneId(searchBean.getDesc())));
        // Sort tags from SearchOrderFilterBarView are mapped to the sort values the API takes. An
        // empty, null or unknown tag falls back to "0", the same value the average tab uses.
        if (!TextUtils.isEmpty(sortTag)) {
            switch (sortTag) {
                case SearchOrderFilterBarView.TAG_AVERAGE:
                    requestParamMap.put("sort", "0");
                    break;
                case SearchOrderFilterBarView.TAG_SELL:
                    requestParamMap.put("sort", "1");
                    break;
                case SearchOrderFilterBarView.TAG_PRICE_UP:
                    requestParamMap.put("sort", "6");
                    break;
                case SearchOrderFilterBarView.TAG_PRICE_DOWN:
                    requestParamMap.put("sort", "5");
                    break;
                default:
                    requestParamMap.put("sort", "0");
                    break;
            }
        } else {
            requestParamMap.put("sort", "0");
        }
        requestParamMap.put("type", "0");
        // Caller parameters are merged after the defaults, so they can replace keyWords,
        // biz_scene_id, sort or type. pageId is written last, so the caller's map cannot override
        // it.
        if (paramMap != null && !paramMap.isEmpty()) {
            requestParamMap.putAll(paramMap);
        }
        requestParamMap.put("pageId", pageNo + "");
        return ExOpenApiHelper.INSTANCE
                .getSuperSearchList(requestParamMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
