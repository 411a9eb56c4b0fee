/*
 * Binds one ProxyEarningsSettle per row and shows its settle time and summed amount as given, with
 * no formatting here.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.ProxyEarningsSettle;

import java.util.List;

/**
 * 结算列表Adapter
 */

public class EarningSettleListAdapter extends BaseQuickAdapter {

    public EarningSettleListAdapter(List data) {
        super(R.layout.view_layout_proxy_earnings_settle_rec_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list element must be a ProxyEarningsSettle, or this cast throws
        // ClassCastException.
        ProxyEarningsSettle proxyEarningsSettle = (ProxyEarningsSettle) item;
        bindSettle(helper, proxyEarningsSettle);
    }

    protected void bindSettle(BaseViewHolder helper, ProxyEarningsSettle item) {
        // 日期
        helper.setText(R.id.tv_earning_settle_date, item.getSettleTime());

        // 结算金额
        helper.setText(R.id.tv_earning_settle_sum , item.getSumMoney());
    }

}
