/*
 * Shows one withdrawal order's details: amount, time, order and settlement codes, status and
 * amounts. The order id comes from the launching Intent, and the presenter fetches the record and
 * calls back into showDetail or onError. LoadStatusView shows loading until data arrives, and
 * shows an error state whose retry button repeats the request.
 */
package com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout_record.cashout_record_detail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.WithDrawOrderDetailsBean;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 收益提现订单详情
 */
public class WithDrawOrderDetailsActivity extends BaseMvpActivity implements WithDrawOrderDetailsContract.View {

    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_order_num)
    AppCompatTextView tvOrderNum;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.tv_order_settlement_num)
    AppCompatTextView tvOrderSettlementNum;
    @BindView(R.id.tv_order_account_ammount)
    AppCompatTextView tvOrderAccountAmmount;
    @BindView(R.id.tv_service_ammount)
    AppCompatTextView tvServiceAmmount;
    @BindView(R.id.tv_remark)
    AppCompatTextView tvRemark;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Read from the Intent extras in initView; it stays null if the extra is absent.
     */
    private String orderId;

    /**
     * Callers should build the launch Intent here so the id is stored under the key that
     * readIntentExtras reads.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, WithDrawOrderDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    public static String EXTRA_ORDER_ID = "orderId";

    @Override
    protected BasePresenter2 buildPresenter() {
        return createPresenter();
    }

    /**
     * Kept apart from buildPresenter so that loadDetail can cast getPresenter() to this concrete
     * type.
     */
    protected WithDrawOrderDetailsPresenter createPresenter() {
        return new WithDrawOrderDetailsPresenter();
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_withdraw_order_details;
    }

    @Override
    protected void initView() {
        // Must come before loadDetail, which silently skips the request while orderId is empty.
        readIntentExtras(getIntent());
        topBar.setTitle("提现记录详情");
        loadStatusView.loading();
        topBar.addLeftBackImageButton().setOnClickListener(v->onBackClick(v));
        loadStatusView.setRetryClickListener(v->onRetryClick(v));
        loadDetail();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        loadDetail();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        }
    }

    private void loadDetail() {
        // With an empty id no request is sent, so the screen stays in its loading state.
        if (!TextUtils.isEmpty(orderId)) {
            ((WithDrawOrderDetailsPresenter) getPresenter()).loadDetail(this, orderId);
        }
    }

    @Override
    public void showDetail(WithDrawOrderDetailsBean bean) {
        tvTime.setText(bean.getCreateTime());
        // An empty code leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(bean.getOrderRandomCode())) {
            tvOrderNum.setText(bean.getOrderRandomCode());
        }
        String status = bean.getStatus();
        // Status strings map to labels: "1" and "4" show withdrawing, "2" success, "3" failure and
        // "5" returned. Only "3" and "5" fill the remark with the fail reason. Any other value
        // leaves the status text unchanged.
        if (!TextUtils.isEmpty(status) && TextUtils.equals(status,"1")) {
            tvStatus.setText("提现中");
        }
        if (!TextUtils.isEmpty(status) && TextUtils.equals(status,"4")) {
            tvStatus.setText("提现中");
        } else if (!TextUtils.isEmpty(status) && TextUtils.equals(status,"2")) {
            tvStatus.setText("提现成功");
        } else if (!TextUtils.isEmpty(status) && TextUtils.equals(status,"3")) {
            tvStatus.setText("提现失败");
            tvRemark.setText(bean.getFailReason());
        } else if (!TextUtils.isEmpty(status) && TextUtils.equals(status,"5")) {
            tvStatus.setText("已回退");
            tvRemark.setText(bean.getFailReason());
        }

        if (!TextUtils.isEmpty(bean.getSettlementCode())) {
            tvOrderSettlementNum.setText(bean.getSettlementCode());
        }

        tvOrderAccountAmmount.setText(bean.getRealAmount());
        tvServiceAmmount.setText(bean.getServiceAmount());
        tvPrice.setText(bean.getAmount());
        // Called only after every field is set, so the content is never revealed half-filled.
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // Switches to the error state, whose retry listener calls loadDetail again.
        loadStatusView.error();
    }

}
