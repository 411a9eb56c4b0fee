/*
 * Shows the browsing history kept on the device as a vertical list with pull-to-refresh. When the
 * list is empty it shows an empty layout that holds a two-column recommendation grid. initView
 * finds every view and then creates BrowseGoodsPresenter with this activity, and the presenter
 * reads the views back through the IBrowseGoodsActivity getters. The activity itself only sends
 * clicks and the refresh gesture to the presenter. First open, retry and refresh all request page
 * 1, and hideLoading and onError both return the status view to its completed state.
 */
package com.sybezo.ljxh.a_new2022.page.personal.browse_goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 浏览记录：本地保存的打开过的商品，按浏览时间倒序；失效商品单独一组，可清空
 */
public class BrowseGoodsActivity extends BaseMvpActivity implements IBrowseGoodsActivity {

    private LoadStatusView loadStatusView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerFootGoods;
    private LinearLayoutManager linearLayoutManager;
    private View clearLayout;
    private TextView fixWidthText;
    private View emptyBaseLayout;
    private View emptyShoppingButton;
    private RecyclerView emptyRecommendRecycler;

    /**
     * Created in initView instead of through buildPresenter, which returns null. Every click and
     * refresh reaches the presenter through this reference.
     */
    private IBrowseGoodsAcPresenter browsePresenter;

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle("浏览记录");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        loadStatusView = findViewById(R.id.load_status_view);
        swipeToLoadLayout = findViewById(R.id.swipe_load_Layout);
        recyclerFootGoods = findViewById(R.id.swipe_target);
        clearLayout = findViewById(R.id.linear_browse_clear);
        fixWidthText = findViewById(R.id.tv_browse_fix_width);
        emptyBaseLayout = findViewById(R.id.linear_browse_empty_base);
        emptyShoppingButton = findViewById(R.id.tv_browse_empty_shopping);
        emptyRecommendRecycler = findViewById(R.id.rec_browse_empty_recommend);

        // Kept in a field so that getLinearLayoutManager hands the presenter the same manager that
        // is attached to the list.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerFootGoods.setLayoutManager(linearLayoutManager);
        // The empty layout shows recommendations two per row.
        emptyRecommendRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        // Created after all the lookups above, so any getter the presenter calls from this point
        // returns a view that has already been found.
        browsePresenter = new BrowseGoodsPresenter(this);
        clearLayout.setOnClickListener(this::onClearClick);
        // Pull-to-refresh reloads page 1 without calling loadStatusView.loading(), unlike the
        // first load and retry.
        swipeToLoadLayout.setOnRefreshListener(() -> browsePresenter.loadData(1));
        loadStatusView.setRetryClickListener(this::onRetryClick);

        // The loading state stays up until hideLoading or onError completes it.
        loadStatusView.loading();
        browsePresenter.loadData(1);
    }

    /**
     * Every click handler here does its own work first and then reports the click to the analytics
     * helper.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClearClick(View view) {
        // The activity changes no view here, so any switch to the empty layout after clearing has
        // to come from the presenter.
        browsePresenter.clearFootGoods();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry puts the status view back into loading before it asks for page 1 again.
        loadStatusView.loading();
        browsePresenter.loadData(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the intent this activity was started with, so the presenter can read its extras.
        return getIntent();
    }

    @Override
    public void hideLoading() {
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable skips the base error handling, but the status view is still completed
        // below, so onError(null) just ends loading.
        if (throwable != null) {
            super.onError(throwable);
        }
        // 推荐商品加载失败不影响浏览记录
        loadStatusView.loadComplete();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerFootGoods() {
        return recyclerFootGoods;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public View getClearLayout() {
        return clearLayout;
    }

    @Override
    public TextView getFixWidthText() {
        return fixWidthText;
    }

    @Override
    public View getEmptyBaseLayout() {
        return emptyBaseLayout;
    }

    @Override
    public View getEmptyShoppingButton() {
        return emptyShoppingButton;
    }

    @Override
    public RecyclerView getEmptyRecommendRecycler() {
        return emptyRecommendRecycler;
    }
}
