/*
 * Shows the agent's earnings summary above a three-page pager of per-period detail lists. initView
 * builds one EarningsDetailByTypeFragment per tab title, wires them into the ViewPager and the
 * custom tab bar, then asks the presenter for the summary. The presenter reports back through
 * showLoading, hideLoading, onError and showEarningsDetail, which drive the load-status view and
 * the four amount fields. The retry button repeats the same summary request. Two package-visible
 * handlers open an explanation dialog and the settlement history screen.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.dialog.TextRemindDialog;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_detail_child_fragment.EarningsDetailByTypeFragment;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_history.EarningsHistoryActivity;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_view.HackyViewPager;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;
import com.lordatix.lib_view.tablayout.IndicatorBean;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：代理收益明细页面：收益总览 + 按时间分类（今日、昨日、本月）的收益明细
 */
public class EarningsDetailActivity extends BaseMvpActivity<EarningsDetailPresenter> implements EarningsDetailsContract.View {

    /**
     * These views are not assigned in this class; they must be set before initView runs, because
     * it dereferences the top bar, status view, tab bar and pager right away.
     */
    QMUITopBar topBar;
    LoadStatusView loadStatusView;
    AppCompatTextView tvProxyDetailsSum;
    AppCompatTextView tvProxyDetailsThisMonth;
    AppCompatTextView tvProxyDetailsLastMonth;
    AppCompatTextView tvNoConfirmIncome;
    CustomTabLayout tabEarningsDetails;
    HackyViewPager vpEarningsType;

    /**
     * 分类页的 id 即请求的 type：1 今日，2 昨日，3 本月
     */
    private static final String[] TAB_TITLES = {"今日", "昨日", "本月"};

    /**
     * Plain launch intent with no extras; the page loads its data on its own in initView.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EarningsDetailActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_proxy_earnings_detail;
    }

    @Override
    protected EarningsDetailPresenter buildPresenter() {
        return new EarningsDetailPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("收益明细");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        loadStatusView.setRetryClickListener(this::onRetryClick);

        final List<Fragment> fragments = new ArrayList<>();
        List<IndicatorBean> indicators = new ArrayList<>();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // For i = 2 the fragment is built with 3, 本月, 2 and the same tag string that the other
            // two pages get.
            fragments.add(EarningsDetailByTypeFragment.newInstance(i + 1, TAB_TITLES[i], i, "earnings_detail"));
            IndicatorBean indicator = new IndicatorBean();
            indicator.setTitle(TAB_TITLES[i]);
            indicators.add(indicator);
        }
        // The adapter hands out the instances stored in fragments instead of creating new ones, so
        // its count and titles stay in step with TAB_TITLES.
        vpEarningsType.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        // With the limit equal to the page count (3), every period page stays alive once created,
        // so switching tabs does not destroy and rebuild a page.
        vpEarningsType.setOffscreenPageLimit(fragments.size());
        // The indicators were added in the same order as the pages, so tab i selects page i.
        tabEarningsDetails.setViewPager(vpEarningsType, indicators);

        // The summary request starts only after the pager is set up; its figures arrive later in
        // showEarningsDetail.
        getPresenter().loadEarningsDetail(getApplicationContext());
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry repeats only the summary request; the tab pages are left as they are.
        getPresenter().loadEarningsDetail(getApplicationContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 分类说明
     */
    void onTabRemindClick() {
        // The dialog's close button only dismisses it; nothing else happens on close.
        TextRemindDialog.Builder builder = new TextRemindDialog.Builder(this);
        builder.setTitle("收益说明");
        builder.setContent("预估收益：所选时间内创建的订单预计可得的收益，确认收货后次月25日结算到余额。\n"
                + "未结算收益：已创建、尚未结算的订单的预估收益。");
        builder.setCloseListener((DialogInterface dialog, int which) -> dialog.dismiss());
        builder.build().show();
    }

    /**
     * 查看结算记录
     */
    void onGoSettleList() {
        // Uses the intent that sets the settle flag, so the history screen opens in settlement
        // mode with its settlement title and adapter.
        startActivity(EarningsHistoryActivity.newSettleIntent(this));
    }

    @Override
    public void showLoading(String msg) {
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // The base handler runs first, then the status view switches to its error state, from
        // which onRetryClick can reload.
        super.onError(throwable);
        loadStatusView.error();
    }

    @Override
    public void showEarningsDetail(ProxyEarningsDetail proxyEarningsDetail) {
        // Every amount goes through PriceUtil.formatPrice; the first field shows the settled
        // total, not a sum of the other three values.
        tvProxyDetailsSum.setText(PriceUtil.formatPrice(proxyEarningsDetail.getTotalSettled()));
        tvProxyDetailsThisMonth.setText(PriceUtil.formatPrice(proxyEarningsDetail.getThisMonth()));
        tvProxyDetailsLastMonth.setText(PriceUtil.formatPrice(proxyEarningsDetail.getLastMonth()));
        tvNoConfirmIncome.setText(PriceUtil.formatPrice(proxyEarningsDetail.getNoConfirmIncome()));
    }
}
