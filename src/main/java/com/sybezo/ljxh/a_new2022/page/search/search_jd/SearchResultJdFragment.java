/*
 * Shows one tab of search results in a RecyclerView and implements the view callbacks (onDoSearch,
 * onSearchLoadMore, onLoadMoreError, showLoading, hideLoading) for its presenter. initView
 * registers on the EventBus and wires the order/filter bar so each change updates orderBy or
 * filterMap and reruns doSearch. It then builds the list, resets defaults on first load and calls
 * lazyLoad. A search runs only once the fragment is both prepared and visible, and visibility
 * arrives through an EventBus event carrying a tab tag. Scrolling to the last item at idle asks
 * the presenter for the next page, and the footer status keeps that from firing twice.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_jd;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.search.SearchActivity;
import com.sybezo.ljxh.a_new2022.page.search.SearchResultFragment;
import com.sybezo.ljxh.a_new2022.page.search.adapter.OpenApiGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.view.SearchOrderFilterBarView;
import com.sybezo.ljxh.a_new2022.util.base.ActivityCloser;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.MapUtils;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.SearchResultFatherVisibleChangePoster;
import com.lordatix.lib_base.entity.SearchResultFgVisibleChangePoster;
import com.lordatix.lib_base.entity.SearchResultLayoutChangePoster;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类 名 : SearchResultJdFragment
 * @描 述 ：京东搜索结果
 */

public class SearchResultJdFragment extends BaseMvpLazyFragment<SearchJdPresenter> implements SearchResultFgContract.IJdView {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerViewResult;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Parent fragment that supplies the current query, the grid toggle and the back-to-top view;
     * it is set in initView by a cast to SearchResultFragment.
     */
    private SearchResultFragment searchResultFragment;

    private OpenApiGoodsListAdapter searchResultGoodsListAdapter;


    /**
     * True for the two-column grid and false for a single column; it is read from the parent's
     * toggle or from layout events, and it also picks the skeleton layout in showLoading.
     */
    private boolean isGird = false;

    private GridLayoutManager gridLayoutManagerResult;
    private RecyclerView.ItemDecoration itemDecorationResult;

    /**
     * Last visible adapter position, updated on every scroll; onVisible reuses it to restore the
     * back-to-top button for this tab.
     */
    private int lastVisibleItem;
    /**
     * Sort key passed to doJdSearch; tab selection replaces it with the tab's key, and
     * setDefaultData resets it to "average".
     */
    private String orderBy = "average";
    /**
     * Extra parameters sent with every search. setDefaultData swaps in a new map, so listeners
     * must read the field and not keep the old reference.
     */
    private Map<String, String> filterMap = new HashMap<>();

    @BindView(R.id.search_order_by)
    SearchOrderFilterBarView orderByFilterView;


    /**
     * The arguments bundle is empty; all query state comes from the parent fragment at search
     * time.
     */
    public static SearchResultJdFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchResultJdFragment fragment = new SearchResultJdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchJdPresenter buildPresenter() {
        return new SearchJdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_search_fragemnt_search_result_tb;
    }

