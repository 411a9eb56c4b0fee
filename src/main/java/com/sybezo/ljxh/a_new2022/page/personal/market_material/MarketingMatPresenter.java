/*
 * Loads the marketing-material entity for its view: it shows the loading state, subscribes to one
 * repository request, and on a success code hands the data to the view's showMarketingMat. The
 * result path and the error path both call hideLoading when the request finishes. The repository
 * is created once per presenter and reused for every load.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import android.content.Context;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.UserMarketingMatEntity;
import com.lordatix.lib_base.mvp.BasePresenter2;

import io.reactivex.functions.Consumer;

public class MarketingMatPresenter extends BasePresenter2<UserMarketingMatContract.IView>
        implements UserMarketingMatContract.IPresenter {

    public static final String imageUrl1 = "https://img.example/marketing/content1.jpg";
    public static final String imageUrl2 = "https://img.example/marketing/content2.jpg";
    public static final String imageUrl3 = "https://img.example/marketing/content3.jpg";
    public static final String imageUrl4 = "https://img.example/marketing/content4.png";
    public static final String baiduCloudUrl = "https://pan.example/s/marketing-material";
    public static final String pageTag = "<EXTRACT_CODE>";
    /**
     * Created in the constructor and used for every load; the presenter only reads from it.
     */
    private UserMarketingMatContract.IRepository repository;

    /*=== 构造函数 ===*/
    public MarketingMatPresenter() {
        repository = new MarketingMatRepository();
    }

    @Override
    public void loadMarketingMat(Context context) {
        // Without an attached view there is nothing to show, so no request is started and no
        // loading state appears.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading("");
        // The stream is passed through the view's bindAutoDispose converter before subscribing,
        // which ties the subscription to that view.
        repository.fetchMarketingMat(context)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<UserMarketingMatEntity>>() {
                    @Override
                    public void accept(BaseResult<UserMarketingMatEntity> userMarketingMatEntityBaseResult) throws Exception {
                        handleResult(userMarketingMatEntityBaseResult);
                    }

                    public void handleResult(BaseResult<UserMarketingMatEntity> userMarketingMatEntityBaseResult) {
                        getView().hideLoading();
                        // Code 0 is the only success case; any other code just ends loading with
                        // nothing shown. A null data field still reaches the view, which then
                        // switches to its empty state.
                        if (userMarketingMatEntityBaseResult.getCode() == 0) {
                            getView().showMarketingMat(userMarketingMatEntityBaseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Unlike the result path, this one checks attachment before touching the
                        // view; a failure only clears loading and shows no message.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }
}
