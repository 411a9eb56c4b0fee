/*
 * An MVP contract for a goods detail screen: Presenter takes requests from the screen, Repository
 * supplies data, and View displays results. A screen action such as loading a goods detail by id
 * goes to a Presenter method, which returns nothing. The matching Repository call gives a Flowable
 * of BaseResult, and the outcome reaches the screen through a View show method. The one load
 * status is passed as an int through Presenter.setLoadStatus and View.showStatus.
 */
package com.sybezo.ljxh.a_new2022.page.detail;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.PddParseBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.detail.GoodsCollectBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiJdGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiPddGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.mvp.BaseView;
import com.google.gson.JsonElement;

import io.reactivex.Flowable;

import java.util.List;

public interface GoodsDetailAcContract {
    /**
     * Every method here returns void, so results can reach the screen only through View calls,
     * never through a return value.
     */
    interface Presenter {
        void parsePddGoods(String url, boolean clearClipBoard);

        void loadGoodsJson(Context context, String goodsId, int goodsInfoType);

        void loadTbGoodsDetail(Context context, String goodsId, String platformId);

        void loadJdGoodsList(Context context, String skuId);

        void convertJdGoods(Context context, OpenApiJdGoodsDetail jdGoods);

        void loadPddGoodsDetail(Context context, String goodsId, String platformId);

        void convertTbGoods(Context context, OpenApiTbGoodsDetail tbGoods);

        void requestShareGoods(Context context, String goodsId, String platformId);

        void loadGoodsCollect(Context context, String platformId);

        void setLoadStatus(int loadStatus);
    }

    /**
     * Extends BaseView, so the screen also carries that base contract. showProgress and
     * hideProgress bracket work, and showMessage reports text such as errors.
     */
    interface View extends BaseView {
        void showTbGoodsDetail(OpenApiTbGoodsDetail tbGoods);

        void showConvertTbGoods(ConvertTbActivity convertTbActivity);

        void showJdGoodsDetail(OpenApiJdGoodsDetail jdGoods);

        void showPddGoodsDetail(OpenApiPddGoodsDetail pddGoods);

        void showShareGoods(ShareGoodsBean shareGoods);

        void showPddParse(PddParseBean pddParse);

        void showMessage(String message);

        void showProgress();

        void hideProgress();

        void showConvertResult(ConvertTbActivity convertTbActivity);

        /**
         * fromType is an int tag passed along with the auth status; its values are not defined in
         * this contract.
         */
        void showTbAuthStatus(TbAuthStatusBean authStatusBean,int fromType);

        void showGoodsCollect(GoodsCollectBean goodsCollect);

        void showStatus(int loadStatus);
    }

    /**
     * Every method but cacheTbGoods wraps its data in a Flowable of BaseResult, so callers
     * subscribe to get the payload. cacheTbGoods returns nothing and gives no completion signal.
     */
    interface Repository {

        /**
         * Returns a List even though only one id is passed, so callers must handle an empty list
         * or a list of several items.
         */
        Flowable<BaseResult<List<OpenApiJdGoodsDetail>>> loadJdGoodsList(Context context, String goodsId);

        /**
         * Returns an untyped JsonElement rather than a bean, so the caller must parse it according
         * to goodsInfoType.
         */
        Flowable<BaseResult<JsonElement>> loadGoodsJson(Context context, String goodsId, int goodsInfoType);

        Flowable<BaseResult<PddParseBean>> parsePddGoods(String sgmId, boolean clearClipBoard);

        Flowable<BaseResult<GoodsCollectBean>> loadGoodsCollect(Context context, String goodsId);

        Flowable<BaseResult<ShareGoodsBean>> loadShareGoods(Context context, String goodsId, int shareType);

        Flowable<BaseResult<OpenApiTbGoodsDetail>> loadTbGoodsDetail(Context context, String goodsId, String platformId);

        Flowable<BaseResult<ConvertTbActivity>> convertTbGoods(Context context, OpenApiTbGoodsDetail openApiTbGoodsDetail);

        Flowable<BaseResult<OpenApiPddGoodsDetail>> loadPddGoodsDetail(Context context, String goodsId, String platformId);

        void cacheTbGoods(OpenApiTbGoodsDetail openApiGoodsDetail);

        /**
         * The JD conversion yields the same ConvertTbActivity type as the Taobao conversion, so
         * both results can be handled by one path.
         */
        Flowable<BaseResult<ConvertTbActivity>> convertJdGoods(Context context, OpenApiJdGoodsDetail jdGoods);
    }
}