    @Override
    protected void initView(View view) {
        // getParentFragment returns null when the fragment is not nested; doSearch and
        // setFloatBtnVisible check for that case.
        searchResultFragment = (SearchResultFragment) getParentFragment();
        // EventBus throws if an object registers twice, so the check lets initView run again for a
        // recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh is off, so searches come only from retry, filter changes, events and
        // lazyLoad.
        swipeToLoadLayout.setRefreshEnabled(false);
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                doSearch();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initRecycler();

        //  排序项目Tab
        orderByFilterView.addOnTabSelectedListener(new SearchOrderFilterBarView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String orderKey) {
                orderBy = orderKey;
                doSearch();
            }
        });

        //  仅显示有券商品 过滤
        orderByFilterView.addOnCouponFilterChangeListener(new SearchOrderFilterBarView.OnCouponFilterChangeListener() {
            @Override
            public void onCouponChanged(boolean isChecked) {
                // The coupon flag stays in the map as "1" or "0", unlike the owner filter below,
                // which is removed when unchecked.
                String str = isChecked ? "1" : "0";
                MapUtils.putIfNotEmpty(filterMap, "isCoupon", str);
                doSearch();
            }
        });

        //  是否京东自营过滤
        orderByFilterView.addOnJdSaleFilterChangeListener(new SearchOrderFilterBarView.OnJdSaleFilterChangeListener() {
            @Override
            public void onJdSaleChanged(boolean isChecked) {
                // The owner key is present only while the switch is checked.
                if (isChecked) {
                    MapUtils.putIfNotEmpty(filterMap, "owner", "g");
                } else {
                    filterMap.remove("owner");
                }
                doSearch();
            }
        });

        // Hides the price tab and shows both filter switches on the shared bar.
        orderByFilterView.setTabVisible("price", false);
        orderByFilterView.setTabVisible("filter_jd_sale", true);
        orderByFilterView.setTabVisible("filter_coupon", true);

        // This runs after initRecycler because setDefaultData clears the adapter and resets the
        // bar, and it runs only on the first view creation for this instance.
        if (isFirstLoad) {
            setDefaultData();
            isFirstLoad = false;
        }
        // isPrepared marks the views as ready; lazyLoad then searches only if the tab event has
        // already set isVisible.
        isPrepared = true;
        lazyLoad();
    }

    private void initRecycler() {
        recyclerViewResult.setHasFixedSize(true);
        // A first layout manager is installed so setLayoutSwitch can read a scroll position;
        // setLayoutSwitch then replaces it with one that matches the grid mode.
        gridLayoutManagerResult = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        recyclerViewResult.setLayoutManager(gridLayoutManagerResult);
        gridLayoutManagerResult.setRecycleChildrenOnDetach(true);

        // The adapter starts empty and is filled through setGoodsList and addGoods in the
        // presenter callbacks.
        searchResultGoodsListAdapter = new OpenApiGoodsListAdapter(getActivity(), new ArrayList<>(), isGird);

        setLayoutSwitch();

        searchResultGoodsListAdapter.setOnItemClickListener(new OpenApiGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseOpenApiGoods item = searchResultGoodsListAdapter.getGoodsItem(position).getGoods();
                // Rows whose item has no goods ignore the click; other rows open the detail page
                // with the goods id and the "jd" source key.
                if(item != null ){
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(item.getGoodsId(), "jd");
                    PageNavigator.goGoodsDetail(getActivity(), intentGoodsDetailBean);
                }
            }
        });
        recyclerViewResult.setAdapter(searchResultGoodsListAdapter);
        recyclerViewResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling stops, so a single fling sends at most one
                // request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisibleItem = gridLayoutManagerResult.findLastVisibleItemPosition();
                    // A count of 1 is treated as an empty result, so the footer shows the bottom
                    // line and no further page is requested.
                    if (gridLayoutManagerResult.getItemCount() == 1) {   //清空到空数据也包括刚初始化停留到空数据
                        searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
                    } else {
                        // For example, with 21 items and a last visible position of 20, 20 + 1
                        // equals the count, so the last item is on screen.
                        if (gridLayoutManagerResult.getItemCount() == lastVisibleItem + 1) {
                            // A request is sent only when the footer is neither idle nor at the
                            // bottom line. Setting it to idle first blocks more requests until a
                            // presenter callback changes the status.
                            if ((searchResultGoodsListAdapter.getFooterStatus() != FooterViewHolder.STATUS_IDLE)
                                    && searchResultGoodsListAdapter.getFooterStatus() != FooterViewHolder.STATUS_BOTTOM_LINE) {
                                searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_IDLE);
                                getPresenter().loadJdMore(getActivity().getApplicationContext());
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This updates on every scroll so the back-to-top button tracks the position
                // continuously.
                lastVisibleItem = gridLayoutManagerResult.findLastVisibleItemPosition();
                setFloatBtnVisible(lastVisibleItem);
            }
        });
    }

    /**
     * Passes 10, the position and the list to the parent's back-to-top view; nothing happens
     * without a parent.
     */
    public void setFloatBtnVisible(int position) {
        if (searchResultFragment != null) {
            searchResultFragment.getFloatViewBackTop().bindRecyclerScrollPosition(10
                    , position
                    , recyclerViewResult);
        }
    }

    /**
     * Rebuilds the layout manager and item decoration for the current mode and scrolls back to the
     * item that was in view.
     */
    private void setLayoutSwitch() {
        if (searchResultGoodsListAdapter != null) {
            int position = 0;
            if (recyclerViewResult.getLayoutManager() != null) {
                // The first fully visible position is saved before the manager is replaced and
                // restored by scrollToPosition at the end.
                position = ((GridLayoutManager) recyclerViewResult.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
            // When the parent exposes its grid toggle, the toggle's state overrides isGird,
            // including a value just set by a layout event.
            if (searchResultFragment.getLayoutSwitchTgGrid() != null) {
                isGird = searchResultFragment.getLayoutSwitchTgGrid().isChecked();
            }
            recyclerViewResult.setHasFixedSize(true);
            gridLayoutManagerResult = new GridLayoutManager(getActivity().getApplicationContext(), 2);
            gridLayoutManagerResult.setRecycleChildrenOnDetach(true);
            // The old decoration is removed before a new one is built, so the spacing is not
            // applied twice.
            if (itemDecorationResult != null) {
                recyclerViewResult.removeItemDecoration(itemDecorationResult);
            }

            if (isGird) {
                // In grid mode each goods item takes one of the two spans and every other view
                // type fills the whole row, giving two goods per row.
                gridLayoutManagerResult.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 仅 1004 类型占一列，其余占满整行
                        switch (searchResultGoodsListAdapter.getItemViewType(position)) {
                            case OpenApiGoodsListAdapter.TYPE_GOODS:
                                return 1;
                            default:
                                return 2;
                        }
                    }
                });
                itemDecorationResult = new SpaceItemDecoration(getActivity().getApplicationContext(), 2, 7);
            } else {
                // In list mode every position spans both columns, so the two-span grid acts as a
                // single column.
                gridLayoutManagerResult.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (searchResultGoodsListAdapter.getItemViewType(position)) {
                            case OpenApiGoodsListAdapter.TYPE_GOODS:
                            default:
                                return 2;
                        }
                    }
                });
                itemDecorationResult = new SpaceItemDecoration(getActivity().getApplicationContext(), 1, 0);
            }
            recyclerViewResult.removeItemDecoration(itemDecorationResult);
            recyclerViewResult.addItemDecoration(itemDecorationResult);

            recyclerViewResult.setLayoutManager(gridLayoutManagerResult);
            // Setting the adapter again makes the new manager lay out every row under the new span
            // rules, and setGridMode passes the mode to the adapter.
            recyclerViewResult.setAdapter(searchResultGoodsListAdapter);
            searchResultGoodsListAdapter.setGridMode(isGird);
            recyclerViewResult.scrollToPosition(position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
   Logger.logDebug("searchResultGoodsListAdapter--onResume--getItemCount--jd->" + searchResultGoodsListAdapter.getItemCount());
        Logger.logDebug("searchResultGoodsListAdapter--onResume---" +
                "isDoSearch--jd->" + isDoSearch);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Restores this tab's back-to-top button from the last known scroll position.
        setFloatBtnVisible(lastVisibleItem);
   Logger.logDebug("searchResultGoodsListAdapter--onVisible--getItemCount--jd->" + searchResultGoodsListAdapter.getItemCount());
        Logger.logDebug("searchResultGoodsListAdapter--onVisible---" +
                "isDoSearch--jd->" + isDoSearch);
    }

    @Override
    protected void lazyLoad() {
   Logger.logDebug("searchResultGoodsListAdapter--lazyLoad--isVisible--jd->" + isVisible);
        Logger.logDebug("searchResultGoodsListAdapter--lazyLoad---" +
                "isPrepared--jd->" + isPrepared);
        // Both flags are needed: initView sets isPrepared at its end and the tab event sets
        // isVisible, and whichever comes second triggers the search.
        if (isVisible && isPrepared) {
       Logger.logDebug("searchResultGoodsListAdapter--lazyLoad--getItemCount--jd->" + searchResultGoodsListAdapter.getItemCount());
            Logger.logDebug("searchResultGoodsListAdapter--lazyLoad---" +
                    "isDoSearch--jd->" + isDoSearch);
            // A search runs when the list holds at most two items or when a reset has set
            // isDoSearch; otherwise, returning to the tab keeps the existing results.
            if (searchResultGoodsListAdapter.getItemCount() <= 2
                    || isDoSearch
            ) {
                doSearch();
            }
            // The flag is cleared after each visible check, so only the next reset forces a new
            // search.
            isDoSearch = false;
        }
    }

    /**
     * Passes 0 as the paging argument, along with the parent's current query, filters and order;
     * nothing is sent without a parent or a query.
     */
    private void doSearch() {
        if (searchResultFragment != null) {
            if(searchResultFragment.getCurrentSearch() != null) {
                getPresenter().doJdSearch(getActivity().getApplicationContext(), 0, searchResultFragment.getCurrentSearch(), filterMap, orderBy);
            }
        }
    }

    /**
     * isDoSearch starts true so the first visible lazyLoad always searches.
     */
    private boolean isDoSearch = true;
    private boolean isFirstLoad = true;

    /**
     * 清空搜索结果并重置排序和筛选条件
     */
    private boolean setDefaultData() {
        // Any exception is logged and swallowed, and the method returns true either way, so
        // callers cannot detect a partial reset.
        try {
            // Setting isDoSearch forces the next visible lazyLoad to search with the reset order
            // and filters.
            isDoSearch = true;
            searchResultGoodsListAdapter.setGoodsList(new ArrayList<SearchGoodsItem>());
            orderBy = "average";
            filterMap = new HashMap<>();
            orderByFilterView.setDefaultData();
        } catch (Exception e) {
            Logger.logError("setDefaultData-jd->" + Log.getStackTraceString(e));
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchResultLayoutChangePoster event) {
        // Layout events set isGird, but setLayoutSwitch rereads the parent's toggle when there is
        // one.
        isGird = event.isGid();
        setLayoutSwitch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchResultFgVisibleChangePoster event) {
        // Only an event whose tag equals this tab's string marks it visible. Other tags leave
        // isVisible unchanged, so this handler never clears it.
        if ("京东".equals(event.getCurrentFgTag())) {
            isVisible = true;
            lazyLoad();
        }
    }

    private int totalNum;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchResultFatherVisibleChangePoster event) {
        // When the parent page is hidden under the activity's current fatherEventId, results and
        // filters are reset so the next visit searches again; other ids are ignored.
        if (!event.isVisible()) {
            SearchActivity searchActivity = (SearchActivity) getActivity();
            if (event.getEventId() == searchActivity.fatherEventId) {
                setDefaultData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster event) {
        // A login event reruns the current search whether or not the tab is visible.
        doSearch();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is forwarded; showing the tab again relies on the visibility event.
        if (hidden) {
            onInvisible();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to match the registration in initView, so events stop reaching the fragment
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDoSearch(List<SearchGoodsItem> goodsList, int totalNum) {
        // A new search replaces the list, so the view is returned to the top.
        ActivityCloser.resetScroll(recyclerViewResult, 0);
        hideLoading();
        recyclerViewResult.scrollTo(0, 0);
        this.totalNum = totalNum;
        if (goodsList != null && !goodsList.isEmpty()) {

            searchResultGoodsListAdapter.setGoodsList(goodsList);
            // When the page already holds totalNum results, the footer shows the bottom line and
            // paging stops; otherwise the footer is set to status 3 for the scroll listener to
            // check. For example, 20 items with a total of 20 ends paging, while 20 with a total
            // of 95 keeps it open.
            if (goodsList.size() == totalNum) {
                searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
            } else {
                searchResultGoodsListAdapter.setFooterStatus(3);
            }

        } else {
            // A null or empty first page shows the empty footer and the status view's empty state.
            searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_EMPTY);
            onEmpty();
        }
    }

    @Override
    public void onSearchLoadMore(List<SearchGoodsItem> goodsList) {
        // A non-empty page is appended and the footer is set back to status 3; a null or empty
        // page ends paging with the bottom line, and totalNum is not checked here.
        if (goodsList != null && !goodsList.isEmpty()) {
            searchResultGoodsListAdapter.addGoods(goodsList);
            searchResultGoodsListAdapter.setFooterStatus(3);
        } else {
            searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    private SkeletonScreen skeletonScreen;

    @Override
    public void showLoading(String title) {
        // Any earlier skeleton is hidden before a new one is bound, so only one shows at a time;
        // its layout follows isGird.
        hideLoading();
        if (isGird) {
            skeletonScreen = Skeleton.bind(loadStatusView)
                    .load(R.layout.view_layout_skeleton_search_gird)
                    .shimmer(false)
                    .show();
        } else {
            skeletonScreen = Skeleton.bind(loadStatusView)
                    .load(R.layout.view_layout_skeleton_search_linear)
                    .shimmer(false)
                    .show();
        }
    }

    @Override
    public void hideLoading() {
        // The null check lets this run before any showLoading has created a skeleton.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Search errors show the status view's error state, whose retry button reruns doSearch.
        super.onError(e);
        hideLoading();
        loadStatusView.error();
    }

    public void onEmpty() {
        loadStatusView.empty();
    }

    @Override
    public void onLoadMoreError() {
        // Load-more failures change only the footer and leave the existing results visible.
        if (searchResultGoodsListAdapter != null) {
            searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_NETWORK_ERROR);
        }
    }
}
