/*
 * Shows a header row followed by order-detail cells. Type 1 inflates the header layout and needs
 * no binding. Type 2 fills a cell from the item's OrderDetailBean with its channel, order count
 * and income.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.earnings_sub_details.entity.EarningsSubDetailItem;
import com.lordatix.lib_base.entity.ProxyEarningSubDetailsBean;
import com.lordatix.lib_base.utinity.PriceUtil;

import java.util.List;

public class EarningSubDetailsMultAdapter extends BaseMultiItemQuickAdapter {

    public EarningSubDetailsMultAdapter(List data) {
        super(data);
        // These type numbers must match what EarningsSubDetailItem.getItemType returns, because
        // the adapter picks each row's layout by them.
        addItemType(1, R.layout.layout_sub_order_details_header);
        addItemType(2, R.layout.layout_sub_order_details_cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        EarningsSubDetailItem multiItem = (EarningsSubDetailItem) item;
        bindSubDetail(helper, multiItem);
    }

    protected void bindSubDetail(BaseViewHolder helper, EarningsSubDetailItem item) {
        switch (item.getItemType()) {

            case 1:
                break;
            case 2:

                // getOrderDetail must be non-null for type 2 items.
                ProxyEarningSubDetailsBean.OrderDetailBean bean = item.getOrderDetail();
                //渠道
                helper.setText(R.id.tv_category, bean.getChannel());

                //数量
                helper.setText(R.id.tv_order_num, bean.getOrderNum() + "");

                //收益
                helper.setText(R.id.tv_income, String.format("%1s%2s",
                        mContext.getString(R.string.money_fla), PriceUtil.formatPrice(String.valueOf(bean.getIncome()))));

                break;
        }
    }

}
