/*
 * Retrofit declaration of the open-API endpoints for goods lists, similar goods, hot and ranked
 * searches, search suggestions, platform-specific searches and details, shop search and
 * conversion, and the top-level category list. Every method is a GET whose query string comes
 * entirely from the caller's map. Each returns a Flowable of the shared BaseResult wrapper,
 * produced through the RxJava2 call adapter that the Retrofit holders register. ExOpenApiHelper
 * adds an appKey entry to the map before delegating here.
 */
package com.sybezo.ljxh.a_new2022.net.api;

import com.sybezo.ljxh.a_new2022.net.HttpConstants;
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

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface ExOpenApi {
    /**
     * Paths that start with a slash resolve against the host root and drop any path segment of the
     * base URL. Paths without one are appended to the base URL's path, which Retrofit requires to
     * end in a slash.
     */
    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("/api/goods/get-goods-list")
    Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> getOpenApiList(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("/api/goods/list-similer-goods-by-open")
    Flowable<BaseResult<List<BaseOpenApiGoods>>> getOpenApiLikeGoodsList(
        @QueryMap Map<String, String> params);

    /**
     * Relative path: with a base URL whose path is /v1/, this resolves to
     * /v1/api/category/get-top100, whereas /api/goods/get-goods-list above resolves to
     * /api/goods/get-goods-list regardless of /v1/.
     */
    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/category/get-top100")
    Flowable<BaseResult<SearchHotBean>> getHotSearchList(@QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/etc/search/list-hot-words")
    Flowable<BaseResult<List<SearchRankBean>>> getSearchRankList(@QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/goods/search-suggestion")
    Flowable<BaseResult<List<SearchWordRelativeBean>>> getCompleteSearchWordsList(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/goods/list-super-goods ")
    Flowable<BaseResult<SearchSuperResultData>> getSuperSearchList(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/dels/jd/goods/search")
    Flowable<BaseResult<SearchJdResultData>> getJdSearchList(@QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/dels/pdd/goods/search")
    Flowable<BaseResult<SearchPddResultData>> getPddSearchList(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("/api/dels/kit/contentParse")
    Flowable<BaseResult<SearchDialogPro>> getProSearchList(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/goods/get-goods-details")
    Flowable<BaseResult<OpenApiTbGoodsDetail>> getTbDetail(@QueryMap Map<String, String> params);

    /**
     * getJdGoodsDetails returns a list inside BaseResult, while getTbDetail and getPddGoodsDetail
     * each return a single object.
     */
    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/dels/jd/goods/get-details")
    Flowable<BaseResult<List<OpenApiJdGoodsDetail>>> getJdGoodsDetails(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("api/dels/pdd/goods/detail ")
    Flowable<BaseResult<OpenApiPddGoodsDetail>> getPddGoodsDetail(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("/api/dels/shop/goods-search")
    Flowable<BaseResult<BaseOpenApiGoodsListDataBean>> getOpenStoreGoodsList(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("/api/dels/shop/search")
    Flowable<BaseResult<BaseOpenApiStoreListDataBean>> getOpenStoreList(
        @QueryMap Map<String, String> params);

    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("/api/dels/shop/convert")
    Flowable<BaseResult<OpenApiShopConvertBean>> getOpenStoreConvert(
        @QueryMap Map<String, String> params);

    /**
     * Takes the same query map as the other methods; ExOpenApiHelper calls it with a map that
     * holds only appKey.
     */
    @Headers({HttpConstants.CONTENT_TYPE_JSON})
    @GET("/api/category/get-super-category")
    Flowable<BaseResult<List<CategoryProBean>>> getHomeTabTypeList(
        @QueryMap Map<String, String> params);
}
