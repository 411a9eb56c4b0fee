/*
 * Shows one paged list that is either the settlement records or the per-day earnings history,
 * chosen by the boolean settle extra. initView picks the matching adapter and requests page 1, and
 * the adapter's load-more callback asks for page + 1. loadPage sends the request off the main
 * thread and passes the result to showPage, which replaces the rows on page 1, appends on later
 * pages and ends load-more when a page comes back short. The page field holds the last page that
 * loaded successfully and is read by both load-more and onError.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_history;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.EarningHistoryAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.EarningSettleListAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details.EarningsSubDetailsActivity;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：收益历史记录（按日）/ 结算记录，分页加载
 */
public class EarningsHistoryActivity extends BaseMvpActivity<BasePresenter2> {

    /**
     * Rows asked for per request; a page that returns fewer rows than this is treated as the last
     * one.
     */
    private static final int PAGE_SIZE = 20;

    private QMUITopBar topBar;
    private LoadStatusView loadStatusView;
    private RecyclerView recyclerView;

    /**
     * Declared with the raw adapter type so either list adapter fits here; rows are cast back
     * where they are read.
     */
    private BaseQuickAdapter adapter;
    /**
     * true：结算记录；false：收益历史
     */
    private boolean settleList;
    /**
     * Last page that was shown; it changes only in showPage, after a result with code 0.
     */
    private int page = 1;

    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsHistoryActivity.class);
    }

    /**
     * Same screen as newIntent, but with settle set to true, which selects the settlement title,
     * adapter and endpoint.
     */
    public static Intent newSettleIntent(Context context) {
        Intent intent = new Intent(context, EarningsHistoryActivity.class);
        intent.putExtra("settle", true);
        return intent;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_proxy_earnings_history;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        // No presenter: this screen calls the API itself in loadPage.
        return null;
    }

    @Override
    protected void initView() {
        // Read first, because the title, the adapter type and the endpoint all depend on it.
        settleList = getIntent().getBooleanExtra("settle", false);
        topBar = findViewById(R.id.top_bar);
        loadStatusView = findViewById(R.id.load_status_view);
        recyclerView = findViewById(R.id.recycerview);

        topBar.setTitle(settleList ? "结算记录" : "历史收益");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        loadStatusView.setRetryClickListener(this::onRetryClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (settleList) {
            // Settlement rows get no child click handler; only history rows open the per-day
            // detail screen.
            adapter = new EarningSettleListAdapter(null);
        } else {
            adapter = new EarningHistoryAdapter(null);
            adapter.setOnItemChildClickListener(this::onHistoryChildClick);
        }
        recyclerView.setAdapter(adapter);
        // Load-more always asks for one past the last page that loaded; a failed page leaves page
        // unchanged, so the next load-more asks for the same page again.
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1), recyclerView);

        loadStatusView.loading();
        loadPage(1);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        loadStatusView.loading();
        // Retry starts over from page 1, and on success that replaces any rows already shown.
        loadPage(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 某一天的订单明细：全部 "0"、自购 "1"、粉丝 "2"
     */
    private void onHistoryChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ProxyEarningsHistory history = (ProxyEarningsHistory) quickAdapter.getItem(position);
        // A position with no row gives null here, and the tap is ignored.
        if (history == null) {
            return;
        }
        // Any child view other than those two ids maps to "0", the unfiltered list for that date.
        String type = view.getId() == R.id.tv_details_own_pre ? "1" : view.getId() == R.id.tv_details_fans_pre ? "2" : "0";
        startActivity(EarningsSubDetailsActivity.newIntentByDate(this, type, history.getDate()));
    }

    private void loadPage(int pageToLoad) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageToLoad));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        // Both endpoints are mapped to BaseResult so that a single subscriber handles either list.
        Flowable<BaseResult> request = settleList
                ? ExPhpApiHelper.INSTANCE.getEarningSettle(params).map(result -> (BaseResult) result)
                : ExPhpApiHelper.INSTANCE.getEarningHistory(params).map(result -> (BaseResult) result);
        // The request runs on the I/O scheduler and showPage runs on the main thread, where the
        // adapter and the status view are updated.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(result -> showPage(pageToLoad, result), this::onError);
    }

    @SuppressWarnings("unchecked")
    private void showPage(int pageToLoad, BaseResult result) {
        // A non-zero code is a failure: on page 1 the full-screen error state is shown, while on
        // later pages only the current load-more is finished so it can be tried again.
        if (result.getCode() != 0) {
            showToast(result.getMsg());
            if (pageToLoad == 1) {
                loadStatusView.error();
            } else {
                adapter.loadMoreComplete();
            }
            return;
        }
        // Unchecked cast: the data is taken to be a list of the row type that the chosen adapter
        // expects.
        List list = (List) result.getData();
        page = pageToLoad;
        // Page 1 replaces the data rather than appending, so a first load or a retry never
        // duplicates rows; a null or empty first page shows the empty state.
        if (pageToLoad == 1) {
            adapter.setNewData(list);
            if (list == null || list.isEmpty()) {
                loadStatusView.empty();
            } else {
                loadStatusView.loadComplete();
            }
        } else if (list != null) {
            adapter.addData(list);
        }
        // Example with PAGE_SIZE 20: a page of 20 rows leaves load-more open, while a page of 7
        // rows, or a null list, marks the end.
        if (list == null || list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logDebug("EarningsHistoryActivity--loadPage->" + Log.getStackTraceString(throwable));
        super.onError(throwable);
        // Since page advances only on success, page 1 with no rows means the first load failed and
        // the full-screen error is shown; otherwise the existing rows stay and only the load-more
        // attempt is closed.
        if (page == 1 && adapter.getData().isEmpty()) {
            loadStatusView.error();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
