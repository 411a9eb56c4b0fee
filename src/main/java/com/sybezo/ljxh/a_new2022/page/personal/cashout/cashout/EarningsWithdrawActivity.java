/*
 * Hosts the two earnings withdrawal pages in a ViewPager with tabs, and opens the withdrawal
 * records for whichever page is showing. The position of the current page goes to
 * EarningsWithdrawListActivity as an int, and that activity turns 0 into withdrawal type "1" and 1
 * into "2".
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.EarningsWithdrawListActivity;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 收益提现：淘宝收益、其他收益两个分页，右上角查看当前分页的提现记录
 */
public class EarningsWithdrawActivity extends BaseMvpActivity {

    /**
     * The order must match the fragments array in initView, because getPageTitle and getItem index
     * both by the same position: index 0 is the Taobao page and index 1 the other page.
     */
    private static final String[] TAB_TITLES = {"淘宝收益", "其他收益"};

    private ViewPager viewPager;

    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsWithdrawActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_earnings_withdraw;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle("提现");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_withdraw_record).setOnClickListener(this::onRecordClick);

        viewPager = findViewById(R.id.view_pager);
        // Both fragments are created once here, and the adapter returns these same instances.
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position.
        final Fragment[] fragments = {TaoEarningsWithDrawFragment.newInstance(), OtherEarningsWithDrawFragment.newInstance()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRecordClick(View view) {
        // Through createIntentForTab, current item 0 opens the Taobao records and 1 opens the
        // others.
        startActivity(EarningsWithdrawListActivity.createIntentForTab(this, viewPager.getCurrentItem()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
