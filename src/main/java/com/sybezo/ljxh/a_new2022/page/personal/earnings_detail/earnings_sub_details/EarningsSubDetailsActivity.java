/*
 * Shows the earnings breakdown for one type over a single day, month or year. parseIntent turns
 * the intent extras into a query date for the request and a display time for the header. initView
 * wires the views and adapter, then loadData asks the presenter for the details. The presenter
 * calls back showDetail on success or onError on failure. showDetail fills in the two totals and
 * rebuilds the list as one header row followed by one row per order detail.
 */
package com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.EarningSubDetailsMultAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details.entity.EarningsSubDetailItem;
import com.lordatix.lib_base.entity.ProxyEarningSubDetailsBean;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_base.utinity.TimeUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益详情的次级详情页面
 */
public class EarningsSubDetailsActivity extends BaseMvpActivity implements EarningsSubDetailsByTypeContract.View {
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.linear_title_base)
    LinearLayout linearTitleBase;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_own_order_num_remind)
    AppCompatTextView tvOwnOrderNumRemind;
    @BindView(R.id.tv_own_order_num)
    AppCompatTextView tvOwnOrderNum;
    @BindView(R.id.tv_own_pre_earning_remind)
    AppCompatTextView tvOwnPreEarningRemind;
    @BindView(R.id.tv_own_pre_earning_tag)
    AppCompatTextView tvOwnPreEarningTag;
    @BindView(R.id.tv_own_pre_earning)
    AppCompatTextView tvOwnPreEarning;
    @BindView(R.id.tv_tab_remind)
    AppCompatTextView tvTabRemind;
    @BindView(R.id.img_tab_remind)
    AppCompatImageView imgTabRemind;
    @BindView(R.id.recycerview)
    RecyclerView recycerview;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Sent as the "type" request parameter; when it is null or empty, loadData makes no request at
     * all.
     */
    private String type;
    /**
     * 1, 2 and 3 pick the current day, month or year from server time; it reads 0 when the extra
     * is absent, which leaves the choice to the date extra.
     */
    private int timeType;
    /**
     * 查询收益数据的时间
     */
    private String queryDate;
    /**
     * 界面展示的时间
     */
    private String displayTime;
    /**
     * 数据传递的日期
     */
    private String intentDate;

    private EarningSubDetailsMultAdapter adapter;

    @Override
    protected int buildLayoutId() {
        return R.layout.ac_earnings_sub_details;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return createPresenter();
    }

    /**
     * 构建意图参数：通过指定需要查询数据的日期
     *
     * @param activity 构建意图的activity
     * @param type     查询类型
     * @param date     需要查询的日期，格式为：“年-月-日”
     * @return 展示具体某一天的意图
     */
    public static Intent newIntentByDate(Context activity, String type, String date) {
        // No "time_type" extra is set here, so parseIntent reads 0 and takes its period from this
        // date string.
        Intent intent = new Intent(activity, EarningsSubDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("date", date);
        return intent;
    }

    /**
     * 构建意图参数：通过查询收益的日期类型
     *
     * @param activity 构建意图的activity
     * @param timeType 查询收益的时间类型
     * @return 跳转到本页面的意图
     */
    public static Intent newIntentByTimeType(Context activity, String type, int timeType) {
        // No "date" extra is set here; a timeType other than 1 to 3 falls through to the date
        // branches, which then see a null date.
        Intent intent = new Intent(activity, EarningsSubDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time_type", timeType);
        return intent;
    }

    /**
     * loadData casts the base presenter to this class, so an override must return this class or a
     * subclass.
     */
    protected EarningsSubDetailsByTypePresenter createPresenter() {
        return new EarningsSubDetailsByTypePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so type, queryDate and displayTime are already set when any
        // base-class setup reads them.
        parseIntent(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        //设置标题
        topBar.setTitle("收益详情");
        // The view first shows loading and switches to empty when no query date could be derived;
        // loadData below still runs either way.
        loadStatusView.loading();
        if (queryDate == null) {
            loadStatusView.empty();
        }
        //时间这里需要设置一下
        tvTime.setText(displayTime);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        loadStatusView.setRetryClickListener(this::onRetryClicked);
        recycerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data; showDetail replaces the whole list through setNewData on each
        // successful load.
        adapter = new EarningSubDetailsMultAdapter(null);
        recycerview.setAdapter(adapter);
        loadData();
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRetryClicked(View v) {
        // Reuses the current type and queryDate, so a retry repeats the same request.
        loadData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadData() {
        //添加一层兜底，防止type为空
        if (TextUtils.isEmpty(type)) {
            return;
        }
        ((EarningsSubDetailsByTypePresenter) getPresenter()).loadDetails(this, type, queryDate);
    }

    /**
     * 解析意图传递的参数
     *
     * @param intent 用于解析参数
     */
    private void parseIntent(Intent intent) {
        //认真解析意图传递过来的属性
        type = intent.getStringExtra("type");
        timeType = intent.getIntExtra("time_type", 0);
        intentDate = intent.getStringExtra("date");
        // Converts server seconds to milliseconds for the TimeUtil formatters; the 1000L keeps the
        // product in long arithmetic, e.g. 1_700_000_000 s becomes 1_700_000_000_000 ms.
        final long currentTime = ServerTimeUtil.getServerTimeSeconds() * 1000L;
        if (timeType == 1) {
            queryDate = TimeUtil.formatDayQuery(currentTime);
            displayTime = TimeUtil.formatDayDisplay(currentTime);
        } else if (timeType == 2) {
            queryDate = TimeUtil.formatMonthQuery(currentTime);
            displayTime = TimeUtil.formatMonthDisplay(currentTime);
        } else if (timeType == 3) {
            queryDate = TimeUtil.formatYearQuery(currentTime);
            displayTime = TimeUtil.formatYearDisplay(currentTime);
        } else if (!TextUtils.isEmpty(intentDate) && intentDate.contains("年")) {
            displayTime = intentDate;
            queryDate = intentDate;
            queryDate = queryDate.replace("年", "-");
            queryDate = queryDate.replace("月", "-");
            queryDate = queryDate.replace("日", "");
        } else if (!TextUtils.isEmpty(intentDate) && intentDate.contains("-") && intentDate.split("-").length > 0) {
            // A dashed date is already in query form, so the same string serves for both the
            // display and the request.
            displayTime = intentDate;
            queryDate = intentDate;
        } else {
            // With neither a time type nor a usable date, queryDate stays null and initView shows
            // the empty state. loadData still sends the request as long as type is set.
        }
    }

    @Override
    public void showDetail(ProxyEarningSubDetailsBean proxyEarningSubDetailsBean) {
        loadStatusView.loadComplete();
        // The income is turned into a string by concatenation before PriceUtil formats it for
        // display.
        tvOwnOrderNum.setText(String.valueOf(proxyEarningSubDetailsBean.getOrderAllNum()));
        tvOwnPreEarning.setText(PriceUtil.formatPrice(proxyEarningSubDetailsBean.getOrderAllIncome() + ""));
        List<ProxyEarningSubDetailsBean.OrderDetailBean> orderDetailBeans = proxyEarningSubDetailsBean.getOrderDetail();
        // A null detail list leaves whatever the adapter showed before; an empty list still
        // produces the header row alone.
        if (orderDetailBeans != null) {
            //组装数据到列表成员中
            List<EarningsSubDetailItem> data = new ArrayList<>();
            //设置表头的信息
            final EarningsSubDetailItem headItem = new EarningsSubDetailItem();
            // The adapter gets item type 1 for the header row and item type 2 for each order row,
            // which carries its detail bean.
            headItem.setItemType(1);
            data.add(headItem);
            for (ProxyEarningSubDetailsBean.OrderDetailBean bean : orderDetailBeans) {
                final EarningsSubDetailItem item = new EarningsSubDetailItem();
                item.setItemType(2);
                item.setOrderDetail(bean);
                data.add(item);
            }
            adapter.setNewData(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        // After the base handling, the error view's retry button calls loadData again.
        super.onError(e);
        loadStatusView.error();
    }
}
