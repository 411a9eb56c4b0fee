/*
 * Drives a paged goods search for the "pdd" platform and hands the results to the attached view.
 * doPddSearch saves the keyword bean, filter params and sort, resets paging and asks for the first
 * page. loadPddMore replays those saved fields with the current page counter, so it relies on an
 * earlier doPddSearch. Both send each returned goods list through convertGoods, which turns
 * platform goods into SearchGoodsItem rows. Replies that arrive after the view has detached are
 * dropped.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_pdd;

import android.content.Context;
import android.util.Log;

import com.sybezo.ljxh.a_new2022.page.search.adapter.OpenApiGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiGoodsPdd;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchPddResultData;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.utinity.PriceUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//拼多多
public class SearchPddPresenter extends BasePresenter2<SearchResultFgContract.IPddView>
        implements SearchResultFgContract.IPddPresenter {

    public final int typeNew = 0;
    public final int typeLoadMore = 1;
    /**
     * Query state saved by doPddSearch and reused by loadPddMore; it stays null until the first
     * search has run.
     */
    private SearchBean searchBean;
    private Map<String, String> params;
    private String sortType;
    /**
     * Next page number to request: 1 for a fresh search, and it moves forward only when a page
     * comes back with data.
     */
    private int page;
    /**
     * Total reported by the server for the current search; it is reset to 0 before each new
     * request, so a reply with no data reports 0.
     */
    private int totalCount;
    /**
     * Built in the constructor; its Flowables already deliver on the Android main thread, so the
     * callbacks below can touch the view directly.
     */
    private final SearchResultFgContract.IPddRepository repository;

    public SearchPddPresenter() {
        repository = new SearchPddRepositoryImpl();
    }

    // The operation argument is not used; every call starts a new search from the first page
    @Override
    public void doPddSearch(Context context, int operation, SearchBean bean, Map<String, String> params, String sort) {
        // getView() is needed below for showLoading and bindAutoDispose, so nothing is started
        // without a view.
        if (!isViewAttached()) {
            return;
        }
        searchBean = bean;
        this.params = params;
        sortType = sort;

        page = 1;
        totalCount = 0;
        getView().showLoading("");
        repository.requestPddSearch(context, searchBean, this.params, sortType, page)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<SearchPddResultData>>() {
                    @Override
                    public void accept(BaseResult<SearchPddResultData> result) throws Exception {
                        // The reply can arrive after the view has detached, so attachment is
                        // checked again before the view is used.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code 0 means success; any other code is reported through onError with a
                        // null argument.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {

                                totalCount = result.getData().getTotalCount();

                                getView().onDoSearch(convertGoods(context, result.getData().getGoodsList()), totalCount);
                                // Set to 2 only after a successful first page, so the next
                                // loadPddMore asks for the page after the one just shown.
                                page = 2;
                            } else {
                                // A successful reply without data still ends the search, with a
                                // null list and a totalCount of 0, and page stays at 1.
                                getView().onDoSearch(null, totalCount);
                            }
                        } else {
                            getView().onError(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged even when the view is gone; only the view
                        // notification depends on attachment.
                        Logger.logError("SearchResultPddFgPresenter-->" + Log.getStackTraceString(throwable));
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onError(null);
                    }
                });
    }

    @Override
    public void loadPddMore(Context context) {
        if (!isViewAttached()) {
            return;
        }
        // Uses the saved query and the current page with no loading indicator. For example, after
        // a first page page is 2, and a successful call here moves it to 3.
        repository.requestPddSearch(context, searchBean, params, sortType, page)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<SearchPddResultData>>() {
                    @Override
                    public void accept(BaseResult<SearchPddResultData> result) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                getView().onSearchLoadMore(convertGoods(context, result.getData().getGoodsList()));
                                // The counter advances only after data arrives, so after a
                                // non-zero code, a thrown error or null data the next call asks
                                // for the same page again.
                                page++;
                            } else {
                                getView().onSearchLoadMore(null);
                            }
                        } else {
                            // Non-zero codes and thrown errors both end here, in a callback
                            // separate from the onError used by a new search.
                            getView().onLoadMoreError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError("SearchResultPddFgPresenter-->" + Log.getStackTraceString(throwable));
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onLoadMoreError();
                    }
                });
    }

    /**
     * Returns a new list every time: null or empty input gives an empty list, never null, and each
     * input goods yields one item in the same order.
     */
    private List<SearchGoodsItem> convertGoods(Context context, List<OpenApiGoodsPdd> list) {
        List<SearchGoodsItem> searchGoodsItems = new ArrayList<>();
        SearchGoodsItem item;
        BaseOpenApiGoods goods;
        if (list != null && !list.isEmpty()) {
            for (OpenApiGoodsPdd pdd : list) {
                item = new SearchGoodsItem();
                // Marks the item with the adapter's goods row type.
                item.setPosition(OpenApiGoodsListAdapter.TYPE_GOODS);
                goods = new BaseOpenApiGoods();
                goods.setGoodsId(pdd.getGoodsSign());
                goods.setSearchId(pdd.getSearchId());
                goods.setPlatType("pdd");
                goods.setMainPic(pdd.getGoodsImageUrl());
                goods.setTitle(pdd.getGoodsName());
                // The actual price subtracts the coupon discount only when it is positive. For
                // example, a group price of 30 with a discount of 5 gives 25, and a discount of 0
                // leaves 30.
                goods.setActualPrice(pdd.getCouponDiscount() > 0 ? PriceUtil.subtract(pdd.getMinGroupPrice(), pdd.getCouponDiscount()) : pdd.getMinGroupPrice());
                goods.setOriginalPrice(pdd.getMinGroupPrice());
                goods.setCouponPrice(pdd.getCouponDiscount());
                // The promotion rate is passed on as its plain string form, with no scaling.
                goods.setCommissionRate(String.valueOf(pdd.getPromotionRate()));
                goods.setPddSaleStr(pdd.getSalesTip());
                goods.setShopName(pdd.getMallName());
                item.setGoods(goods);
                searchGoodsItems.add(item);
            }
        }
        return searchGoodsItems;
    }
}
