/*
 * Builds the request parameter maps for the Taobao goods detail screen and hands them to the API
 * helper singletons, returning each Flowable set to run on the I/O scheduler and deliver on the
 * main thread. Collection state changes go to separate add and delete endpoints, chosen by the
 * current status. The conversion request derives its coupon fields and share title from the loaded
 * detail. Footprints are written through a local goods database helper rather than over the
 * network.
 */
package com.sybezo.ljxh.a_new2022.page.detail.tb;

import android.content.Context;
import android.text.TextUtils;

import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.net.api.GoTbApiHelper;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.detail.GoodsCollectBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_common.database.biz.FootGoodsBiz;
import com.lordatix.lib_common.database.biz.ibiz.IFootGoodsBiz;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailTbRepository implements GoodsDetailTbContract.Repository {

    /**
     * Local footprint store, used only by saveFootprint.
     */
    private final IFootGoodsBiz footGoodsBiz = new FootGoodsBiz();

    @Override
    public Flowable<BaseResult<OpenApiTbGoodsDetail>> getGoodsDetail(Context context, String goodsId, String itemId, String sceneId) {
        Map<String, String> params = new HashMap<>();
        // 商品 itemId
        params.put("id", itemId);
        // goodsId
        params.put("goodsId", goodsId);
        // 业务位id
        params.put("biz_scene_id", sceneId);
        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // lets the presenter's consumers touch views directly; the same pairing follows every
        // request here.
        return ExOpenApiHelper.INSTANCE.getTbDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<ShareGoodsBean>> getShareInfo(Context context, String goodsId, int share, String sceneId) {
        Map<String, String> params = new HashMap<>();
        // 商品 goodsId
        params.put("id", goodsId);
        // The int platform code is sent as a decimal string, for example 2 becomes "2".
        params.put("type", share + "");
        // 搜索id
        params.put("search_id", "1");
        // 业务位id
        params.put("biz_scene_id", sceneId);
        // 所属平台
        params.put("promotion_type", "1");
        return ExPhpApiHelper.INSTANCE.getShareInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void saveFootprint(OpenApiTbGoodsDetail openApiTbGoodsDetail) {
        // Only details whose id passes GoodsLabelUtil.isPositiveNumber are saved; the write is
        // started on the caller's thread, which is the main thread when called from the presenter.
        if (GoodsLabelUtil.isPositiveNumber(openApiTbGoodsDetail.getId())) {
            footGoodsBiz.saveFootGoodsFromDetail(openApiTbGoodsDetail);
        }
    }

    @Override
    public Flowable<BaseResult<GoodsCollectBean>> checkCollect(Context context, String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", goodsId);
        return ExPhpApiHelper.INSTANCE.collectCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<JsonElement>> updateCollect(Context context, String goodsId, int currentStatus) {
        Map<String, String> param = new HashMap<>();
        // Status 1 removes the item through the delete endpoint using the key "ids"; any other
        // status adds it using the key "id".
        if (currentStatus == 1) {
            // 取消收藏，删除商品
            param.put("ids", goodsId);
            return ExPhpApiHelper.INSTANCE.delCollectGoods(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // 添加商品收藏
            param.put("id", goodsId);
            return ExPhpApiHelper.INSTANCE.addCollectGoods(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Flowable<BaseResult<ConvertTbActivity>> convertGoods(Context context, OpenApiTbGoodsDetail goodsDetailInfo, String sceneId) {
        // Carries exactly one of two coupon keys: a coupon price of exactly 0 sends
        // is_auto_quan=1, and any other price sends the detail's coupon id as quan_id.
        Map<String, String> param = new HashMap<>();
        param.put("goodsid", goodsDetailInfo.getGoodsId());
        // 优惠券数据
        if (goodsDetailInfo.getCouponPrice() == 0) {
            // 无券商品
            param.put("is_auto_quan", "1");
        } else {
            // 有券商品
            param.put("quan_id", goodsDetailInfo.getCouponId());
        }
        // 淘口令描述
        String shareKoTitle = goodsDetailInfo.getTitle();
        // A title shorter than six characters is doubled once, so "abc" becomes "abcabc", while a
        // two-character title becomes four characters and stays under six. A null or empty title
        // is replaced by the fixed default text.
        if (!TextUtils.isEmpty(shareKoTitle)) {
            // 描述
            if (shareKoTitle.length() < 6) {
                shareKoTitle = shareKoTitle.concat(shareKoTitle);
            }
        } else {
            // 默认描述
            shareKoTitle = "淘宝商品详情";
        }
        // The adjusted title is sent as the description of the generated share command.
        param.put("d_title", shareKoTitle);
        // 需要生成淘口令
        param.put("need_tpwd", "1");
        // 需要短链
        param.put("need_short_link", "1");
        // 不需要长链
        param.put("need_item_link", "0");
        param.put("tkl_tpl_app", "1");
        // 商品推广位
        param.put("biz_scene_id", sceneId);
        // 所属平台
        param.put("promotion_type", "1");
        // 当前时间
        param.put("time", (TimeUtil.now().getTime() / 1000) + "");

        // The request also carries the current time in whole seconds, taken as milliseconds
        // divided by 1000.
        return GoTbApiHelper.INSTANCE.getTbGoodsConvert(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseResult<List<BaseOpenApiGoods>>> getLikeGoods(Context context, String goodsId) {
        Map<String, String> param = new HashMap<>();
        param.put("id", goodsId);
        // 10件
        param.put("size", "10");
        // The request size is fixed at 10 items; the context argument is not used.
        return ExOpenApiHelper.INSTANCE.getOpenApiLikeGoodsList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
