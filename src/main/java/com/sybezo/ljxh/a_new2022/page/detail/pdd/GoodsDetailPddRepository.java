/*
 * Builds the two network requests behind the pdd detail presenter and sets their threading. Each
 * Flowable subscribes on the io scheduler and delivers on the Android main thread, so subscribers
 * can update views directly. The goods detail goes through ExOpenApiHelper with a parameter map,
 * and link parsing goes through GoTbApiHelper.
 */
package com.sybezo.ljxh.a_new2022.page.detail.pdd;

import android.content.Context;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.GoTbApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PddParseBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPddRepository {

    /**
     * goodsId is sent as goodsSign. searchId is added only when searchId is neither null nor empty,
     * so an empty id leaves the key out of the map.
     */
    public Flowable<BaseResult<OpenApiPddGoodsDetail>> getGoodsDetail(Context context, String goodsId, String searchId) {
        Map<String, String> param = new HashMap<>();
        // A null goodsId is still stored under goodsSign, since HashMap accepts null values.
        param.put("goodsSign", goodsId);
        if(!TextUtils.isEmpty(searchId)) {
            param.put("searchId", searchId);
        }
        return ExOpenApiHelper
                .INSTANCE
                .getPddGoodsDetail(
                        param
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                );
    }

    /**
     * url and fetchCoupon are passed on as given, with no empty-url check here.
     */
    public Flowable<BaseResult<PddParseBean>> parseGoodsLink(String url, boolean fetchCoupon) {
        return GoTbApiHelper
                .INSTANCE
                .pddGoodsParse(
                        url,
                        fetchCoupon
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                );
    }
}
