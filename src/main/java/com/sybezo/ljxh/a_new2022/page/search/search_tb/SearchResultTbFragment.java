/*
 * Shows one tab of paged product search results in a RecyclerView, driving the presenter and
 * rendering its callbacks. initView wires the listeners, builds the recycler and resets the
 * filters, then marks the fragment prepared and calls lazyLoad, which searches only once the
 * fragment is both visible and prepared. Sort tabs, the coupon toggle, the activity filter, the
 * retry button and login events all lead to doSearch, which sends the parent's current search, the
 * shared filterMap and orderBy to the presenter. Results return through onDoSearch and
 * onSearchLoadMore. Reaching the end of the list while idle triggers loadTbMore, and EventBus
 * events switch between grid and list or reset the state.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_tb;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.config.ActivityGoodsManager;
import com.sybezo.ljxh.a_new2022.page.search.SearchActivity;
import com.sybezo.ljxh.a_new2022.page.search.SearchResultFragment;
import com.sybezo.ljxh.a_new2022.page.search.adapter.OpenApiGoodsListAdapter;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.view.SearchOrderFilterBarView;
import com.sybezo.ljxh.a_new2022.util.MapUtils;
import com.sybezo.ljxh.a_new2022.util.base.ActivityCloser;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.SearchResultFatherVisibleChangePoster;
import com.lordatix.lib_base.entity.SearchResultFgVisibleChangePoster;
import com.lordatix.lib_base.entity.SearchResultLayoutChangePoster;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.home.ActivityGoodsBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_base.util.SceneIdUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultTbFragment extends BaseMvpLazyFragment<SearchResultTbPresenter> implements SearchResultFgContract.ITbView {


    /**
     * Attaches an empty argument bundle; all state comes from the parent fragment and from events
     * instead.
     */
    public static SearchResultTbFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultTbFragment fragment = new SearchResultTbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True shows two goods per row and false shows one; setLayoutSwitch reads this again from the
     * parent's toggle when it can.
     */
    private boolean isGird = false;
    private GridLayoutManager gridLayoutManagerResult;
    private RecyclerView.ItemDecoration itemDecorationResult;
    private OpenApiGoodsListAdapter searchResultGoodsListAdapter;
    private SkeletonScreen skeletonScreen;
    private SearchResultFragment searchResultFragment;
    /**
     * Kept so that onVisible can update the back-to-top button without waiting for a scroll event.
     */
    private int lastVisibleItem;
    /**
     * Sort key sent with every search; the selected sort tab's tag replaces it and setDefaultData
     * restores this default.
     */
    private String orderBy = "average";
    /**
     * Query filters shared by every search; the keys set here are hasCoupon and activityId.
     * setDefaultData replaces the map, and the listeners always read the current field.
     */
    private Map<String, String> filterMap = new HashMap<>();

    @Override
    protected SearchResultTbPresenter buildPresenter() {
        return new SearchResultTbPresenter();
    }
    /**
     * Makes setDefaultData run only on the first initView, so a recreated view keeps its sort and
     * filters.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void initView(View view) {
        // The parent must be a SearchResultFragment, or this cast throws; it supplies the current
        // search, the layout toggle and the back-to-top view.
        searchResultFragment = (SearchResultFragment) getParentFragment();
        // The check prevents a second registration if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh is off; more results load from the scroll listener in initRecycler
        // instead.
        swipeToLoadLayout.setRefreshEnabled(false);
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch();
            }
        });
        initRecycler();
        orderByFilterView.addOnTabSelectedListener(new SearchOrderFilterBarView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String tag) {
                orderBy = tag;
                doSearch();
            }
        });
        orderByFilterView.addOnCouponFilterChangeListener(new SearchOrderFilterBarView.OnCouponFilterChangeListener() {
            @Override
            public void onCouponChanged(boolean hasCoup) {
                // The coupon toggle is stored as "1" or "0", then a new search starts from the
                // first page.
                MapUtils.putIfNotEmpty(filterMap, "hasCoupon", hasCoup ? "1" : "0");
                doSearch();
            }
        });
        setActivityGoodsLayout();
        if (isFirstLoad) {
            setDefaultData();
            isFirstLoad = false;
        }
        // isPrepared must be set before lazyLoad, or its guard would skip the first search even
        // when the tab is visible.
        isPrepared = true;
        lazyLoad();

    }

    /**
     * Shows the activity row only when ActivityGoodsManager has a first activity. Tapping the row
     * toggles the activityId filter: the first tap adds the activity's id, the next tap removes
     * it, and each tap runs a new search.
     */
    private void setActivityGoodsLayout() {
        final ActivityGoodsBean activityGoodsBean = ActivityGoodsManager.getInstance().getFirstActivityGoods();
        if (activityGoodsBean != null) {
            filter_activity_goods_layout.setVisibility(View.VISIBLE);
            activity_name_text.setText(activityGoodsBean.getRemark());

            filter_activity_goods_layout.setOnClickListener(view -> {
                if (filterMap.containsKey("activityId")) {
                    filterMap.remove("activityId");
                } else {
                    filterMap.put("activityId", activityGoodsBean.getActivity_id());
                }
                doSearch();
            });
        }
    }

    /**
     * Builds the recycler with an empty adapter and calls setLayoutSwitch, which rebuilds the
     * layout manager for the current mode. Item clicks open goods detail, and idle scrolling at
     * the end of the list requests the next page.
     */
    private void initRecycler() {
        recyclerViewResult.setHasFixedSize(true);
        gridLayoutManagerResult = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        recyclerViewResult.setLayoutManager(gridLayoutManagerResult);
        gridLayoutManagerResult.setRecycleChildrenOnDetach(true);
        searchResultGoodsListAdapter = new OpenApiGoodsListAdapter(getActivity(), new ArrayList<>(), isGird);
        setLayoutSwitch();
        searchResultGoodsListAdapter.setOnItemClickListener(new OpenApiGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail intent carries the goods id with a platform string, the second id and
                // a scene id derived from the current search word; nothing opens when the item has
                // no goods.
                BaseOpenApiGoods baseOpenApiGoods = searchResultGoodsListAdapter.getGoodsItem(position).getGoods();
                if (baseOpenApiGoods != null) {
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(baseOpenApiGoods.getGoodsId(), "taobao");
                    intentGoodsDetailBean.setDtkGoodsId(baseOpenApiGoods.getId());
                    intentGoodsDetailBean.setTbSceneId(SceneIdUtil.getSceneId(searchResultFragment.getCurrentSearch().getSearchWord()));
                    PageNavigator.goGoodsDetail(getActivity(), intentGoodsDetailBean);
                }
            }
        });
        recyclerViewResult.setAdapter(searchResultGoodsListAdapter);
        recyclerViewResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll sends the last visible position to the back-to-top button.
                lastVisibleItem = gridLayoutManagerResult.findLastVisibleItemPosition();
                setFloatBtnVisible(lastVisibleItem);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisibleItem = gridLayoutManagerResult.findLastVisibleItemPosition();
                    // With a single item in the list, the footer switches to the bottom line and
                    // no page is requested.
                    if (gridLayoutManagerResult.getItemCount() == 1) {
                        searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
                    } else if ((gridLayoutManagerResult.getItemCount() == lastVisibleItem + 1)
                            && searchResultGoodsListAdapter.getFooterStatus() != FooterViewHolder.STATUS_IDLE
                            && searchResultGoodsListAdapter.getFooterStatus() != FooterViewHolder.STATUS_BOTTOM_LINE) {
                        searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_IDLE);
                        getPresenter().loadTbMore(getActivity().getApplicationContext());
                    }
                }
            }
        });
    }

    /**
     * Passes 10, the position and the recycler to the parent's back-to-top view; does nothing
     * until the parent is known.
     */
    public void setFloatBtnVisible(int lastVisibleItem) {
        if (searchResultFragment != null) {
            searchResultFragment.getFloatViewBackTop().bindRecyclerScrollPosition(10, lastVisibleItem, recyclerViewResult);
        }
    }

    /**
     * Rebuilds the layout manager and item decoration for the current mode and binds the adapter
     * again. It then scrolls back to the first fully visible position captured before the rebuild,
     * so the reader keeps their place. The parent's toggle, when present, overrides isGird.
     */
    private void setLayoutSwitch() {
        if (searchResultGoodsListAdapter != null) {
            // Defaults to the top of the list when the recycler has no layout manager.
            int firstCompletelyVisibleItemPosition = 0;
            if (recyclerViewResult.getLayoutManager() != null) {
                firstCompletelyVisibleItemPosition = ((GridLayoutManager) recyclerViewResult.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
            if (searchResultFragment.getLayoutSwitchTgGrid() != null) {
                isGird = searchResultFragment.getLayoutSwitchTgGrid().isChecked();
            }
            recyclerViewResult.setHasFixedSize(true);
            gridLayoutManagerResult = new GridLayoutManager(getActivity().getApplicationContext(), 2);
            gridLayoutManagerResult.setRecycleChildrenOnDetach(true);
            // The old decoration is removed first so that decorations do not pile up across
            // switches.
            if (this.itemDecorationResult != null) {
                recyclerViewResult.removeItemDecoration(this.itemDecorationResult);
            }
            if (isGird) {
                // In grid mode, goods take one of the two spans and every other row takes both;
                // for example, four goods fill two rows and the footer gets a full row.
                gridLayoutManagerResult.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (searchResultGoodsListAdapter.getItemViewType(position) == OpenApiGoodsListAdapter.TYPE_GOODS) {
                            return 1;
                        } else {
                            return 2;
                        }
                    }
                });
                itemDecorationResult = new SpaceItemDecoration(getActivity().getApplicationContext(), 2, 7);
            } else {
                // Every row spans both columns, giving one item per row in list mode.
                gridLayoutManagerResult.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (searchResultGoodsListAdapter.getItemViewType(position) == OpenApiGoodsListAdapter.TYPE_GOODS) {
                        }
                        return 2;
                    }
                });
                itemDecorationResult = new SpaceItemDecoration(getActivity().getApplicationContext(), 1, 0);
            }
            recyclerViewResult.removeItemDecoration(this.itemDecorationResult);
            recyclerViewResult.addItemDecoration(this.itemDecorationResult);
            recyclerViewResult.setLayoutManager(gridLayoutManagerResult);
            // Setting the adapter again makes the recycler lay out its items with the new manager.
            recyclerViewResult.setAdapter(searchResultGoodsListAdapter);
            searchResultGoodsListAdapter.setGridMode(isGird);
            recyclerViewResult.scrollToPosition(firstCompletelyVisibleItemPosition);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Becoming visible fires no scroll event, so the stored position updates the button here.
        setFloatBtnVisible(lastVisibleItem);
    }

    /**
     * Stays true until a result arrives or a visible lazyLoad runs, so the first visible lazyLoad
     * always searches.
     */
    private boolean isDoSearch = true;

    @Override
    protected void lazyLoad() {
        Logger.logDebug("searchResultGoodsListAdapter--lazyLoad--isVisible--tb->" + isVisible);
        Logger.logDebug("searchResultGoodsListAdapter--lazyLoad---isPrepared--tb->" + isPrepared);
        if (isVisible && isPrepared) {
            Logger.logDebug("searchResultGoodsListAdapter--lazyLoad--getItemCount--tb->" + searchResultGoodsListAdapter.getItemCount());
            Logger.logDebug("searchResultGoodsListAdapter--lazyLoad---isDoSearch--tb->" + isDoSearch);
            // Searches when the adapter holds at most two items or a search is still pending; a
            // visible tab with an already filled list is left as it is.
            if (searchResultGoodsListAdapter.getItemCount() <= 2 || isDoSearch) {
                doSearch();
            }
            isDoSearch = false;
        }
    }

    /**
     * Sends nothing until the parent exists and has a current search; it always requests page 0,
     * so the results replace the list.
     */
    private void doSearch() {
        if (searchResultFragment != null && searchResultFragment.getCurrentSearch() != null) {
            getPresenter().doTbSearch(getActivity().getApplicationContext(), 0
                    , searchResultFragment.getCurrentSearch(), filterMap, orderBy);
        }
    }


    private int totalNum;

    /**
     * Clears the count, scroll position, list, sort and filters and resets the sort bar. Any
     * exception is logged instead of thrown, and the method always returns true.
     */
    private boolean setDefaultData() {
        try {
            totalNum = 0;
            lastVisibleItem = 0;
            searchResultGoodsListAdapter.setGoodsList(new ArrayList<>());
            orderBy = "average";
            filterMap = new HashMap<>();
            orderByFilterView.setDefaultData();
        } catch (Exception e) {
            Logger.logError("setDefaultData-tb->" + Log.getStackTraceString(e));
        }
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchResultLayoutChangePoster poster) {
        // setLayoutSwitch reads the parent's toggle again when it exists, so that value wins over
        // the event's.
        isGird = poster.isGid();
        setLayoutSwitch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchResultFatherVisibleChangePoster poster) {
        // Resets only when the parent becomes hidden and the event id matches the host
        // SearchActivity's eventId, so events from other search screens are ignored; the host must
        // be a SearchActivity.
        if (!poster.isVisible()) {
            SearchActivity activity = (SearchActivity) getActivity();
            if (poster.getEventId() == activity.eventId) {
                setDefaultData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchResultFgVisibleChangePoster poster) {
        // Marks the tab visible and loads only when the selected tab's tag equals this fragment's
        // tag literal.
        if ("淘宝".equals(poster.getCurrentFgTag())) {
            isVisible = true;
            lazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster poster) {
        // After login, the search runs again with the current sort and filters.
        doSearch();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled here; showing the tab again arrives through
        // SearchResultFgVisibleChangePoster.
        if (hidden) onInvisible();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so the bus holds no reference to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDoSearch(List<SearchGoodsItem> data, int totalNum) {
        ActivityCloser.resetScroll(recyclerViewResult, 0);
        hideLoading();
        recyclerViewResult.scrollTo(0, 0);
        isDoSearch = false;
        this.totalNum = totalNum;
        if (data != null && !data.isEmpty()) {
            searchResultGoodsListAdapter.setGoodsList(data);
            if (data.size() == totalNum) {
                searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
            } else {
                searchResultGoodsListAdapter.setFooterStatus(3);
            }
        } else {
            searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_EMPTY);
            onEmpty();
        }
        if (filter_activity_goods_layout.getVisibility() == View.VISIBLE) {
            filter_activity_goods_status_text.setText(filterMap.containsKey("activityId") ? "已为您筛选出" : "点击筛选");
            activity_name_text.setTextColor(filterMap.containsKey("activityId") ? getResources().getColor(R.color.color_9b9b9b) : getResources().getColor(R.color.color_fe3a33));
        }
    }

    @Override
    public void onSearchLoadMore(List<SearchGoodsItem> data) {
        if (data != null && !data.isEmpty()) {
            searchResultGoodsListAdapter.addGoods(data);
            searchResultGoodsListAdapter.setFooterStatus(3);
        } else {
            searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
        }

    }

    @Override
    public void showToast(final String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showLoading(String loadingHint) {
        // Hides any previous skeleton first so that only one is shown; the skeleton layout matches
        // grid or list mode.
        hideLoading();
        if (isGird) {
            skeletonScreen = Skeleton.bind(loadStatusView).load(R.layout.view_layout_skeleton_search_gird).shimmer(false).show();
        } else {
            skeletonScreen = Skeleton.bind(loadStatusView).load(R.layout.view_layout_skeleton_search_linear).shimmer(false).show();
        }
    }

    @Override
    public void hideLoading() {
        // No skeleton exists before the first showLoading; loadComplete runs either way.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideLoading();
        // The error view's retry button runs doSearch, as set up in initView.
        loadStatusView.error();
    }

    public void onEmpty() {
        loadStatusView.empty();
    }


    @Override
    public void loadMoreComplete() {
        searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_BOTTOM_LINE);
    }

    @Override
    public void loadMoreEnd() {
        searchResultGoodsListAdapter.setFooterStatus(3);
    }

    @Override
    public void onLoadMoreError() {
        // The null check allows this callback to arrive before initRecycler has created the
        // adapter.
        if (searchResultGoodsListAdapter != null) {
            searchResultGoodsListAdapter.setFooterStatus(FooterViewHolder.STATUS_NETWORK_ERROR);
        }
    }

    @BindView(R.id.frame_add_view1)
    FrameLayout frame_add_view1;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.search_order_by)
    SearchOrderFilterBarView orderByFilterView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerViewResult;
    @BindView(R.id.filter_activity_goods_layout)
    LinearLayout filter_activity_goods_layout;
    @BindView(R.id.activity_name_text)
    TextView activity_name_text;
    @BindView(R.id.filter_activity_goods_status_text)
    TextView filter_activity_goods_status_text;

    private void intentNextPage(final BaseOpenApiGoods goods) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_search_fragemnt_search_result_tb;
    }


}
