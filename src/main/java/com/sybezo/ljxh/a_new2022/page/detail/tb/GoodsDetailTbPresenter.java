/*
 * Drives the Taobao goods detail screen: each action checks that the view is still attached,
 * starts a repository Flowable bound to the view's lifecycle through AutoDispose, and turns the
 * BaseResult into view callbacks. Success is a result code of 0 for every call except the
 * conversion, which expects 1. The detail load also reshapes the response, merging image lists and
 * parsing the detail picture JSON, before handing it to the view and recording a footprint. The
 * "others buy" list comes from an in-memory cache and makes no request.
 */
package com.sybezo.ljxh.a_new2022.page.detail.tb;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.sybezo.ljxh.a_new2022.util.ListHelper;
import com.sybezo.ljxh.a_new2022.util.LiveGoodsCache;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.json.GsonHolder;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.DetailOthersBuyBean;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.detail.DetailPic;
import com.lordatix.lib_base.entity.new_2022.bean.detail.GoodsCollectBean;
import com.lordatix.lib_base.entity.new_2022.bean.detail.OpenApiTbGoodsDetail;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailTbPresenter extends BasePresenter2<GoodsDetailTbContract.View> implements GoodsDetailTbContract.Presenter {

    /**
     * One repository per presenter, created eagerly; the presenter keeps no other state of its
     * own.
     */
    private final GoodsDetailTbContract.Repository repository = new GoodsDetailTbRepository();

    public GoodsDetailTbPresenter() {
    }

    @Override
    public void loadGoodsDetail(Context context, String goodsId, String itemId, String sceneId) {
        // Returns silently when no view is attached, so no loading indicator and no request are
        // started.
        if (!isViewAttached()) return;
        getView().showLoading("");
        // Binding with bindAutoDispose ties the subscription to the view's lifecycle, so results
        // arriving after the view is gone are dropped.
        repository.getGoodsDetail(context, goodsId, itemId, sceneId)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<OpenApiTbGoodsDetail>>() {
                    @Override
                    public void accept(BaseResult<OpenApiTbGoodsDetail> result) throws Exception {
                        // Loading is hidden before the code is checked, so a non-zero code just
                        // ends the spinner with no further callback.
                        getView().hideLoading();
                        if (result.getCode() == 0) {
                            // The main picture goes first in the gallery list, followed by any
                            // secondary images parsed from the imgs field.
                            OpenApiTbGoodsDetail data = result.getData();
                            // 详情中商品图片
                            List<String> mainPics = new ArrayList<>();
                            // 主图
                            mainPics.add(result.getData().getMainPic());
                            // 副图数据解析
                            try {
                                // If splitting the secondary images throws, the exception is only
                                // logged and the gallery keeps just the main picture.
                                List<String> imgs = SceneIdUtil.split(data.getImgs(), ",");
                                mainPics.addAll(imgs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The merged list is stored on the detail object itself, so the view
                            // reads both the gallery and the detail pictures from the one object.
                            data.setGoodsPicList(mainPics);
                            // 详情内容介绍
                            try {
                                // detailPics holds a JSON array string; the anonymous TypeToken
                                // subclass gives Gson the generic List<DetailPic> type, which a
                                // plain class literal cannot express.
                                List<DetailPic> detailPics = GsonHolder.getGson().fromJson(data.getDetailPics(),
                                        new TypeToken<List<DetailPic>>() {
                                        }.getType());
                                // A parse failure skips this setter, leaving detailPicList unset
                                // while the rest of the detail is still shown.
                                data.setDetailPicList(detailPics);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The view is updated before the footprint is saved, so the display
                            // does not depend on the footprint write.
                            getView().showGoodsDetail(data);
                            // 足迹计录
                            repository.saveFootprint(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        // The error consumer rechecks attachment because the view may have
                        // detached while the request was in flight.
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        // A malformed body is reported as a null detail, the same path the view
                        // uses for "no data", while every other error goes to the generic onError.
                        if (e instanceof JsonSyntaxException) {
                            getView().showGoodsDetail(null);
                        } else {
                            getView().onError(e);
                        }
                    }
                });
    }

    @Override
    public void checkCollect(Context context, String goodsId) {
        repository.checkCollect(context, goodsId)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<GoodsCollectBean>>() {
                    @Override
                    public void accept(BaseResult<GoodsCollectBean> result) throws Exception {
                        // Any non-zero code is treated like a failure and reported to the view as
                        // a null state.
                        if (result.getCode() == 0) {
                            getView().showCollectState(result.getData());
                        } else {
                            getView().showCollectState(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        if (!isViewAttached()) return;
                        getView().showCollectState(null);
                    }
                });
    }

    @Override
    public void loadShareInfo(Context context, String goodsId, String platform, String sceneId) {
        if (!isViewAttached()) return;
        // The share loading indicator is separate from the page loading indicator used by the
        // detail load.
        getView().showShareLoading("获取中...");
        // The platform name is mapped to the int code the repository sends as the share type.
        int platformCode = GoodsLabelUtil.getPlatformCode(platform);
        repository.getShareInfo(context, goodsId, platformCode, sceneId)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<ShareGoodsBean>>() {
                    @Override
                    public void accept(BaseResult<ShareGoodsBean> result) throws Exception {
                        getView().hideShareLoading();
                        if (result.getCode() == 0) {
                            getView().showShareInfo(result.getData());
                        } else {
                            // A non-zero code gets only a toast; showShareInfo is not called in
                            // that case.
                            ToastUtil.show("口令获取失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideShareLoading();
                        ToastUtil.show("口令获取失败");
                    }
                });
    }

    @Override
    public void updateCollect(Context context, String goodsId, int currentStatus) {
        // currentStatus is the state before the click: 1 means the goods is collected now, and any
        // other value means it is not.
        if (!isViewAttached()) return;
        repository.updateCollect(context, goodsId, currentStatus)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<JsonElement>>() {
                    @Override
                    public void accept(BaseResult<JsonElement> result) throws Exception {
                        if (result.getCode() == 0) {
                            // The callback reports the new state, the opposite of currentStatus: a
                            // request made with 1 reports 0 (collection removed), and one made
                            // with 0 reports 1 (now collected).
                            if (currentStatus == 1) {
                                getView().showCollectToggled(0);
                            } else {
                                getView().showCollectToggled(1);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        if (!isViewAttached()) return;
                        // Shows the exception message directly; a non-zero result code, by
                        // contrast, produces no callback at all.
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void convertGoods(Context context, OpenApiTbGoodsDetail openApiTbGoodsDetail, String sceneId) {
        if (!isViewAttached()) return;
        repository.convertGoods(context, openApiTbGoodsDetail, sceneId)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<ConvertTbActivity>>() {
                    @Override
                    public void accept(BaseResult<ConvertTbActivity> result) throws Exception {
                        // Unlike the other calls here, the conversion counts code 1 as success;
                        // any other code reaches neither showConvertResult nor a toast.
                        if (result.getCode() == 1) {
                            getView().showConvertResult(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!isViewAttached()) return;
                        // Network errors report a null conversion result and then show the
                        // exception message as a toast.
                        getView().showConvertResult(null);
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    @Override
    public void loadLikeGoods(Context context, String goodsId) {
        if (!isViewAttached()) return;
        repository.getLikeGoods(context, goodsId)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<List<BaseOpenApiGoods>>>() {
                    @Override
                    public void accept(BaseResult<List<BaseOpenApiGoods>> result) throws Exception {
                        // Both a non-zero code and an error hand the view null, so the view needs
                        // only one failure path for this list.
                        if (result.getCode() == 0) {
                            getView().showLikeGoods(result.getData());
                        } else {
                            getView().showLikeGoods(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showLikeGoods(null);
                    }
                });
    }

    @Override
    public void loadOthersBuy(Context context, String goodsId) {
        if (!isViewAttached()) return;
        // Reads the shared live-goods cache; the goodsId and context are not used.
        List<DetailOthersBuyBean> buyList = LiveGoodsCache.getLiveBuyGoods();
        // A null or empty cache returns without calling the view, so the section keeps whatever it
        // showed before.
        if (null != buyList && buyList.size() > 0) {
            // The pick count equals the cache size, so the request asks for as many items as the
            // cache holds.
            List<DetailOthersBuyBean> pickBuyGoods = ListHelper.pickRandom(buyList, buyList.size());
            getView().showOthersBuy(pickBuyGoods);
        }
    }

}
