/*
 * Enum singleton that fronts ExOpenApi. Each public method adds the appKey entry to the caller's
 * query map, forwards the map to the matching Retrofit method, and returns the Flowable unchanged.
 * The Retrofit service is created once, when the enum constant is initialised, from
 * BaseUrlRetrofitHolder with ApiConfig.INTERNAL_API_URL. No request is sent until the returned
 * Flowable is subscribed to, so threading and error handling are left to the caller.
 */
package com.sybezo.ljxh.a_new2022.net.api;

import com.sybezo.ljxh.a_new2022.net.BaseUrlRetrofitHolder;
import com.lordatix.lib_base.constant.api.ApiConfig;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiStoreListDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiShopConvertBean;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchDialogPro;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchHotBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchJdResultData;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchPddResultData;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchSuperResultData;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchWordRelativeBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ExOpenApiHelper {
    INSTANCE;

    /**
     * Public and non-final, so a value assigned here is read by assembleOpenApiPara on each later
     * call rather than captured once.
     */
    public String OPEN_API_APP_KEY = "YOUR_OPEN_API_APP_KEY";
    /**
     * BaseUrlRetrofitHolder caches the first Retrofit it builds. If another caller reached it
     * first with a different URL, this service uses that URL instead of INTERNAL_API_URL.
     */
    private final ExOpenApi exApi = BaseUrlRetrofitHolder.getInstance().getRetrofit(ApiConfig.INTERNAL_API_URL).create(ExOpenApi.class);

    /**
     * Mutates and returns the caller's map instead of copying it. An existing appKey entry is
     * overwritten and the caller sees the added key afterwards. A null map throws
     * NullPointerException, and an unmodifiable map throws UnsupportedOperationException.
     */
    Map<String, String> assembleOpenApiPara(Map<String, String> params) {
        params.put("appKey", OPEN_API_APP_KEY);
        return params;
    }

    /**
     * Example: passing a map holding pageId=1 sends both pageId=1 and appKey with the current
     * OPEN_API_APP_KEY value, and the caller's map now also holds appKey.
     */
    public Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> getOpenApiList(Map<String, String> params) {
        return exApi.getOpenApiList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<List<BaseOpenApiGoods>>> getOpenApiLikeGoodsList(Map<String, String> params) {
        return exApi.getOpenApiLikeGoodsList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<SearchHotBean>> getHotSearchList(Map<String, String> params) {
        return exApi.getHotSearchList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<List<SearchRankBean>>> getSearchRankList(Map<String, String> params) {
        return exApi.getSearchRankList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<List<SearchWordRelativeBean>>> getCompleteSearchWordsList(Map<String, String> params) {
        return exApi.getCompleteSearchWordsList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<SearchSuperResultData>> getSuperSearchList(Map<String, String> params) {
        return exApi.getSuperSearchList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<SearchJdResultData>> getJdSearchList(Map<String, String> params) {
        return exApi.getJdSearchList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<SearchPddResultData>> getPddSearchList(Map<String, String> params) {
        return exApi.getPddSearchList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<SearchDialogPro>> getProSearchList(Map<String, String> params) {
        return exApi.getProSearchList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<OpenApiTbGoodsDetail>> getTbDetail(Map<String, String> params) {
        return exApi.getTbDetail(assembleOpenApiPara(params));
    }

    /**
     * Forwards to getJdGoodsDetails, whose result is a list of details.
     */
    public Flowable<BaseResult<List<OpenApiJdGoodsDetail>>> getJdGoodsDetail(Map<String, String> params) {
        return exApi.getJdGoodsDetails(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<OpenApiPddGoodsDetail>> getPddGoodsDetail(Map<String, String> params) {
        return exApi.getPddGoodsDetail(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> getOpenStoreGoodsList(Map<String, String> params) {
        return exApi.getOpenStoreGoodsList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<BaseOpenApiStoreListDataBean>> getOpenStoreList(Map<String, String> params) {
        return exApi.getOpenStoreList(assembleOpenApiPara(params));
    }

    public Flowable<BaseResult<OpenApiShopConvertBean>> getOpenStoreConvert(Map<String, String> params) {
        return exApi.getOpenStoreConvert(assembleOpenApiPara(params));
    }

    /**
     * Takes no parameters: the request carries only the appKey query parameter, added to a fresh
     * empty map.
     */
    public Flowable<BaseResult<List<CategoryProBean>>> getHomeTabTypeList() {
        return exApi.getHomeTabTypeList(assembleOpenApiPara(new HashMap<>()));
    }
}
