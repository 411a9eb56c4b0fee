/*
 * Loads a goods list page by page through GoodsListModel for a view that follows
 * OpenApiGoodsListContract. loadGoodsList restarts at page 1 and reports the total, while
 * loadMoreGoodsList requests the page held in pageIndex and appends it. Both send the caller's
 * params plus sort, pageId and a page size of 20. pageIndex is the only state the two paths share,
 * and loadGoodsList must succeed once before loadMoreGoodsList asks for page 2.
 */
package com.sybezo.ljxh.a_new2022.page.list.presenter;

import android.content.Context;

import com.sybezo.ljxh.a_new2022.page.list.contract.OpenApiGoodsListContract;
import com.sybezo.ljxh.a_new2022.page.list.model.GoodsListModel;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.mvp.BasePresenter2;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc 基础商品列表 Presenter
 */

public class OpenApiGoodsListPresenter extends BasePresenter2<OpenApiGoodsListContract.IView>
        implements OpenApiGoodsListContract.IPresenter {
    /**
     * Next page to request: 1 until a first load succeeds, then 2, then raised by one for each
     * non-empty extra page.
     */
    private int pageIndex = 1;
    private final GoodsListModel repository;

    public OpenApiGoodsListPresenter() {
        this.repository = new GoodsListModel();
    }

    @Override
    public void loadGoodsList(Context context, Map<String, String> params, String sort, int loadType) {
        if (!isViewAttached()) return;
        // A loadType of 70001 loads without the loading indicator.
        if (loadType != 70001) {
            getView().showLoading("");
        }
        pageIndex = 1;
        // The params are copied into a new map so the caller's map is not changed by the added
        // keys.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(params);
        requestParams.put("sort", sort);
        requestParams.put("pageId", pageIndex + "");
        requestParams.put("pageSize", "20");
        // bindAutoDispose ties the subscription to the view's lifecycle, so results are dropped
        // once that lifecycle ends.
        repository.loadGoodsList(context, requestParams)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onLoadGoodsResult(result), e -> onLoadGoodsError(e));
    }

    private void onLoadGoodsResult(BaseResult<BaseOpenApiGoodsListDataBean> result) throws Exception {
        getView().hideLoading();
        if (result.getCode() == 0) {
            getView().showGoodsListWithTotal(result.getData().getList(), result.getData().getTotalNum());
            pageIndex = 2;
        } else {
            // A non-zero code shows an empty result (a null list and a total of 0) and leaves
            // pageIndex unchanged.
            getView().showGoodsListWithTotal(null, 0);
        }
    }

    private void onLoadGoodsError(Throwable e) throws Exception {
        e.printStackTrace();
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().onError(e);
    }

    @Override
    public void loadMoreGoodsList(Context context, Map<String, String> params, String sort) {
        if (!isViewAttached()) return;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(params);
        requestParams.put("sort", sort);
        requestParams.put("pageId", pageIndex + "");
        requestParams.put("pageSize", "20");
        repository.loadGoodsList(context, requestParams)
                .as(getView().bindAutoDispose())
                .subscribe(result -> onLoadMoreGoodsResult(result), e -> onLoadMoreGoodsError(e));
    }

    private void onLoadMoreGoodsResult(BaseResult<BaseOpenApiGoodsListDataBean> result) throws Exception {
        if (result.getCode() == 0) {
            if (result.getData().getList().size() > 0) {
                getView().showGoodsList(result.getData().getList());
                pageIndex++;
            } else {
                getView().showGoodsList(null);
            }
        } else {
            getView().showLoadError();
        }
    }

    private void onLoadMoreGoodsError(Throwable e) throws Exception {
        if (!isViewAttached()) return;
        getView().showLoadError();
    }
}
