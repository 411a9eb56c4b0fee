/*
 * Shows the total amount withdrawn and a paged list of withdrawal records for one earnings type,
 * chosen from the int "tab" extra. initView resolves that type, wires up the list adapter and
 * retry, and then load() asks the presenter for the total and the first page. The View callbacks
 * feed the screen: loadSet and loadSetComplete drive the status view, setWithdrawList fills page
 * one, and addWithdrawList and loadMoreEnd handle later pages. Tapping a record opens its detail
 * page by id.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.WithdrawListQuickAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.cashout_record_detail.WithDrawOrderDetailsActivity;
import com.lordatix.lib_base.entity.new_2022.bean.mine.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 收益提现记录：累计提现金额和提现记录列表（分页），点击记录查看详情
 */
public class EarningsWithdrawListActivity extends BaseMvpActivity<EarningsWithdrawListPresenter> implements EarningsWithdrawListContract.View {

    private LoadStatusView loadStatusView;
    private TextView tvWithdrawTotal;
    private WithdrawListQuickAdapter adapter;
    /**
     * 0：淘宝收益（withdrawal_type "1"），1：其他收益（"2"）
     */
    private String withdrawalType;

    /**
     * The tab is the ViewPager position from the withdrawal screen: 1 means other earnings, and
     * any other value means Taobao.
     */
    public static Intent createIntentForTab(Context context, int tab) {
        Intent intent = new Intent(context, EarningsWithdrawListActivity.class);
        intent.putExtra("tab", tab);
        return intent;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_earnings_withdraw_list;
    }

    @Override
    protected EarningsWithdrawListPresenter buildPresenter() {
        return new EarningsWithdrawListPresenter();
    }

    @Override
    protected void initView() {
        // Any tab other than 1, including a missing extra that defaults to 0, maps to "1". For
        // example, tab 1 gives "2", and tab 0 or 5 gives "1".
        withdrawalType = getIntent().getIntExtra("tab", 0) == 1 ? "2" : "1";
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle("提现记录");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        loadStatusView = findViewById(R.id.load_status_view);
        tvWithdrawTotal = findViewById(R.id.tv_withdraw_total);
        RecyclerView recyclerView = findViewById(R.id.recycerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data; setWithdrawList replaces the contents once the first page arrives.
        adapter = new WithdrawListQuickAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Casts the clicked row to ProxyEarningsWithdrawListEntity; its id selects the detail
            // page.
            ProxyEarningsWithdrawListEntity item = (ProxyEarningsWithdrawListEntity) quickAdapter.getItem(position);
            startActivity(WithDrawOrderDetailsActivity.newIntent(this, item.getId()));
        });
        // Load-more is bound to this RecyclerView and asks for the next page of the same type.
        // addWithdrawList or loadMoreEnd has to follow to close the adapter's loading footer.
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreWithdrawList(getApplicationContext(), withdrawalType), recyclerView);
        loadStatusView.setRetryClickListener(this::onRetryClick);
        load();
    }

    private void load() {
        // Retry calls this as well, so it reloads both the total and the first page.
        getPresenter().loadWithdrawTotal(getApplicationContext(), withdrawalType);
        getPresenter().loadWithdrawList(getApplicationContext(), withdrawalType);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        load();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Left empty, because loading feedback for this screen goes through loadSet and
     * loadSetComplete.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setWithdrawTotal(String total) {
        // Puts the currency string resource in front of the value formatted by
        // PriceUtil.formatPrice.
        tvWithdrawTotal.setText(getString(R.string.money_fla) + PriceUtil.formatPrice(total));
    }

    @Override
    public void loadSet() {
        loadStatusView.loading();
    }

    @Override
    public void loadSetComplete() {
        loadStatusView.loadComplete();
    }

    @Override
    public void setWithdrawList(List<ProxyEarningsWithdrawListEntity> list) {
        adapter.setNewData(list);
        // setNewData runs first so no earlier rows remain, and then an empty first page switches
        // the status view to empty.
        if (list.isEmpty()) {
            loadStatusView.empty();
        }
    }

    @Override
    public void addWithdrawList(List<ProxyEarningsWithdrawListEntity> list) {
        adapter.addData(list);
        // loadMoreComplete lets the adapter fire load-more again the next time the user reaches
        // the end.
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // After this the adapter stops asking for more pages.
        adapter.loadMoreEnd();
    }
}
