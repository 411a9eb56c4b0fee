/*
 * Red-envelope list screen driven by two presenters. WmListPresenter, the screen's base presenter,
 * supplies pages through showList, appendList, showEmpty and onError. A separately held
 * WmDetailPresenter converts a tapped entry into a link that arrives at showActivity. initView
 * wires the top bar, list, load-more, pull-to-refresh and retry, attaches the detail presenter and
 * starts the first refresh; onDestroy detaches it. The first load, pull-to-refresh and retry all
 * call refresh, and reaching the list end calls loadMore.
 */
package com.sybezo.ljxh.a_new2022.page.mt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.mt.adapter.MtListMultiAdapter;
import com.sybezo.ljxh.a_new2022.page.mt.contract.WmDetailAcContract;
import com.sybezo.ljxh.a_new2022.page.mt.contract.WmListAcContract;
import com.sybezo.ljxh.a_new2022.page.mt.entity.MtListItem;
import com.sybezo.ljxh.a_new2022.page.mt.presenter.WmDetailPresenter;
import com.sybezo.ljxh.a_new2022.page.mt.presenter.WmListPresenter;
import com.sybezo.ljxh.a_new2022.util.AuthUtil;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.new_2022.ConvertTbActivity;
import com.lordatix.lib_base.entity.new_2022.bean.CpsMtListBean;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖红包列表（JumpHelper 的 "wm" 跳转打开）：列表来自 WmListPresenter；点击一项时由 WmDetailPresenter
 * 转出该活动的链接（需已登录并完成淘宝授权），再打开淘宝。
 */
public class WmListActivity extends BaseMvpActivity<WmListPresenter> implements WmListAcContract.View, WmDetailAcContract.View {

    private LoadStatusView loadStatusView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private MtListMultiAdapter adapter;
    /**
     * Created with the activity rather than by buildPresenter, so this class attaches it in
     * initView and detaches it in onDestroy by hand.
     */
    private final WmDetailPresenter detailPresenter = new WmDetailPresenter();

    public static Intent newIntent(Context context) {
        return new Intent(context, WmListActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.mt_activity_wm_list;
    }

    @Override
    protected WmListPresenter buildPresenter() {
        return new WmListPresenter();
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        topBar.setTitle("外卖红包");
        loadStatusView = findViewById(R.id.load_status_view);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView = findViewById(R.id.swipe_target);

        detailPresenter.attachView(this);
        // Starts empty. showList replaces the data and appendList adds to it.
        adapter = new MtListMultiAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The load-more listener is bound to recyclerView so the adapter can follow scrolling on
        // that view.
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMore(getApplicationContext()), recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The cast relies on the adapter holding only MtListItem entries. A null item or a
            // null bean is ignored.
            MtListItem item = (MtListItem) adapter.getItem(position);
            if (item != null && item.getBean() != null) {
                openActivity(item.getBean());
            }
        });
        swipeToLoadLayout.setOnRefreshListener(() -> getPresenter().refresh(getApplicationContext()));
        loadStatusView.setRetryClickListener(v -> getPresenter().refresh(getApplicationContext()));
        // The first page loads as soon as the views are wired.
        getPresenter().refresh(getApplicationContext());
    }

    /**
     * 活动转链需要登录和淘宝授权：未登录去登录，未授权去授权
     */
    private void openActivity(CpsMtListBean bean) {
        // The tapped item is not remembered, so after logging in or authorizing the user must tap
        // it again.
        if (!UserInfoManager.getInstance().isLoggedIn(this)) {
            PageNavigator.goLogin(this);
        } else if (!UserInfoManager.getInstance().isAuthorized()) {
            AuthUtil.checkAlibcLogin(this);
        } else {
            detailPresenter.loadActivity(bean.getActivityId(), bean.getItemTitle());
        }
    }

    @Override
    public void showActivity(ConvertTbActivity data) {
        // A null result or an empty link shows a toast instead of opening Taobao.
        if (data != null && !TextUtils.isEmpty(data.getLink())) {
            JumpHelper.openTaobao(this, data.getLink());
        } else {
            ToastUtil.show("转链失败");
        }
    }

    @Override
    public void showList(List<MtListItem> items) {
        // The refresh indicator stops for both empty and non-empty results.
        swipeToLoadLayout.setRefreshing(false);
        if (items.isEmpty()) {
            showEmpty();
            return;
        }
        adapter.setNewData(items);
        // If the first page does not fill the screen, load-more is switched off so that it does
        // not trigger at once.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void showEmpty() {
        // Clearing the adapter data first keeps old rows from showing under the empty state.
        adapter.setNewData(new ArrayList<>());
        loadStatusView.empty();
    }

    @Override
    public void appendList(List<MtListItem> items) {
        if (items.isEmpty()) {
            // An empty page ends load-more. A non-empty page is appended, and load-more is reset
            // for the next page.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(items);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is ignored; loading is shown only through the status view.
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // Stops the refresh spinner so a failed pull does not stay spinning, then shows the error
        // state, whose retry refreshes.
        swipeToLoadLayout.setRefreshing(false);
        loadStatusView.error();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in initView.
        detailPresenter.detachView();
        super.onDestroy();
    }
}
