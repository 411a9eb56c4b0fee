/*
 * Draws each row of the order list from an OrderItemEntity. The only registered layout is for
 * TYPE_ORDER rows. convert hands every row to bindOrder. bindOrder looks up the platform icon in
 * the categories set through setCategories, then fills status, earnings, order number, image,
 * times, title and amounts from the row's OrderList. The copy button is registered as a child
 * click, so taps reach the adapter's child-click listener.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.order.entity.OrderItemEntity;
import com.lordatix.lib_base.entity.OrderCategoryBean;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的订单列表 adapter
 */
public class OrderListMultiAdapter extends BaseMultiItemQuickAdapter<OrderItemEntity, BaseViewHolder> {

    private final boolean proxyMode;
    /**
     * Platform entries matched by platType to pick a row's icon; while this is null every row
     * hides its icon.
     */
    private ArrayList<OrderCategoryBean> categories;

    public OrderListMultiAdapter(List<OrderItemEntity> data, boolean proxyMode) {
        super(data);
        this.proxyMode = proxyMode;
        // Only TYPE_ORDER is mapped to a layout, so rows must carry that item type to be drawn.
        addItemType(OrderItemEntity.TYPE_ORDER, R.layout.view_layout_proxy_order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemEntity item) {
        // Every row goes to bindOrder, which itself draws only TYPE_ORDER rows.
        bindOrder(helper, item);
    }

    public void setCategories(ArrayList<OrderCategoryBean> categories) {
        this.categories = categories;
    }

    protected void bindOrder(BaseViewHolder helper, OrderItemEntity item) {
        AppCompatImageView img_platform = helper.getView(R.id.img_platform);
        if (item.getItemType() == OrderItemEntity.TYPE_ORDER) {
            OrderList orderListBean = item.getOrderList();
            // A null OrderList gives no platType, so the platform icon is hidden.
            String platType = orderListBean != null ? orderListBean.getPlatType() : null;

            // The icon is looked up only when the row has a platType and categories have been set;
            // otherwise the icon is hidden.
            if (!TextUtils.isEmpty(platType) &&  categories!=null) {
                OrderCategoryBean categoryBean = null;
                for (OrderCategoryBean c : categories) {
                    // The first category with an equal platType wins. Each category's platType
                    // must be non-null, because equals is called on it.
                    if (c.getPlatType().equals(platType)) {
                        categoryBean = c;
                        break;
                    }
                }
                if (categoryBean != null) {
                    img_platform.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(categoryBean.getPic()).into(img_platform);
                }
            } else {
                img_platform.setVisibility(View.GONE);
            }


            // Without an OrderList the status, earnings and detail views are left unset.
            if (orderListBean != null) {
                //结算标题
                helper.setVisible(R.id.tv_order_status, true);
                helper.setVisible(R.id.linear_order_settle_title_base, true);
                //支付明细
                helper.setGone(R.id.linear_order_price_pay_base, false);
                //代理佣金明细
                helper.setVisible(R.id.linear_order_proxy_earnings_base, true);
                //结算金额
                String ownAmount = orderListBean.getOwnAmount();
                //订单状态
                int orderStatus = orderListBean.getOrderStatus();
                //结算状态
                int settleStatus = orderListBean.getSettleStatus();
                //状态文字
                String statusStr = "";
                // Status 1 shows estimated earnings in orange, 2 shows settled earnings in red,
                // and 3 shows an invalid reason in grey with the earnings cleared. Any other value
                // leaves the status text empty and does not change the earnings text.
                switch (orderStatus) {
                    case 1:
                        statusStr = "已付款";
                        helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_FF7F00));
                        //结算金额
                        helper.setText(R.id.tv_order_earnings, "预估收益：" + ownAmount);
                        break;
                    case 2:
                        //结算金额
                        helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_FE3738));
                        helper.setText(R.id.tv_order_earnings, "结算收益：" + ownAmount);
                        statusStr = "已结算";
                        // Settle status 1 overwrites the settled text. For example, orderStatus 2
                        // with settleStatus 1 and ownAmount "3.20" ends as "已到账" and "到账收益：3.20".
                        if (settleStatus == 1) {
                            helper.setText(R.id.tv_order_earnings, "到账收益：" + ownAmount);
                            statusStr = "已到账";
                        }
                        break;

                    case 3://订单失效
                        int orderSourceStatus = orderListBean.getOrderSourceStatus();
                        // Only platType "2" has a detailed reason for the invalid state. For
                        // example, orderSourceStatus 3 gives "无效-取消", and an unlisted value such
                        // as 5 falls back to "已失效" as on other platforms.
                        if ("2".equals(orderListBean.getPlatType())) {
                            if (orderSourceStatus == 2) {
                                statusStr = "无效-拆单";
                            } else if (orderSourceStatus == 3) {//取消
                                statusStr = "无效-取消";
                            } else if (orderSourceStatus == 6) {//赠品
                                statusStr = "无效-赠品";
                            } else if (orderSourceStatus == 8) {
                                statusStr = "无效-企业订单";
                            } else {
                                statusStr = "已失效";
                            }
                        } else {
                            statusStr = "已失效";
                        }
                        helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.color_888888));
                        //结算金额
                        helper.setText(R.id.tv_order_earnings, "");
                        break;
                }
                helper.setText(R.id.tv_order_status, statusStr);
                //订单号
                helper.setText(R.id.tv_order_num, "订单号：" + orderListBean.getOrderNo());
                //订单号复制
                helper.addOnClickListener(R.id.tv_order_copy);
                //商品图片
                SuperDraweeView imageView = helper.getView(R.id.img_order_goods_pic);
                ImageLoader.getInstance(mContext).loadImage(orderListBean.getItemImage(), imageView, 5.0F);
                //创建时间
                String createTime = orderListBean.getOrderCreateTime();
                // An empty or null create time is shown as "--"; the settle time below does the
                // same.
                helper.setText(R.id.tv_order_create_time, TextUtils.isEmpty(createTime) ? "--" : createTime);
                //结算时间
                String settleTime = orderListBean.getOrderSettleTime();
                helper.setText(R.id.tv_order_settlement_time, TextUtils.isEmpty(settleTime) ? "--" : settleTime);
                //商品名称
                helper.setText(R.id.tv_order_goods_name, orderListBean.getItemTitle());
                //商品实际支付
                String price = TextUtils.isEmpty(orderListBean.getOrderAmount()) ? "0.00" : orderListBean.getOrderAmount();
                // A missing order amount is shown as "0.00", and the same value fills both the
                // paid and the settled price views.
                helper.setText(R.id.tv_order_goods_price1, price);
                //商品结算
                helper.setText(R.id.tv_order_goods_price, price);
            }
        }
    }
}
