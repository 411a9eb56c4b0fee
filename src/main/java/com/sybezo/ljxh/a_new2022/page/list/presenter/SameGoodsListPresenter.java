/*
 * Fetches goods matching the id in the launch intent's "intent_param" extra through
 * ExOpenApiHelper and shows them in a grid where every item spans both columns, opening a goods
 * detail page on click. Each successful load replaces goodsList and either creates and attaches
 * the adapter or refills the existing one. It then adds a scroll listener that feeds the
 * back-to-top control. init must run first, since that listener reads the layoutManager which init
 * creates. No paging is done: each load requests the whole list again.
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
import com.sybezo.ljxh.a_new2022.page.list.ISameGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.list.adapter.RecSameGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SameGoodsListPresenter implements ISameGoodsListAcPresenter {
    private final ISameGoodsListActivity view;
    private final Activity activity;
    private List<BaseOpenApiGoods> goodsList = new ArrayList<>();
    /**
     * Last visible item index, refreshed on every scroll and passed to the back-to-top control.
     */
    private int lastVisiblePosition;
    private GridLayoutManager layoutManager;
    private RecSameGoodsListAdapter adapter;
    private final Context appContext;
    /**
     * Read once at construction and sent as the "id" request parameter on every load.
     */
    private final String intentParam;

    public SameGoodsListPresenter(ISameGoodsListActivity view) {
        this.view = view;
        activity = view.getActivity();
        appContext = activity.getApplicationContext();
        intentParam = view.getLaunchIntent().getStringExtra("intent_param");
    }

    @Override
    public void init() {
        // Two spans per row, but the span lookup below returns 2 for every position, so each item
        // fills a whole row.
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().setLayoutManager(layoutManager);
        layoutManager.setRecycleChildrenOnDetach(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                adapter.getItemViewType(position);
                return 2;
            }
        });
        view.getRecyclerView().addItemDecoration(new SpaceItemDecoration(activity.getApplicationContext(), 1, 0));
    }

    @Override
    public void loadGoods(int loadType) {
        // Any load type other than 70001 shows the loading indicator; 70001 hides one that may be
        // showing instead.
        if (loadType != 70001) {
            view.showLoading("");
        } else {
            view.hideLoading();
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", intentParam);
        // The request runs on the io scheduler, and both consumers run on the main thread, where
        // they touch the views.
        ExOpenApiHelper.INSTANCE
                .getOpenApiLikeGoodsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives Object, so the result is cast unchecked to the
                        // expected result type.
                        onGoodsResult((BaseResult<List<BaseOpenApiGoods>>) o);
                    }
                    public void onGoodsResult(BaseResult<List<BaseOpenApiGoods>> result) throws Exception {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            // A code of 0 replaces goodsList with the response data; the first
                            // success builds and attaches the adapter, and later ones only refill
                            // it.
                            goodsList = result.getData();
                            if (adapter != null) {
                                adapter.setGoodsList(goodsList);
                            } else {
                                adapter = new RecSameGoodsListAdapter(activity, goodsList);
                                adapter.setOnItemClickListener(new RecSameGoodsListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        // The clicked position is resolved through the adapter,
                                        // and a null item is ignored.
                                        BaseOpenApiGoods bean = adapter.getItem(position);
                                        if (bean != null) {
                                            // The detail request carries the goods id with a fixed
                                            // source tag, plus the list's own id through
                                            // setDtkGoodsId.
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(bean.getGoodsId(), "taobao");
                                            intentGoodsDetailBean.setDtkGoodsId(bean.getId());
                                            PageNavigator.goGoodsDetail(activity, intentGoodsDetailBean);
                                        }
                                    }
                                });
                                view.getRecyclerView().setAdapter(adapter);
                            }
                            // Ends any pull-to-refresh animation and sets the footer state to 2
                            // before the scroll listener is added.
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            adapter.setFooterState(2);
                            addScrollListener();
                        } else {
                            // A non-zero code keeps the list as it was, only ending the refresh
                            // animation and logging.
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            Logger.logDebug("SameGoodsListAcPresenter--dataGoodsList-GOODS_ERROR--->商品列表为空");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onGoodsError((Throwable) o);
                    }

                    public void onGoodsError(Throwable throwable) throws Exception {
                        Logger.logDebug("SameGoodsListAcPresenter-dataGoodsList--throwable-->" + Log.getStackTraceString(throwable));
                        // Errors are handled only while the swipe layout exists; with a list
                        // already shown the footer reports a network error, otherwise the whole
                        // view shows the error.
                        if (view.getSwipeToLoadLayout() != null) {
                            view.hideLoading();
                            if (adapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                adapter.setFooterState(FooterViewHolder.STATUS_NETWORK_ERROR);
                            } else {
                                view.onError(throwable);
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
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
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Needs layoutManager from init; the last visible position goes to the back-to-top
                // control with 10 as its first argument.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (view != null) {
                    view.getFloatViewBackTop().bindRecyclerScrollPosition(10, lastVisiblePosition, recyclerView);
                }
            }
        });
    }
}
