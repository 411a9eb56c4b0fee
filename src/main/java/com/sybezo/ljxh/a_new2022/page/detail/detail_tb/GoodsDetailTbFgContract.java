/*
 * Declares the MVP contract for the tb goods detail fragment. The presenter takes a context and
 * goods id to load recommended goods and other-buyer records, and the view gets each result list
 * through its own callback. The repository supplies recommended goods as a Flowable of a
 * BaseResult wrapping the list.
 */
package com.sybezo.ljxh.a_new2022.page.detail.detail_tb;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @desc：商品详情 Fragment
 */
public interface GoodsDetailTbFgContract {

    interface Presenter {
        void loadRecommendGoods(Context context, String goodsId);

        void loadOtherBuy(Context context, String goodsId);
    }

    interface View extends BaseView {
        void updateRecommend(List<BaseOpenApiGoods> result);
        void onGetOtherBuy(List<DetailOthersBuyBean> result);
    }

    interface Repository {
        Flowable<BaseResult<List<BaseOpenApiGoods>>> fetchRecommendGoods(Context context, String goodsId);
    }
}
