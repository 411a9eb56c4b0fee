/*
 * Hosts four order-list pages, one per status tab, plus a filter popup and a floating button that
 * opens order search. initView creates one OrderListFragment per title, links them to the tab
 * layout and asks the presenter for the platform categories. The chosen platform and time range
 * are kept in platType, startTime and endTime. When the popup reports a choice or the categories
 * arrive, these values go to the fragments through updateParams, so all tabs share one filter.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.dialog.ChoiceOrderCategoryPopwindow;
import com.sybezo.ljxh.a_new2022.page.personal.order.adapter.OrderFragmentAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_list.order_list_frag.OrderListFragment;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_search.OrderSearchActivity;
import com.lordatix.lib_base.entity.OrderCategoryBean;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：按订单状态分页（全部、已付款、已结算、已失效），可按渠道和时间筛选，右下角悬浮按钮找回订单
 */
public class OrderListActivity extends BaseMvpActivity<OrderListAcPresenter> implements OrderListAcContract.View {

    /**
     * 分页的 pageId 即请求的订单状态，0 为全部
     */
    private static final String[] TAB_TITLES = {"全部", "已付款", "已结算", "已失效"};

    /**
     * 找回订单悬浮按钮，列表滑动时由 OrderListFragment 移到一边
     */
    public View imgOrderListQs;

    private TextView tvRemindBanner;
    /**
     * Filled once in initView, in tab order; both the popup callback and showCategories loop over
     * it.
     */
    private final List<OrderListFragment> fragments = new ArrayList<>();
    /**
     * Starts empty so the popup and the position check work before any categories arrive; it is
     * replaced by the presenter's list.
     */
    private ArrayList<OrderCategoryBean> categories = new ArrayList<>();
    /**
     * An empty string means no platform or time limit has been chosen yet.
     */
    private String platType = "";
    private String startTime = "";
    private String endTime = "";

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected OrderListAcPresenter buildPresenter() {
        return new OrderListAcPresenter();
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle("我的订单");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        tvRemindBanner = findViewById(R.id.tv_order_list_remind);
        imgOrderListQs = findViewById(R.id.img_order_list_qs);
        imgOrderListQs.setOnClickListener(this::onSearchOrderClick);
        findViewById(R.id.tv_order_list_filter).setOnClickListener(this::onFilterClick);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            titles.add(TAB_TITLES[i]);
            // For i = 2 the fragment is created with 2, 已结算, 2 and true.
            fragments.add(OrderListFragment.newInstance(i, TAB_TITLES[i], i, true));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, fragments);
        viewPager.setAdapter(adapter);
        // All four pages stay alive off-screen, so each one keeps its list while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // The categories load asynchronously; until they arrive, the filter popup gets the empty
        // initial list.
        getPresenter().requestCategories(getApplicationContext());
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchOrderClick(View view) {
        startActivity(OrderSearchActivity.getStartIntent(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFilterClick(View view) {
        // The popup starts from the current time range and platform, so reopening it shows the
        // last choice.
        ChoiceOrderCategoryPopwindow popwindow = new ChoiceOrderCategoryPopwindow(this, startTime, endTime);
        popwindow.setData(categories, platType);
        popwindow.setOnCallBackListener((position, start, end) -> {
            // A position outside the category list clears the platform filter to "". Example: with
            // three categories, position 1 takes the second category's platType, while -1 or 3
            // gives "".
            platType = position >= 0 && position < categories.size() ? categories.get(position).getPlatType() : "";
            startTime = start;
            endTime = end;
            // Here every fragment gets the new filter, whether or not it has been added yet.
            for (OrderListFragment fragment : fragments) {
                fragment.updateParams(platType, startTime, endTime, categories);
            }
        });
        popwindow.showAsDropDown(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 下拉刷新时提示订单同步有延迟
     */
    public void showRemindBanner() {
        // Only shows the banner; nothing in this class hides it again.
        tvRemindBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategories(ArrayList<OrderCategoryBean> list) {
        // The presenter's list is stored by reference, so the popup and the fragments see this
        // same list.
        categories = list;
        for (OrderListFragment fragment : fragments) {
            // Fragments not yet added are skipped here; the popup callback later updates all of
            // them.
            if (fragment.isAdded()) {
                fragment.updateParams(platType, startTime, endTime, categories);
            }
        }
    }
}
