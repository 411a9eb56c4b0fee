/*
 * Runs a paged product search through SearchResultTbRepository and passes the results to an
 * ITbView. doTbSearch stores the keyword bean, extra parameters and sort tag, resets paging and
 * requests the first page. loadTbMore reuses those stored values to request the page held in
 * pageNo. Both wrap each returned goods record in a SearchGoodsItem through buildItems, then
 * report success, empty data or failure to the view. loadTbMore depends on doTbSearch having been
 * called first to fill the stored search fields.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_tb;

import android.content.Context;
import android.util.Log;

import com.sybezo.ljxh.a_new2022.page.search.adapter.OpenApiGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchSuperResultData;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BasePresenter2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchResultTbPresenter extends BasePresenter2<SearchResultFgContract.ITbView>
        implements SearchResultFgContract.ITbPresenter {

    // 无效值
    public final int noneValue = 0;
    // 第一页
    public final int firstPage = 1;

    private final SearchResultFgContract.ITbRepository repository;
    /**
     * Request inputs saved by doTbSearch so that loadTbMore can repeat the same query for later
     * pages.
     */
    private SearchBean searchBean;
    private Map<String, String> searchParams;
    private String sortTag;
    /**
     * Total hit count from the last successful first-page response; it is zero after a reset or
     * when that response carried no data.
     */
    private int totalCount;
    // 请求页码
    private int pageNo = firstPage;

    public SearchResultTbPresenter() {
        repository = new SearchResultTbRepository();
    }

    @Override
    public void doTbSearch(Context context, int filterTabCoupon, SearchBean searchBean, Map<String, String> paramSet, String sortTag) {
        // With no view attached this returns at once, so no request starts and the stored search
        // state is left as it was.
        if (!isViewAttached()) {
            return;
        }
        this.searchBean = searchBean;
        this.searchParams = paramSet;
        this.sortTag = sortTag;
        // A new search always restarts at page 1 and clears the previous total, whatever page
        // earlier load-more calls had reached.
        pageNo = firstPage;
        totalCount = noneValue;
        getView().showLoading("");
        // The repository delivers results on the main thread, and the view's bindAutoDispose ties
        // the subscription to the view so it can be disposed with it.
        repository
                .requestTbSearch(context, searchBean, searchParams, sortTag, pageNo)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<SearchSuperResultData>>() {
                    @Override
                    public void accept(BaseResult<SearchSuperResultData> baseResult) throws Exception {
                        // The view may have detached while the request was in flight, so every
                        // callback checks again before touching it.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A code of 0 counts as success; any other code is reported as an error
                        // without looking at the data.
                        if (baseResult.getCode() == 0) {
                            if (baseResult.getData() != null) {
                                totalCount = baseResult.getData().getTotalNum();
                                getView().onDoSearch(buildItems(context, baseResult.getData()), totalCount);
                                // Page 1 is done, so the next loadTbMore asks for page 2. When
                                // data is null, pageNo stays at 1, and a later loadTbMore would
                                // request page 1 again.
                                pageNo = 2;
                            } else {
                                getView().onDoSearch(null, noneValue);
                            }
                        } else {
                            getView().onError(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is logged before the attach check, so a failure is
                        // recorded even when the view is already gone.
                        Logger.logError("SearchResultTbFgPresenter-->" + Log.getStackTraceString(throwable));
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onError(null);
                    }
                });
    }

    @Override
    public void loadTbMore(Context context) {
        if (!isViewAttached()) {
            return;
        }
        // Uses the query saved by the last doTbSearch and the current pageNo; nothing here resets
        // paging.
        repository
                .requestTbSearch(context, searchBean, searchParams, sortTag, pageNo)
                .as(getView().bindAutoDispose())
                .subscribe(new Consumer<BaseResult<SearchSuperResultData>>() {
                    @Override
                    public void accept(BaseResult<SearchSuperResultData> baseResult) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (baseResult.getCode() == 0) {
                            if (baseResult.getData() != null) {
                                getView().onSearchLoadMore(buildItems(context, baseResult.getData()));
                                // pageNo moves forward by one only after a page with data arrives;
                                // loading page 2, for example, moves it to 3. A null-data or
                                // failed response leaves it unchanged, so the next call asks for
                                // the same page.
                                pageNo = pageNo + firstPage;
                            } else {
                                getView().onSearchLoadMore(null);
                            }
                        } else {
                            getView().onLoadMoreError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onLoadMoreError();
                    }
                });
    }

    // -------------------------------------------------- Methods --------------------------------------------------- //

    private List<SearchGoodsItem> buildItems(Context context, SearchSuperResultData searchSuperResultData) {
        // Returns an empty, non-null list when the response or its goods list is null or empty.
        // Otherwise it returns one SearchGoodsItem per goods record, in response order, each given
        // the adapter's TYPE_GOODS view type through setPosition.
        List<SearchGoodsItem> searchGoodsItems = new ArrayList<>();
        SearchGoodsItem searchGoodsItem;
        if (searchSuperResultData == null || searchSuperResultData.getList() == null || searchSuperResultData.getList().isEmpty()) {
            return searchGoodsItems;
        }
        for (BaseOpenApiGoods content : searchSuperResultData.getList()) {
            searchGoodsItem = new SearchGoodsItem();
            searchGoodsItem.setPosition(OpenApiGoodsListAdapter.TYPE_GOODS);
            searchGoodsItem.setGoods(content);
            searchGoodsItems.add(searchGoodsItem);
        }
        return searchGoodsItems;
    }

}
