/*
 * Draws order search results as two kinds of rows: an order detail row and a claim-button row.
 * Each row picks its layout from its OrderSearchItemEntity item type, and convert sends every row
 * to bindItem, which switches on that type. The claim button is registered as a child click only
 * while the row is not yet claimed. Clicks are therefore handled outside this adapter, through the
 * child-click listener.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.adapter;

import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.order.entity.OrderSearchItemEntity;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.List;

public class OrderSearchListMultiAdapter extends BaseMultiItemQuickAdapter<OrderSearchItemEntity, BaseViewHolder> {
    public OrderSearchListMultiAdapter(List data) {
        super(data);
        // The two item types map to separate layouts; a row whose type is neither of these has no
        // layout registered here.
        addItemType(OrderSearchItemEntity.ITEM_TYPE_RESULT, R.layout.view_layout_proxy_order_search_result_item);
        addItemType(OrderSearchItemEntity.ITEM_TYPE_CLAIM, R.layout.view_layout_proxy_order_search_result_item_claim);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchItemEntity item) {
        bindItem(helper, item);
    }

    /**
     * 绘制项目
     *
     * @param helper
     * @param item
     */
    protected void bindItem(BaseViewHolder helper, OrderSearchItemEntity item) {
        // Each case reads only the views of its own layout, so the item type must match the layout
        // chosen for it.
        int type = item.getItemType();
        switch (type) {
            case OrderSearchItemEntity.ITEM_TYPE_RESULT:
                OrderSearchList orderSearchList = item.getOrderSearchList();
                // A result row without an OrderSearchList leaves its views unset.
                if (orderSearchList != null) {
                    //订单号
                    helper.setText(R.id.tv_order_search_order_no, "订单号：" + orderSearchList.getTradeId());
                    //认领状态
                    int claim = orderSearchList.getClaim();
                    // Claim 0 shows as claimable in red and 1 as not claimable in grey; any other
                    // value leaves the text and color unchanged.
                    if (claim == 0) {
                        helper.setText(R.id.tv_order_search_order_status, "可认领");
                        helper.setTextColor(R.id.tv_order_search_order_status,
                                mContext.getResources().getColor(R.color.color_FE3738));
                    } else if (claim == 1) {
                        helper.setText(R.id.tv_order_search_order_status, "不可认领");
                        helper.setTextColor(R.id.tv_order_search_order_status,
                                mContext.getResources().getColor(R.color.color_888888));
                    }
                    //商品图片
                    SuperDraweeView img_order_search_goods_pic = helper.getView(R.id.img_order_search_goods_pic);
                    // The price line is the money_fla string resource followed by the raw total
                    // price.
                    ImageLoader.getInstance(mContext).loadImage(orderSearchList.getItemImg(), img_order_search_goods_pic, 5f);
                    //商品名称
                    helper.setText(R.id.tv_order_search_goods_title, orderSearchList.getItemTitle());
                    //商品支付总金额
                    helper.setText(R.id.tv_order_search_order_price,
                            mContext.getResources().getString(R.string.money_fla) + orderSearchList.getAlipayTotalPrice());
                    //订单类型
                    helper.setText(R.id.tv_order_search_order_type, orderSearchList.getOrderType());
                }
                break;

            case OrderSearchItemEntity.ITEM_TYPE_CLAIM:
                //提醒
                if (item.isRemind()) {
                    // Only turns the reminder on; a row without remind does not hide it here.
                    helper.setVisible(R.id.tv_order_search_result_remind, true);
                }
                //认领按钮
                AppCompatTextView tv_order_claim = helper.getView(R.id.tv_order_claim);
                // An unclaimed order gets the active background and a child click listener. A
                // claimed one gets the disabled background and is not clickable, and no listener
                // is added for it.
                if (!item.isClaimed()) {
                    tv_order_claim.setBackgroundResource(R.drawable.view_btn_login_selector);
                    tv_order_claim.setClickable(true);
                    helper.addOnClickListener(R.id.tv_order_claim);//添加点击事件
                } else {//已认领
                    tv_order_claim.setBackgroundResource(R.drawable.view_shape_login_btn_unenable);
                    tv_order_claim.setClickable(false);
                }
                break;
        }
    }
}
