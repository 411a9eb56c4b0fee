/*
 * Shows the "more similar goods" list and hands nearly all of the work to SameGoodsListPresenter.
 * The presenter is built with this activity and reaches its widgets, launch intent and disposables
 * through the ISameGoodsListActivity getters. The base activity's hooks drive setup: initData
 * creates the presenter, initViews wires the title, back, retry and refresh actions, and lazyLoad
 * starts the first load. Load status changes come back through showLoading, hideLoading, onError
 * and onEmpty.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.sybezo.ljxh.a_new2022.page.list.presenter.ISameGoodsListAcPresenter;
import com.sybezo.ljxh.a_new2022.page.list.presenter.SameGoodsListPresenter;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 更多相似商品
 */
public class SameGoodsListActivity extends BaseActivity implements OnRefreshListener, ISameGoodsListActivity {
    /**
     * Created in initData; every presenter call in this class assumes that has already happened.
     */
    private ISameGoodsListAcPresenter presenter;
    @BindView(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.back_top_num_float_view)
    FloatViewBackTop floatViewBackTop;
    private String title = "Title";


    @Override
    public void initData() {
        presenter = new SameGoodsListPresenter(this);
    }

    @Override
    public void loadData() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // A missing adapter marks the first visit; once the list has an adapter, later lazyLoad
        // calls do not reload.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.init();
            presenter.loadGoods(70002);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Replaces the "Title" default with a fixed caption; nothing is read from the intent here.
        title = "更多相似商品";
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        // Only installs the retry click listener; no request is sent here.
        reTry();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the back button has an action, but every click is reported to Sensors Analytics
        // tracking.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void setPageId() {

    }

    @Override
    public CompositeDisposable getDisposable() {
        return disposables;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public FloatViewBackTop getFloatViewBackTop() {
        return floatViewBackTop;
    }

    /**
     * Returns the intent field inherited from BaseActivity.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, while the first load and retry pass 70002.
        presenter.loadGoods(70001);
    }

    @Override
    public void showLoading(String msg) {
        if (loadStatusView != null) {
            loadStatusView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.success();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failure is shown as the no-network state, whatever the Throwable is.
        if (loadStatusView != null) {
            loadStatusView.noNetwork();
        }
    }

    @Override
    public void onEmpty() {
        if (loadStatusView != null) {
            loadStatusView.empty();
        }
    }

    @Override
    public void reTry() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    presenter.loadGoods(70002);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // Reuses the store goods list layout, so that layout must contain every id bound above.
        return R.layout.new_2022_activity_store_goods_list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
