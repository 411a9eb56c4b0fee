/*
 * Shows the user's messages as a paged list. initView sets up the top bar and a vertical
 * RecyclerView backed by MsgListAdapter, turns off pull-to-refresh and asks the presenter for the
 * first page. Scrolling near the end asks the presenter for the next page. The presenter reports
 * back through showLoading, hideLoading and onError, which drive the LoadStatusView; showMessages,
 * which fills the list or shows the empty state; and appendMessages, which adds a page or ends
 * paging. Tapping a row opens MsgDetailActivity for that message, and the @BindView fields are
 * filled by MsgListActivity_ViewBinding.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.msg.detail.MsgDetailActivity;
import com.lordatix.lib_base.entity.new_2022.bean.MsgListBean;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 消息列表
 */
public class MsgListActivity extends BaseMvpActivity implements MsgListContract.View {
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    BetterRecyclerView recyclerView;

    private MsgListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected boolean fitSystemBar() {
        return super.fitSystemBar();
    }

    @Override
    protected boolean needStatusBarPadding() {
        return super.needStatusBarPadding();
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        // initView casts getPresenter() to MsgListPresenter, so whatever this returns must be a
        // MsgListPresenter; createPresenter's return type keeps that true for overrides.
        return createPresenter();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MsgListActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.new_2022_activity_personal_message;
    }

    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClicked(view);
        });
        topBar.setTitle("消息");

        // Passing null starts the adapter with no rows; the first rows come only from
        // showMessages.
        adapter = new MsgListAdapter(null);

        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Each load-more request fetches whatever page the presenter's counter holds, which moves
        // forward only after a successful response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((MsgListPresenter) getPresenter()).loadNextPage(getApplicationContext());
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the activity's adapter field, not the callback's adapter
                // parameter; getItem can return null for a position outside the data, so nothing
                // opens then.
                MsgListBean bean = MsgListActivity.this.adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(MsgListActivity.this, MsgDetailActivity.class);
                    // Only the message id travels to the detail screen, under the extra key
                    // "intent_param".
                    intent.putExtra("intent_param", bean.getId());
                    startActivity(intent);
                }
            }
        });

        // With refresh turned off, the first page loads once here, and setRefreshing(false) in
        // showMessages only resets the layout's state.
        swipeToLoadLayout.setRefreshEnabled(false);
        ((MsgListPresenter) getPresenter()).loadFirstPage(getApplicationContext());
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        // The screen finishes first, then the click is reported to the Sensors Data tracker.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showLoading(String s) {
        // These null checks cover callbacks that arrive after unbind has cleared the view fields.
        if (loadStatusView != null) {
            loadStatusView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.loadComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.error();
        }
    }

    @Override
    public void showMessages(List<MsgListBean> data) {
        swipeToLoadLayout.setRefreshing(false);
        // The presenter passes null both for a non-zero result code and for a stream error, so any
        // failed first load shows the empty state. The rows already in the adapter stay as they
        // were.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
            adapter.loadMoreComplete();
        } else {
            loadStatusView.empty();
        }
    }

    @Override
    public void appendMessages(List<MsgListBean> data) {
        // A null or empty page calls loadMoreEnd, which ends paging. The presenter passes null
        // after a failure too, so one failed page also stops further load-more requests.
        if (data != null && data.size() > 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
