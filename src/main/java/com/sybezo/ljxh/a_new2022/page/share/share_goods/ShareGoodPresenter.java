/*
 * Loads share information and saves the chosen share pictures for the share-goods view through
 * ShareGoodRepository. Each request reads its inputs from the view at call time and is tied to the
 * view's lifecycle through bindAutoDispose, so it stops when that binding disposes. Results arrive
 * on the main thread, because the repository observes there, and each one is turned into exactly
 * one view callback. A result code of 0 means success, and any other code goes down that request's
 * own failure path.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.share.ShareGoodsBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

import io.reactivex.functions.Consumer;

public class ShareGoodPresenter extends BasePresenter2<ShareGoodContract.IView> implements ShareGoodContract.IPresenter {
    private final ShareGoodRepository repository = new ShareGoodRepository();

    @Override
    public void loadShareInfo(Context context) {
        // The view is queried for goods id, share type and scene id when this method runs, so
        // those values must already be set on the view.
        repository.fetchShareInfo(context, getView().getGoodsId(), getView().getShareType(), getView().getBizSceneId())
                .as(getView().bindAutoDispose())
                .subscribe(
                        new Consumer<BaseResult<ShareGoodsBean>>() {
                            @Override
                            public void accept(BaseResult<ShareGoodsBean> shareGoodsBeanBaseResult) throws Exception {
                                handleResult(shareGoodsBeanBaseResult);
                            }

                            public void handleResult(BaseResult<ShareGoodsBean> result) throws Exception {
                                // Only code 0 passes the data on, as returned, to showShareInfo;
                                // any other code shows the generic load error and does not pass
                                // the server message along.
                                if (result.getCode() == 0) {
                                    getView().showShareInfo(result.getData());
                                } else {
                                    getView().showLoadError();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable);
                            }

                            public void handleError(Throwable t) throws Exception {
                                t.printStackTrace();
                                // The stack trace is printed in every case, but the view is
                                // updated only while it is still attached.
                                if (!isViewAttached()) {
                                    return;
                                }
                                getView().showLoadError();
                            }
                        }
                );
    }

    @Override
    public void saveSharePics(Context context, String id, String goodsId, String imgs, String hasQuan, String type) {
        repository.savePicUrl(context, id, goodsId, imgs, hasQuan, type)
                .as(getView().bindAutoDispose())
                .subscribe(
                        new Consumer<BaseResult<String>>() {
                            @Override
                            public void accept(BaseResult<String> stringBaseResult) throws Exception {
                                handleSaveResult(stringBaseResult);
                            }

                            public void handleSaveResult(BaseResult<String> result) throws Exception {
                                // On success the returned string goes to the view; a non-zero code
                                // shows the server message as a toast and does not call
                                // showSavedPicUrl.
                                if (result.getCode() == 0) {
                                    getView().showSavedPicUrl(result.getData());
                                } else {
                                    getView().showToast(result.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleSaveError(throwable);
                            }

                            public void handleSaveError(Throwable t) throws Exception {
                                // A thrown error, such as a network or parse failure, reaches the
                                // view as an empty string through showSavedPicUrl, unlike a
                                // non-zero code, which only shows a toast.
                                getView().showSavedPicUrl("");
                            }
                        }
                );
    }
}
