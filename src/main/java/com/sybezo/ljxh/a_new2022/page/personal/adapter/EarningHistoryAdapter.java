/*
 * Binds one ProxyEarningsHistory per row: a date, then three pairs of order count and predicted
 * income for all orders, own purchases and invited fans. Each count goes through
 * PriceUtil.formatNum and each income through PriceUtil.formatPrice. The three detail labels are
 * registered for child clicks, so the host tells them apart by view id.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.utinity.PriceUtil;

import java.util.List;

/**
 * 收益历史Adapter
 */

public class EarningHistoryAdapter extends BaseQuickAdapter {

    public EarningHistoryAdapter(List data) {
        super(R.layout.view_layout_proxy_earnings_history_rec_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list element must be a ProxyEarningsHistory, or this cast throws
        // ClassCastException.
        ProxyEarningsHistory earningHistoryEntity = (ProxyEarningsHistory) item;
        bindHistory(helper, earningHistoryEntity);
    }

    protected void bindHistory(BaseViewHolder helper, ProxyEarningsHistory item) {

        // 日期
        helper.setText(
                R.id.tv_earning_history_date, item.getDate()
        );

        // 全部订单数量
        helper.setText(
                R.id.tv_order_num, PriceUtil.formatNum(item.getAllOrderNum())
        );

        // 全部订单预估收益
        helper.setText(
                R.id.tv_pre_earning, PriceUtil.formatPrice(item.getAllPayPredictIncome())
        );

        // 自购订单数量
        helper.setText(
                R.id.tv_own_order_num, PriceUtil.formatNum(item.getOwnOrderNum())
        );

        // 自购订单预估收益
        helper.setText(
                R.id.tv_own_pre_earning, PriceUtil.formatPrice(item.getOwnPayPredictIncome())
        );

        // 邀请订单数量
        helper.setText(
                R.id.tv_fans_order_num, PriceUtil.formatNum(item.getFanSOrderNum())
        );

        // 邀请订单预估收益
        helper.setText(
                R.id.tv_fans_pre_earning, PriceUtil.formatPrice(item.getFansPayPredictIncome())
        );

        // 预估收益详情点击
        helper.addOnClickListener(R.id.tv_details_pre);

        // 自购订单预估收益详情点击
        helper.addOnClickListener(R.id.tv_details_own_pre);

        // 邀请订单预估收益详情点击
        helper.addOnClickListener(R.id.tv_details_fans_pre);
    }
}
