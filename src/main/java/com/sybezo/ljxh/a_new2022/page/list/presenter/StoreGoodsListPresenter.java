/*
 * Builds a seller page from the "intent_tag" extra of the launch intent: the first entry of the
 * store request becomes a header item, then the seller's goods follow in pages of 20, all as
 * StoreGoodsBean items in a grid where each item spans both columns. loadStores chains into
 * loadStoreGoods for page 1, whose success adds a scroll listener that calls loadMoreGoods when
 * scrolling stops on the last item. The adapter's footer status works as the paging gate, while
 * pageId, totalNum and storeGoods are shared by all three request paths. init must run first, as
 * the scroll listener reads its layoutManager.
 */
package com.sybezo.ljxh.a_new2022.page.list.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.net.api.ExOpenApiHelper;
import com.sybezo.ljxh.a_new2022.page.list.IStoreGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.list.adapter.RecStoreGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.list.obj.StoreGoodsBean;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoodsListDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiStoreListDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.OpenApiStoreBean;
import com.lordatix.lib_base.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreGoodsListPresenter implements IStoreGoodsListAcPresenter {
    private final Activity activity;
    private final IStoreGoodsListActivity view;
    private GridLayoutManager layoutManager;
    /**
     * Last visible item index, refreshed by both scroll callbacks; after an empty or failed extra
     * page it is compared with totalNum.
     */
    private int lastVisiblePosition;
    private final Context appContext;
    /**
     * Null until the first non-empty goods page; the error handlers use that to choose between a
     * footer error and a full-view error.
     */
    private RecStoreGoodsListAdapter storeAdapter;
    private final String sellerId;
    private final String emptyText = "";

    /**
     * Items of the request in progress: loadStores starts it empty, and the store header and first
     * page go in in that order. A later page replaces it with that page alone.
     */
    private List<StoreGoodsBean> storeGoods = new ArrayList<>();
    /**
     * Page to request next: 1 for the first page, 2 once it succeeds, then one more for each
     * appended page.
     */
    private int pageId = 1;
    /**
     * Taken from the first page's result; only used to choose the footer status after a later page
     * comes back empty.
     */
    private int totalNum = 0;

    public StoreGoodsListPresenter(IStoreGoodsListActivity view) {
        this.view = view;
        activity = view.getActivity();
        appContext = activity.getApplicationContext();
        sellerId = view.getLaunchIntent().getStringExtra("intent_tag");
    }

    @Override
    public void init() {
        // Two spans per row, while the lookup below returns 2 for every position, so the store
        // header and the goods each fill a whole row.
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().setLayoutManager(layoutManager);
        layoutManager.setRecycleChildrenOnDetach(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                storeAdapter.getItemViewType(position);
                return 2;
            }
        });
        view.getRecyclerView().addItemDecoration(new SpaceItemDecoration(activity.getApplicationContext(), 1, 0));
    }

    @Override
    public void loadStores(int loadType) {
        // Any load type other than 70001 shows the loading indicator; 70001 hides it instead.
        if (loadType != 70001) {
            view.showLoading("");
        } else {
            view.hideLoading();
        }
        // A fresh list, so a reload does not keep items from an earlier load.
        storeGoods = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("sellerId", sellerId + emptyText);
        ExOpenApiHelper.INSTANCE
                .getOpenStoreList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        onStoreResult((BaseResult<BaseOpenApiStoreListDataBean>) t);
                    }

                    public void onStoreResult(BaseResult<BaseOpenApiStoreListDataBean> result) throws Exception {
                        // Only a code of 0 with a non-empty store list adds a header, and only its
                        // first store is used.
                        if (result.getCode() == 0 && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                            List<OpenApiStoreBean> data = result.getData().getList();
                            if (data != null && data.size() > 0) {
                                storeGoods.add(new StoreGoodsBean(data.get(0)));
                            }
                        }
                        // The first goods page is requested whatever the store result was, so a
                        // failed or empty store response still leads to a goods list.
                        loadStoreGoods();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        onStoreError((Throwable) t);
                    }

                    // On a store request error the goods request never starts.
                    public void onStoreError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view.getSwipeToLoadLayout() != null) {
                            view.hideLoading();
                            if (storeAdapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                storeAdapter.setFooterStatus(FooterViewHolder.STATUS_NETWORK_ERROR);
                            } else {
                                view.onError(throwable);
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });

    }

    private void loadStoreGoods() {
        // Resets paging so a reload starts from page 1 again.
        pageId = 1;
        Map<String, String> map = new HashMap<>();
        map.put("sellerId", sellerId + emptyText);
        map.put("pageId", pageId + emptyText);
        map.put("pageSize", "20");
        ExOpenApiHelper.INSTANCE
                .getOpenStoreGoodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        onStoreGoodsResult((BaseResult<BaseOpenApiGoodsListDataBean>) t);
                    }

                    public void onStoreGoodsResult(BaseResult<BaseOpenApiGoodsListDataBean> result) throws Exception {
                        view.hideLoading();
                        if (result.getCode() == 0 && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                            // The total is read from the result object, not from its data bean.
                            StoreGoodsListPresenter.this.totalNum = result.getTotal();
                            for (BaseOpenApiGoods bean : result.getData().getList()) {
                                // Goods follow any store header, so the header, when present, sits
                                // at position 0.
                                storeGoods.add(new StoreGoodsBean(bean));
                            }

                            if (storeAdapter != null) {
                                storeAdapter.setGoodsList(storeGoods);
                            } else {
                                storeAdapter = new RecStoreGoodsListAdapter(activity, storeGoods);
                                storeAdapter.setOnItemClickListener(new RecStoreGoodsListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        // A store header item holds no goods bean, so a click on
                                        // it does nothing.
                                        BaseOpenApiGoods bean = storeAdapter.getItem(position).getGoodsBean();
                                        if (bean != null) {
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(bean.getGoodsId(), "taobao");
                                            intentGoodsDetailBean.setDtkGoodsId(bean.getId());
                                            PageNavigator.goGoodsDetail(activity, intentGoodsDetailBean);
                                        }
                                    }
                                });
                                view.getRecyclerView().setAdapter(storeAdapter);
                            }
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            // Footer status 3 is not one of the statuses loadMoreGoods stops on,
                            // so paging is enabled; pageId then points at page 2.
                            storeAdapter.setFooterStatus(3);
                            addScrollListener();
                            pageId = 2;
                        } else {
                            // An empty or failed first page shows the empty state; a store header
                            // already collected in storeGoods is not passed to the adapter.
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            view.onEmpty();
                            Logger.logDebug("SameGoodsListAcPresenter--dataGoodsList-GOODS_ERROR--->商品列表为空");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        onStoreGoodsError((Throwable) t);
                    }

                    public void onStoreGoodsError(Throwable throwable) throws Exception {
                        Logger.logDebug("SameGoodsListAcPresenter-dataGoodsList--throwable-->" + Log.getStackTraceString(throwable));
                        // Same split as the store error: a footer error once a list is shown,
                        // otherwise a full-view error.
                        if (view.getSwipeToLoadLayout() != null) {
                            view.hideLoading();
                            if (storeAdapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                storeAdapter.setFooterStatus(FooterViewHolder.STATUS_NETWORK_ERROR);
                            } else {
                                view.onError(throwable);
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMoreGoods() {
        // Dereferences storeAdapter, which is created before loadStoreGoods adds the scroll
        // listener that calls this. Returns while the footer is IDLE, as it is during a pending
        // request, or 2, which ends paging.
        if (storeAdapter.getFooterStatus() == FooterViewHolder.STATUS_IDLE || storeAdapter.getFooterStatus() == 2) {
            return;
        }
        storeAdapter.setFooterStatus(FooterViewHolder.STATUS_LOAD_MORE);
        // The footer goes to LOAD_MORE and straight on to IDLE, so further calls return at the
        // guard until this request's result sets another status.
        storeAdapter.setFooterStatus(FooterViewHolder.STATUS_IDLE);
        Map<String, String> map = new HashMap<>();
        map.put("sellerId", sellerId + emptyText);
        // Requests the page in pageId, for example 2 right after the first page loaded.
        map.put("pageId", pageId + emptyText);
        map.put("pageSize", "20");
        ExOpenApiHelper.INSTANCE
                .getOpenStoreGoodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        onMoreGoodsResult((BaseResult<BaseOpenApiGoodsListDataBean>)t);
                    }

                    public void onMoreGoodsResult(BaseResult<BaseOpenApiGoodsListDataBean> result) throws Exception {
                        view.hideLoading();
                        // storeGoods now holds only this page, which appendGoods adds after the
                        // items already in the adapter.
                        storeGoods = new ArrayList<>();
                        if (result.getCode() == 0 && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                            for (BaseOpenApiGoods bean : result.getData().getList()) {
                                storeGoods.add(new StoreGoodsBean(bean));
                            }
                            storeAdapter.setFooterStatus(3);
                            storeAdapter.appendGoods(storeGoods);
                            // Footer 3 reopens paging and pageId moves on, for example from 2 to
                            // 3.
                            pageId++;
                        } else {
                            // With nothing new, a lastVisiblePosition of 39 and a totalNum of 100
                            // give STATUS_REFRESH_NEEDED, which the guard lets through so the same
                            // page can be retried; at 100 or more the footer becomes 2 and paging
                            // stops.
                            if (lastVisiblePosition < totalNum) {
                                storeAdapter.setFooterStatus(FooterViewHolder.STATUS_REFRESH_NEEDED);
                            } else {
                                storeAdapter.setFooterStatus(2);
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) throws Exception {
                        onMoreGoodsError((Throwable)t);
                    }

                    // STATUS_NETWORK_ERROR also passes the guard, so the next time scrolling stops
                    // on the last item the same pageId is requested again.
                    public void onMoreGoodsError(Throwable throwable) throws Exception {
                        Logger.logDebug("StoreGoodsListAcPresenter-loadMoreGoodsList--throwable-->" + Log.getStackTraceString(throwable));
                        if (view.getSwipeToLoadLayout() != null) {
                            storeAdapter.setFooterStatus(FooterViewHolder.STATUS_NETWORK_ERROR);
                        }
                    }
                });
    }

    @Override
    public void addScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager != null) {
                    // Paging is checked only once scrolling stops, using the final last visible
                    // position.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        // A layout with exactly one item sets footer status 2, which makes later
                        // loadMoreGoods calls return at once.
                        if (layoutManager.getItemCount() == 1) {
                            storeAdapter.setFooterStatus(2);
                            return;
                        }
                        // Loads more when the last item is visible; for example, with 21 items a
                        // last visible position of 20 triggers it.
                        if (lastVisiblePosition + 1 == layoutManager.getItemCount()) {
                            StoreGoodsListPresenter.this.loadMoreGoods();
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                // This read has no null check, so the listener relies on init having created
                // layoutManager.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (view != null) {
                    // The back-to-top control gets the position with 10 as its first argument.
                    view.getFloatViewBackTop().bindRecyclerScrollPosition(10, lastVisiblePosition, recyclerView);
                }
            }
        });
    }
}
