/*
 * Builds the network calls for the JD goods detail screen and sets their threads. Each method
 * returns a Flowable from a shared API helper, set to run on the IO scheduler and deliver on the
 * Android main thread, so subscribers can update views directly.
 */
package com.sybezo.ljxh.a_new2022.page.detail.jd;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.GoTbApiHelper;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailJdRepository {

    /**
     * 加载获取京东商品详情
     */
    public Flowable<BaseResult<List<OpenApiJdGoodsDetail>>> fetchGoodsDetail(Context context, String skuIds) {
        Map<String, String> params = new HashMap<>();
        // The whole skuIds string is sent as the single parameter skuIds; for example "100"
        // becomes {skuIds=100}.
        params.put("skuIds", skuIds);
        return ExOpenApiHelper.INSTANCE.getJdGoodsDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResult<ConvertTbActivity>> convertGoods(Context context, OpenApiJdGoodsDetail entity) {
        // Uses only the detail's material URL and coupon link; entity must be non-null, because
        // both getters are called on it before any subscription.
        return GoTbApiHelper.INSTANCE.getJdGoodsConvert(
                entity.getMaterialUrl(), entity.getCouponLink())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
