/*
 * Drives one category's paged goods list. loadCategoryData must run first, because it sets
 * category and adapter, wires the order tabs and item clicks, attaches the adapter and registers a
 * scroll listener. loadFirstPage reads the category's saved sort from the database and requests
 * page 1 with 20 items. Later pages are requested by loadNextPage when the list comes to rest on
 * its last item. The fields pageId, orderBy, totalCount and lastVisiblePosition are shared between
 * the request callbacks and the scroll listener, and together they decide the footer state.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.RecHomeCategoryListAdapter;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.HomeCategoryContract;
import com.sybezo.ljxh.a_new2022.page.list.model.GoodsListModel;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_common.database.biz.GoodsListOrderByBiz;
import com.lordatix.lib_common.database.biz.ibiz.IGoodsListOrderByBiz;
import com.lordatix.lib_common.database.table.Goods_List_Order_By;
import com.lordatix.lib_common.database.table.Today_Classify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCategoryPresenter implements HomeCategoryContract.IHomeCategoryFgPresenter {

    private final HomeCategoryContract.IHomeCategoryNewFg view;
    private final Activity             activity;
    private final IGoodsListOrderByBiz orderByBiz;
    private final GoodsListModel       listModel;

    private Today_Classify category;
    /**
     * Next page to request. loadFirstPage resets it to 1, a non-empty first page sets it to 2, and
     * each non-empty later page increments it.
     */
    private int            pageId = 1;
    /**
     * The value sent as "sort". It stays "0" until loadFirstPage replaces it with the stored value
     * or "1", so a loadNextPage before any first load sends "0".
     */
    private String orderBy   = "0";
    /**
     * Server total as a string, taken from getTotalNum. It is null until a non-empty page arrives,
     * and onLoadMoreResult parses it when a page comes back empty.
     */
    private String totalCount;
    /**
     * Refreshed on every scroll callback and when scrolling stops. onLoadMoreResult compares it
     * with totalCount.
     */
    private int    lastVisiblePosition;
    private RecHomeCategoryListAdapter adapter;
    /**
     * Handed to the adapter at construction. Each later response replaces the field with that
     * response's list only.
     */
    private       List<BaseOpenApiGoods> goodsList = new ArrayList<>();

    public HomeCategoryPresenter(HomeCategoryContract.IHomeCategoryNewFg view) {
        this.view = view;
        this.activity = view.getMyActivity();
        this.orderByBiz = new GoodsListOrderByBiz();
        this.listModel = new GoodsListModel();
    }

    @Override
    public void loadCategoryData() {
        // Pre-selects the "average" tag before any data exists. loadFirstPage selects the stored
        // order once it runs.
        view.getOrderView().setOrderTagSelected(true, "average");
        view.getOrderView().addOnTabSelectedListener(s -> onOrderTabSelected(s));
        category = view.getCategory();
        adapter = new RecHomeCategoryListAdapter(activity, category, goodsList);
        adapter.setOnItemClickListener(new RecHomeCategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter maps the position to goods. A null result is ignored, so no
                // navigation happens for that row.
                BaseOpenApiGoods goodsBean = adapter.getGoods(position);
                if (goodsBean != null) {
                    // The detail page receives goodsId, id and the fixed platform "taobao".
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(
                            goodsBean.getGoodsId(), goodsBean.getId(), "taobao"
                    );
                    PageNavigator.goGoodsDetail(activity, intentGoodsDetailBean);
                }
            }
        });
        adapter.setOnRefreshItemClickListener(new RecHomeCategoryListAdapter.OnRefreshItemClickListener() {
            @Override
            public void onRefreshItemClick(View view, int position) {
                scrollToTopAndReload();
            }
        });
        adapter.setOnOrderChangeListener(new RecHomeCategoryListAdapter.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(String orderBy) {
                // Reloads page 1 without saving the callback's orderBy. loadFirstPage reads the
                // sort from the database again.
                loadFirstPage(70003);
            }
        });
        view.getGoodsListRecyclerView().setAdapter(adapter);//设置商品列表的适配器
        // Clears any swipe-refresh spinner that may already be showing.
        stopRefresh(false);
        addListScrollListener();
    }

    private void onOrderTabSelected(String orderBy) {
        // The save must come before the reload, because loadFirstPage reads the sort back from the
        // database. Swapping the two calls would request with the previous sort.
        saveOrderBy(orderBy);
        loadFirstPage(70003);
    }

    /**
     * 保存当前会场的排序规则
     * goods_list 列表别名   list_order_by 排序规则
     *
     * @param orderBy 排序规则
     */
    private void saveOrderBy(String orderBy) {
        Logger.logDebug("TodayCategoryFgPresenter_onOrderSelectedChange--orderBy-->" + orderBy);
        // Matches the category's row by key. For example, cid 12 gives goods_list='cid_12', the
        // same key used in resetSavedOrder and loadFirstPage.
        String whereCid = "goods_list='cid_" + category.getCid() + "'";
        ContentValues orderValues = new ContentValues();
        orderValues.put("list_order_by", orderBy);
        // 按分类id（分类cid）进行该分类商品列表排序规则数据更新
        orderByBiz.updateGoodsListOrderBy(orderValues, whereCid);//更新排序规则
        // After the order is saved, the list jumps to position 1.
        view.getGoodsListRecyclerView().scrollToPosition(1);
    }

    @Override
    public void resetSavedOrder() {
        Goods_List_Order_By orderBy = new Goods_List_Order_By();
        orderBy.setGoodsList("cid_" + category.getCid());
        orderBy.setListOrderBy("0");
        // 删除该分类已保存的排序规则，再保存默认规则
        orderByBiz.deleteGoodsListOrderBy("goods_list='cid_" + category.getCid() + "'");
        orderByBiz.saveGoodsListOrderBy(orderBy);//保存排序规则
    }


    @Override
    public void loadFirstPage(int loadType) {
        // Load type 70001, sent by the refresh row, hides the loading indicator. Every other type
        // shows it.
        if (loadType != 70001) {
            view.showLoading("");
        } else {
            view.hideLoading();
        }
        Goods_List_Order_By orderByDB;
        //默认为之前为这个会场设置的排序规则（存db）
        List<Goods_List_Order_By> orderByDatas =
                orderByBiz.findGoodsListOrderBy("goods_list='cid_" + category.getCid() + "'", "id");
        // The first row by id wins. A row whose order is null keeps the current orderBy, and when
        // no row exists the sort becomes "1". For example, a stored "2" is selected on the tabs
        // and sent as sort=2.
        if (orderByDatas.size() > 0) {
            orderByDB = orderByDatas.get(0);
            if (orderByDB.getListOrderBy() != null) {
                orderBy = orderByDB.getListOrderBy();
            }
        } else {
            orderBy = "1";
        }
        view.getOrderView().setOrderTagSelected(true, orderBy);//初始化默认排序
        // The page counter is reset so a reload always starts from page 1, whatever page had been
        // reached.
        pageId = 1;
        // All parameters are strings: cids, sort, pageId and a fixed pageSize of 20.
        Map<String, String> map = new HashMap<String, String>();
        map.put("cids", "" + category.getCid());
        map.put("sort", orderBy);
        map.put("pageId", "" + pageId);
        map.put("pageSize", "20");

        listModel.loadGoodsList(activity, map)
                .subscribe(baseResult -> onFirstPageLoaded(baseResult),
                        throwable -> onFirstPageError(throwable));
    }

    private void onFirstPageLoaded(BaseResult baseResult) throws Exception {
        view.hideLoading();
        // A non-zero code changes nothing but the refresh spinner. The old goods and the counters
        // stay as they were.
        if (baseResult.getCode() == 0) {
            // The first page counts as loaded only when the code is 0 and the list is non-empty.
            // An empty first page clears the old goods, ends the list and stops the refresh
            // spinner; pageId and totalCount stay unchanged.
            if (baseResult.getData() != null && ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getList() != null && ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getList().size() > 0) {
                // The next scroll-triggered request asks for page 2.
                pageId = 2;
                goodsList = ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getList();
                totalCount = ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getTotalNum() + "";
                // Replaces the adapter's data with this page and sets footer state 3.
                adapter.setData(category, goodsList);
                adapter.setLoadState(3);
                stopRefresh(false);
                // Registers a scroll listener again after each non-empty first page.
                addListScrollListener();
            } else {
                adapter.setData(category, new ArrayList<>());
                adapter.setLoadState(FooterViewHolder.STATUS_ALL_LOADED_PLAIN);
                stopRefresh(false);
            }
        } else {
            stopRefresh(false);
        }
    }

    private void onFirstPageError(Throwable e) throws Exception {
        e.printStackTrace();
        // Nothing is done when the view has no swipe layout. Otherwise the adapter's footer takes
        // state 3 if the adapter exists, and the view reports the error if it does not.
        if (view.getSwipeToLoadLayout() != null) {
            stopRefresh(false);
            view.hideLoading();
            if (adapter != null) {
                adapter.setLoadState(3);
            } else {
                view.onError(e);
            }
        }
    }

    @Override
    public void redrawGoods() {
        // Redraws the current data only, and does nothing before loadCategoryData has created the
        // adapter.
        if (adapter != null) {
            // This only redraws the current data. Fetching the next page happens in
            // loadNextPage.
            adapter.notifyDataSetChanged();
        }
    }

    private void scrollToTopAndReload() {
        view.getGoodsListRecyclerView().scrollToPosition(0);
        // Load type 70001 makes loadFirstPage hide the loading indicator instead of showing it.
        loadFirstPage(70001);
    }

    private void stopRefresh(boolean hasToastHint) {
        // Only the spinner is stopped; hasToastHint is not read.
        if (view.getSwipeToLoadLayout() != null) {
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }

    @Override
    public void loadNextPage() {
        // Sends the current pageId and orderBy. pageId moves on only after a non-empty page, so a
        // failed request asks for the same page next time.
        Logger.logDebug("TodayCategoryFgPresenter_loadMoreData--goodsListOrderBy-->" + orderBy);
        Map<String, String> map = new HashMap<String, String>();
        map.put("cids", "" + category.getCid());
        map.put("sort", orderBy);
        map.put("pageId", "" + pageId);
        map.put("pageSize", "20");
        listModel.loadGoodsList(activity, map)
                .subscribe(baseResult -> onLoadMoreResult(baseResult),
                        throwable -> onLoadMoreError(throwable));
    }

    private void onLoadMoreResult(BaseResult baseResult) throws Exception {
        if (baseResult.getCode() == 0) {
            if (baseResult.getData() != null && ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getList() != null && ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getList().size() > 0) {
                // 有更多商品
                pageId++;
                totalCount = ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getTotalNum() + "";
                goodsList = ((BaseOpenApiGoodsListDataBean) baseResult.getData()).getList();
                // Each non-empty page is appended after the goods already shown, and footer state
                // returns to 3.
                adapter.appendGoods(goodsList);
                adapter.setLoadState(3);
            } else {
                // An empty page before the server total sets REFRESH_NEEDED, otherwise state 2.
                // For example, totalCount "200" with position 39 visible shows the refresh row,
                // while position 200 gives state 2.
                if (lastVisiblePosition < PriceUtil.parseNumber(totalCount)) {
                    adapter.setLoadState(FooterViewHolder.STATUS_REFRESH_NEEDED);
                } else {
                    adapter.setLoadState(2);
                }
            }
        } else {
            // As a failed request: the footer shows the error and the next scroll asks again.
            adapter.setLoadState(FooterViewHolder.STATUS_NETWORK_ERROR);
        }
    }

    private void onLoadMoreError(Throwable e) throws Exception {
        Logger.logDebug("TodayCategoryFgPresenter_loadMoreData_call--HTTP_ERROR-->异常");
        e.printStackTrace();
        // A thrown error sets the same footer state as a non-zero code, so both paths look alike
        // to the user.
        adapter.setLoadState(FooterViewHolder.STATUS_NETWORK_ERROR);
    }

    @Override
    public void addListScrollListener() {
        // Loading more is triggered only when scrolling stops. onScrolled keeps
        // lastVisiblePosition current and toggles the order bar.
        view.getGoodsListRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 加载更多
                        lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                        // A list holding a single item sets state 2 and never requests more.
                        if (view.getLayoutManager().getItemCount() == 1) {
                            adapter.setLoadState(2);
                            return;
                        }
                        Logger.logDebug("HomeCategoryFgPresenter--onScrollStateChanged-lastVisibleItem--->" + lastVisiblePosition);
                        Logger.logDebug("HomeCategoryFgPresenter--onScrollStateChanged-getItemCount--->" + view.getLayoutManager().getItemCount());
                        // Fires only when the last item is visible. For example, with 21 items,
                        // position 20 must be showing.
                        if ((lastVisiblePosition + 1) == view.getLayoutManager().getItemCount()) {
                            Logger.logDebug("HomeCategoryFgPresenter--onScrollStateChanged-getLoadStatus--->" + adapter.getLoadState());
                            // IDLE and 2 both block a request. Setting IDLE just below therefore
                            // stops repeated stops from sending duplicate requests until a
                            // response sets another state.
                            if (adapter.getLoadState() == FooterViewHolder.STATUS_IDLE || adapter.getLoadState() == 2) {
                                return;
                            }
                            adapter.setLoadState(FooterViewHolder.STATUS_LOAD_MORE);
                            adapter.setLoadState(FooterViewHolder.STATUS_IDLE);
                            loadNextPage();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (view.getLayoutManager() != null) {
                    // The view receives the fixed value 10, the last visible position and the
                    // RecyclerView.
                    lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                    if (view != null) {
                        view.bindRecyclerScrolled(10, lastVisiblePosition, recyclerView);
                    }
                }

                // 获取Recyclerview可视区域的top view
                View topView = recyclerView.findChildViewUnder(view.getOrderView().getMeasuredWidth() / 2f, 1);
                if (topView != null) {
                    // Each item must carry a numeric content description, or parseInt throws. A
                    // value of 1 or more shows the order bar, and 0 or less hides it.
                    int tag = Integer.parseInt(topView.getContentDescription().toString());
                    if (tag >= 1) {
                        view.getOrderView().setVisibility(View.VISIBLE);
                    } else {
                        view.getOrderView().setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
