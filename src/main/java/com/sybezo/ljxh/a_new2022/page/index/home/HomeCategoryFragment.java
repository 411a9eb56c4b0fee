/*
 * Shows the goods of one category in a two-column grid inside the home page, with a skeleton
 * placeholder, pull-to-refresh and retry. Loading is done by a presenter; the presenter reads this
 * fragment's views through the getters and calls back showLoading, hideLoading, onError and
 * onEmpty. Setup runs in a fixed order: newInstance stores the category, initEvents reads it and
 * builds the grid, then lazyLoad starts the first load once the fragment is both prepared and
 * visible. When the parent is IndexHomeFragment, its back-to-top float view is shared and is bound
 * to this list through bindRecyclerScrolled. A login event, received through EventBus, asks the
 * presenter to redraw the goods.
 */
package com.sybezo.ljxh.a_new2022.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.HomeCategoryContract;
import com.sybezo.ljxh.a_new2022.page.index.home.presenter.HomeCategoryPresenter;
import com.sybezo.ljxh.a_new2022.util.recycler.SpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.sybezo.ljxh.a_new2022.view.GoodsListOrderByViewNew;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.mvp.BaseFragment;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 - 分类下商品列表
 */
@SensorsDataIgnoreTrackAppViewScreen
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        HomeCategoryContract.IHomeCategoryNewFg, ScreenAutoTracker {
    /**
     * Filled from the layout by HomeCategoryFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.order_view_today_category)
    GoodsListOrderByViewNew orderView;
    @BindView(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Created in bindPresenter; used by lazyLoad, onRefresh, the retry click and the login event.
     */
    private HomeCategoryContract.IHomeCategoryFgPresenter iHomeCategoryFgPresenter;
    private Today_Classify category;
    private GridLayoutManager gridLayoutManager;
    private SkeletonScreen skeletonScreen;

    private IndexHomeFragment indexHomeFragment;
    private FloatViewBackTop upNumFloatView;
    /**
     * Hold the values last passed to bindRecyclerScrolled; baseItem starts at 10 and lastItem at
     * 0.
     */
    private int baseItem = 10, lastItem;

    /**
     * The argument key must match the one initEvents reads, or category stays null.
     */
    public static HomeCategoryFragment newInstance(Today_Classify category) {
        Bundle args = new Bundle();
        args.putSerializable("bundle_obj_serializable", category);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister in onDestroyView, so login events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.new_2022_fragment_home_category, container, false);
    }


    @Override
    public void bindPresenter() {
        iHomeCategoryFgPresenter = new HomeCategoryPresenter(this);
    }

    @Override
    protected void initEvents() {
        // The float view is taken only from an IndexHomeFragment parent; otherwise upNumFloatView
        // stays null and bindRecyclerScrolled only records its arguments.
        Fragment parentFt = getParentFragment();
        if (parentFt != null && parentFt instanceof IndexHomeFragment) {
            indexHomeFragment = ((IndexHomeFragment) parentFt);
            upNumFloatView = indexHomeFragment.upNumFloatView;
        }
        if (getArguments().getSerializable("bundle_obj_serializable") != null) {
            category = (Today_Classify) getArguments().getSerializable("bundle_obj_serializable");
        }

        // Installs the retry listener, so loadStatusView must already be bound and the presenter
        // created.
        reTry();

        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 1, 0);
        recyclerGoodsList.addItemDecoration(decoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Set only after the views are configured, so any lazyLoad that runs earlier returns at
        // the visibility and prepared check.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        // Both flags are needed: a prepared tab that is not on screen waits until it becomes
        // visible.
        if (!isVisible || !isPrepared) {
            return;
        } else {
            // Records lastItem as 1 and rebinds the float view to this list on every visible load.
            bindRecyclerScrolled(baseItem, 1, recyclerGoodsList);
            // With no adapter, the list has not been filled yet, so categories, sort order and the
            // first page are all loaded.
            if (recyclerGoodsList.getAdapter() == null) {
                iHomeCategoryFgPresenter.loadCategoryData();
                iHomeCategoryFgPresenter.resetSavedOrder();
                // load type code for the initial load
                iHomeCategoryFgPresenter.loadFirstPage(70002);
                return;
            } else {
                bindRecyclerScrolled(baseItem, lastItem, recyclerGoodsList);
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Rebinds the float view with lastItem 1 when the tab is hidden; any exception is printed
        // and ignored.
        try {
            if (upNumFloatView != null) {
                bindRecyclerScrolled(baseItem, 1, recyclerGoodsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main thread because the redraw changes views. The null check covers an event
     * that arrives before the presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster eventBean) {
        if (iHomeCategoryFgPresenter != null) {
            iHomeCategoryFgPresenter.redrawGoods();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Activity getMyActivity() {
        return activity;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public BetterRecyclerView getGoodsListRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Today_Classify getCategory() {
        return category;
    }

    @Override
    public GoodsListOrderByViewNew getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * Always stores both values, but forwards them only when a float view exists; exceptions are
     * printed, not rethrown.
     */
    @Override
    public void bindRecyclerScrolled(int baseItem, int lastItem, RecyclerView recyclerView) {
        try {
            this.baseItem = baseItem;
            this.lastItem = lastItem;
            if (upNumFloatView != null) {
                upNumFloatView.bindRecyclerScrollPosition(baseItem, lastItem, recyclerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // load type code for a pull-to-refresh
        iHomeCategoryFgPresenter.loadFirstPage(70001);
    }

    /**
     * Hides any earlier skeleton first, because the old reference is replaced by the new one.
     */
    @Override
    public void showLoading(String msg) {
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    /**
     * onError and onEmpty call this first, then switch loadStatusView to their own state.
     */
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.success();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Every error, whatever its cause, is shown as the no-network state.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.noNetwork();
        }
    }

    @Override
    public void onEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.empty();
        }
    }

    @Override
    public void reTry() {
        // A retry reloads with the initial-load code only while an activity is attached; the click
        // is tracked in either case.
        loadStatusView.setRetryClickListener(v -> {
            if (activity != null) {
                iHomeCategoryFgPresenter.loadFirstPage(70002);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Sends cid and cname as one JSON string under "extra"; a JSONException is caught, so a partly
     * filled object can still be sent.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cid", category.getCid());
            jsonObject.put("cname", category.getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return PropertyBuilder.newInstance()
                .append("extra", jsonObject.toString())
                .toJSONObject();
    }

    @Override
    public String getScreenUrl() {
        // A fixed screen name for analytics, the same for every category.
        return "bi_category";
    }


}
