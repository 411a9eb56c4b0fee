/*
 * Runs a JD goods keyword search and pages through its results for a search-result view.
 * doJdSearch stores the query (searchBean, searchParams, sortType), resets paging and asks the
 * repository for page 1. loadJdMore reuses that stored query with the current pageNo, so
 * doJdSearch must run first. Both turn each response into SearchGoodsItem rows through
 * buildGoodsItems before handing them to the view. Every callback checks again that a view is
 * attached, because a response can arrive after the view has gone.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_jd;

import android.content.Context;
import android.util.Log;

import com.sybezo.ljxh.a_new2022.page.search.adapter.OpenApiGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.util.GoodsLabelUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiGoodsJd;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchJdResultData;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.utinity.PriceUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchJdPresenter extends BasePresenter2<SearchResultFgContract.IJdView> implements SearchResultFgContract.IJdPresenter{

    /**
     * Query state captured by doJdSearch and sent unchanged with every later loadJdMore request.
     */
    private SearchBean searchBean;
    private Map<String, String> searchParams;
    private String sortType;
    /**
     * Next page to request: 1 for a fresh search, 2 after a first page that had data, then one
     * higher after each non-empty extra page.
     */
    private int pageNo;
    /**
     * Total hit count from the first page's getTotalNum; stays 0 when that response carried no
     * data.
     */
    private int totalCount;
    public final int TYPE_DEFAULT = 0;
    public final int TYPE_SELL = 1;
    /**
     * Each presenter creates and keeps its own repository in the constructor.
     */
    private final SearchResultFgContract.IJdRepository repository;

    public SearchJdPresenter() {
        repository = new SearchJdRepository();
    }

    @Override
    public void doJdSearch(Context context, final int type, SearchBean searchBean, Map<String, String> searchParams, String sortType) {
        // Without an attached view nothing is requested, since showLoading and the callbacks all
        // go through getView().
        if (!isViewAttached())
            return;

        this.searchBean = searchBean;
        this.searchParams = searchParams;
        this.sortType = sortType;

        // Paging restarts at page 1 for every new query, whatever earlier loadJdMore calls
        // advanced it to.
        pageNo = 1;
        totalCount = 0;

        getView().showLoading("");
        // Requests page 1; the repository delivers results on the main thread, so the callbacks
        // can touch the view directly.
        repository.requestJdSearch(context,searchBean, searchParams,sortType,pageNo)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<SearchJdResultData>>() {
                    @Override
                    public void accept(BaseResult<SearchJdResultData> result) throws Exception {
                        // The view can detach while the request is in flight, so attachment is
                        // checked again before use.
                        if (!isViewAttached())
                            return;

                        // Code 0 is success; any other code goes to onError(null) and leaves
                        // pageNo at 1.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                totalCount = result.getData().getTotalNum();
                                getView().onDoSearch(buildGoodsItems(context,result.getData().getList()), totalCount);
                                // pageNo moves to 2 only after a page 1 that had data, so a
                                // loadJdMore after an empty or failed first response asks for page
                                // 1 again.
                                pageNo = 2;
                            } else {
                                // A success with no data still reports, with a null list and
                                // totalCount 0.
                                getView().onDoSearch(null, totalCount);
                            }
                        } else {
                            getView().onError(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is logged before the attachment check, so it is recorded
                        // even when the view is gone.
                        Logger.logError("SearchResultJdFgPresenter-->" + Log.getStackTraceString(throwable));
                        if (!isViewAttached())
                            return;
                        getView().onError(null);
                    }
                });
    }

    @Override
    public void loadJdMore(Context context) {
        if (!isViewAttached())
            return;

        // Sends the query stored by doJdSearch with the current pageNo; after one successful first
        // page that is 2.
        repository.requestJdSearch(context,searchBean,searchParams,sortType,pageNo)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<SearchJdResultData>>() {
                    @Override
                    public void accept(BaseResult<SearchJdResultData> result) throws Exception {
                        if (!isViewAttached())
                            return;

                        if (result.getCode() == 0) {
                            // A missing or empty list means no more items; onSearchLoadMore(null)
                            // is sent and pageNo stays put, so the next call asks for the same
                            // page.
                            if (result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                                getView().onSearchLoadMore(buildGoodsItems(context,result.getData().getList()));
                                // Advances only after the items reach the view: after page 2
                                // arrives, pageNo goes from 2 to 3.
                                pageNo++;
                            } else {
                                getView().onSearchLoadMore(null);
                            }
                        } else {
                            // A non-zero code reports a load-more error and leaves pageNo
                            // unchanged, so a retry asks for the same page.
                            getView().onLoadMoreError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logError("SearchResultJdFgPresenter-->" + Log.getStackTraceString(throwable));
                        if (!isViewAttached())
                            return;
                        getView().onLoadMoreError();
                    }
                });
    }

    /**
     * Maps each JD goods entry, in order, to a SearchGoodsItem that wraps a BaseOpenApiGoods
     * tagged "jd"; null or empty input gives an empty list rather than null.
     */
    private List<SearchGoodsItem> buildGoodsItems(Context context, List<OpenApiGoodsJd> jdGoodsList) {
        List<SearchGoodsItem> goodsItems = new ArrayList<>();
        if (jdGoodsList != null && !jdGoodsList.isEmpty()) {
            for (OpenApiGoodsJd openApiGoodsJd : jdGoodsList) {
                SearchGoodsItem item = new SearchGoodsItem();
                // Every row gets the adapter's TYPE_GOODS as its position value.
                item.setPosition(OpenApiGoodsListAdapter.TYPE_GOODS);
                BaseOpenApiGoods goods = new BaseOpenApiGoods();
                goods.setGoodsId(openApiGoodsJd.getSkuId());
                goods.setPlatType("jd");
                goods.setOwner(openApiGoodsJd.getOwner());
                // Only the first image becomes the main picture; with no images the main picture
                // is left unset.
                if (openApiGoodsJd.getImageUrlList() != null && !openApiGoodsJd.getImageUrlList().isEmpty()) {
                    goods.setMainPic(openApiGoodsJd.getImageUrlList().get(0));
                }
                goods.setTitle(openApiGoodsJd.getSkuName());
                double displayPrice = GoodsLabelUtil.getJdDisplayPrice(openApiGoodsJd);
                goods.setActualPrice(displayPrice);
                // The coupon discount is turned into a string and parsed back into a double
                // through PriceUtil.parseDouble.
                double couponPrice = PriceUtil.parseDouble("" + GoodsLabelUtil.getJdCouponDiscount(openApiGoodsJd));
                goods.setCouponPrice(couponPrice);
                // The original price is rebuilt as the display price plus the coupon: a display
                // price of 79.0 with a 20.0 coupon gives 99.0.
                goods.setOriginalPrice(couponPrice + displayPrice);
                goods.setCommissionRate(openApiGoodsJd.getCommissionShare());
                goods.setMonthSales(openApiGoodsJd.getInOrderCount30Days());
                goods.setShopName(openApiGoodsJd.getShopName());
                item.setGoods(goods);
                goodsItems.add(item);
            }
        }
        return goodsItems;
    }
}
