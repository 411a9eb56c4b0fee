/*
 * Declares the three roles of the Taobao goods detail screen as a model-view-presenter contract.
 * The presenter takes screen requests, asks the repository for RxJava Flowables of BaseResult
 * wrappers, and reports outcomes back through the View callbacks. Some callbacks can receive null
 * to signal failure, and the platform string the presenter receives is turned into an int code
 * before it reaches the repository.
 */
package com.sybezo.ljxh.a_new2022.page.detail.tb;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.detail.GoodsCollectBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.List;

public interface GoodsDetailTbContract {
    /**
     * Callbacks invoked by the presenter; they run on the main thread because the repository
     * observes on it.
     */
    interface View extends BaseView {
        /**
         * Can receive null when the detail response body fails to parse as JSON.
         */
        void showGoodsDetail(OpenApiTbGoodsDetail goodsDetail);

        void showShareInfo(ShareGoodsBean shareGoodsBean);

        void showLikeGoods(List<BaseOpenApiGoods> goodsList);

        /**
         * Fed from an in-memory cache rather than from the repository.
         */
        void showOthersBuy(List<DetailOthersBuyBean> detailOthersBuyBeanList);

        /**
         * 0=已取消收藏
         * 1=已收藏
         */
        void showCollectToggled(int result);

        /**
         * 展示转链结果
         */
        void showConvertResult(ConvertTbActivity convertTbActivity);

        /**
         * Receives null when the check returns a non-zero code or errors.
         */
        void showCollectState(GoodsCollectBean goodsCollectBean);

        void showShareLoading(String loadingDesc);

        void hideShareLoading();

        void showEmptyState();
    }

    /**
     * Screen actions; each call starts its own request, and the callbacks come back through the
     * View.
     */
    interface Presenter {

        void loadGoodsDetail(Context context, String goodsId, String itemId, String sceneId);

        /**
         * 查询商品收藏状态
         */
        void checkCollect(Context context, String goodsId);

        /**
         * 收藏 or 取消收藏
         */
        void updateCollect(Context context, String goodsId, int currentCollect);

        /**
         * 淘宝相关的优惠券转链接口
         */
        void convertGoods(Context context, OpenApiTbGoodsDetail openApiTbGoodsDetail, String sceneId);

        /**
         * 猜你喜欢商品列表
         */
        void loadLikeGoods(Context context, String goodsId);

        /**
         * 分享口令
         */
        void loadShareInfo(Context context, String goodsId, String platform, String sceneId);

        /**
         * 商品详情页 - 大家都在买
         */
        void loadOthersBuy(Context context, String goodsId);
    }

    /**
     * Data source for the presenter; each network method returns a Flowable that is not yet
     * subscribed.
     */
    interface Repository {

        Flowable<BaseResult<OpenApiTbGoodsDetail>> getGoodsDetail(Context context, String goodsId, String itemId, String sceneId);

        /**
         * Takes an int platform code, while the presenter's loadShareInfo takes a platform name
         * and converts it before calling here.
         */
        Flowable<BaseResult<ShareGoodsBean>> getShareInfo(Context context, String goodsId, int share, String sceneId);

        /**
         * 足迹
         */
        void saveFootprint(OpenApiTbGoodsDetail openApiTbGoodsDetail);

        /**
         * 查询商品收藏状态
         */
        Flowable<BaseResult<GoodsCollectBean>> checkCollect(Context context, String goodsId);

        /**
         * 收藏 or 取消收藏
         */
        Flowable<BaseResult<JsonElement>> updateCollect(Context context, String goodsId, int currentStatus);

        /**
         * 淘宝商品转跳
         */
        Flowable<BaseResult<ConvertTbActivity>> convertGoods(Context context, OpenApiTbGoodsDetail openApiTbGoodsDetail, String sceneId);

        /**
         * 猜你喜欢商品列表
         */
        Flowable<BaseResult<List<BaseOpenApiGoods>>> getLikeGoods(Context context, String goodsId);
    }
}
