/*
 * Feeds a RecyclerView from a list of StoreGoodsBean rows. Each bean's own type becomes a store
 * info card or a linear goods card, and one load-more footer follows the last row; an empty list
 * shows a single empty-state cell instead. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder from the bean at
 * the same index. The list reference, footerStatus and the click listener are shared state changed
 * from outside through setGoodsList, appendGoods, setFooterStatus and setOnItemClickListener; the
 * data-changing setters also issue a matching notify call.
 */
package com.sybezo.ljxh.a_new2022.page.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.EmptyNormalVH;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.adapter.holder.ModuleEmptyPlaceVH;
import com.sybezo.ljxh.a_new2022.page.list.adapter.vh.ModuleStoreInfoVH;
import com.sybezo.ljxh.a_new2022.page.list.obj.StoreGoodsBean;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListLinearVH;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Describe：底部列表商品展示 Adapter - Rec
 */

public class RecStoreGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context appContext;

    public static final int SPAN_COUNT = 4;// 布局管理器 Span 数量

    private final static int TYPE_FOOTER = -2;// 底部加载更多
    private final static int TYPE_EMPTY = -3;// 空数据

    /**
     * Footer state handed unchanged to FooterViewHolder.showState on each footer bind; it starts
     * at 5 and only setFooterStatus changes it.
     */
    private int footerStatus = 5;

    /**
     * Nothing in this class changes it from 0, so adapter positions and list indexes currently
     * coincide, yet every index conversion still subtracts it.
     */
    private int headerCount = 0;// ITEM头部起始数量
    private int footerCount = 0;// ITEM底部顶部起始数量

    /**
     * Held by reference, not copied, so appendGoods adds to the very list the caller passed in.
     */
    private List<StoreGoodsBean> goodsList;

    public RecStoreGoodsListAdapter() {
    }

    public RecStoreGoodsListAdapter(Activity activity, List<StoreGoodsBean> goodsList) {
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * With n items, positions 0 to n-1 return each bean's own getType() and position n returns
     * TYPE_FOOTER, because n + 1 equals 0 + n + 1. For n = 3 that gives bean types at 0 to 2 and
     * the footer at 3, matching getItemCount() of 4. With an empty list getItemCount() is 1 and
     * that single position returns TYPE_EMPTY, so no footer appears.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        // Footer 根据 footerCount 对应显示
        // 设置显示一个 Footer
        footerCount = 1;
        if (goodsList.size() > 0) {
            if (position >= headerCount &&
                    position < goodsList.size()) {
                type = goodsList.get(position - headerCount).getType();
            } else if (position + footerCount == headerCount + goodsList.size() + 1) {
                type = TYPE_FOOTER;
            } else {
                type = position;
            }
        } else {
            type = TYPE_EMPTY;
        }
        return type;
    }

    /**
     * MODULE_STORE and MODULE_GOODS get their own cards and the two negative adapter types get the
     * empty and footer cells. Any other value falls through to a placeholder holder, so an unknown
     * bean type still yields a view instead of failing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder createHolder;
        View view = null;

        if (viewType == StoreGoodsBean.MODULE_STORE) {// 店铺信息卡

            view = View.inflate(parent.getContext(), R.layout.layout_goods_store_top_goods_store, null);

            createHolder = new ModuleStoreInfoVH(view, activity);

        } else if (viewType == StoreGoodsBean.MODULE_GOODS) {// 普通商品卡

            view = View.inflate(parent.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_linear, null);

            createHolder = new OpenApiGoodsListLinearVH(view, activity, true);

        } else if (viewType == TYPE_EMPTY) {

            view = View.inflate(parent.getContext(), R.layout.layout_status_empty_goods_list_rec, null);

            createHolder = new EmptyNormalVH(view, activity);

        } else if (viewType == TYPE_FOOTER) {

            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);

            createHolder = new FooterViewHolder(view, activity);

        } else {

            view = View.inflate(parent.getContext(), R.layout.layout_status_empty_holder, null);

            createHolder = new ModuleEmptyPlaceVH(view, activity);

        }

        return createHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OpenApiGoodsListLinearVH) {
            // The goods object is read by list index. Its shop name is overwritten with an empty
            // string on the bean itself before binding, so the change stays in the list's data
            // after this row is bound.
            final BaseOpenApiGoods openApiGoods = goodsList.get(position - headerCount).getGoodsBean();
            OpenApiGoodsListLinearVH vh = (OpenApiGoodsListLinearVH) holder;
            if (openApiGoods != null) {
                openApiGoods.setShopName("");
            }
            vh.bindGoods(openApiGoods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the position at click time instead of capturing the bind-time one, so
                    // rows shifted by appendGoods report where they now sit. The listener is
                    // called without a null check, so setOnItemClickListener must have been called
                    // before a goods row is tapped.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, position);
                    // The analytics helper is told of the click only after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof ModuleStoreInfoVH) {

            final StoreGoodsBean storeGoodsBean = goodsList.get(position - headerCount);

            /*绑定店铺信息*/
            ((ModuleStoreInfoVH) holder).bind(storeGoodsBean);

            // Store, empty and footer rows get listeners that only report the click to the
            // analytics helper and start no other action.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).updateEmptyState(goodsList, "店铺商品数据不足(｡･∀･)ﾉ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showState(footerStatus, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the footer, and the footer reads
     * the new value during that rebind.
     */
    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        notifyDataSetChanged();
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size: the extra slot is the footer, or the empty cell when
        // the list is empty.
        return goodsList.size() + headerCount + 1;
    }

    @SuppressWarnings("unused")
    public StoreGoodsBean getItem(int position) {
        // Converts an adapter position to a list index the same way onBindViewHolder does.
        return goodsList.get(position - headerCount);
    }

    /**
     * Adds items one at a time and signals each insertion at the position just past the current
     * last item. Appending two items to a three-item list notifies positions 3 and then 4, pushing
     * the footer down each time.
     */
    public void appendGoods(List<StoreGoodsBean> moreList) {
        for (StoreGoodsBean item : moreList) {
            int curLen = goodsList.size();
            goodsList.add(item);
            notifyItemInserted(curLen + headerCount);
        }
    }

    public void setGoodsList(List<StoreGoodsBean> goodsList) {
        // Replaces the held reference without copying, and the following notify redraws every row.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives goods-row clicks only; store, empty and footer rows never call it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
