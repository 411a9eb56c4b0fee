/*
 * Shows the goods of one category in a RecyclerView as two fixed header rows, then one row per
 * goods item, then one footer row that shows the load state. Adapter position 0 is the banner and
 * subcategory header, position 1 is the sort bar, positions 2 to size+1 map to goodsList index
 * position-2, and position size+2 is the footer. When the sort header is attached, the saved order
 * for the category is read from the database, and each new tab selection is written back under the
 * key "cid_<cid>" and passed to an OnOrderChangeListener. Callers page in data with appendGoods
 * and drive the footer with setLoadState.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FixFooterViewHolder;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.category.TodayCategoryListHeader1VH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.category.TodayCategoryListHeader2VH;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListLinearVH;
import com.sybezo.ljxh.a_new2022.view.GoodsListOrderByViewNew;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_common.database.biz.GoodsListOrderByBiz;
import com.lordatix.lib_common.database.biz.ibiz.IGoodsListOrderByBiz;
import com.lordatix.lib_common.database.table.Goods_List_Order_By;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @description: 首页-分类下的商品列表
 */
public class RecHomeCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Headers and footer use negative values so they can never equal TYPE_ITEM (0);
     * onCreateViewHolder turns any other type value into a FixFooterViewHolder.
     */
    private static final int TYPE_ITEM = 0;// 商品
    private static final int TYPE_HEADER1 = -1;//列表头部1
    private static final int TYPE_HEADER2 = -2;//列表头部2
    private static final int TYPE_FOOTER = -3;// 底部

    private Context context;
    private Activity activity;
    private List<BaseOpenApiGoods> goodsList; //列表数据
    private Today_Classify classify;//分类信息
    private IGoodsListOrderByBiz orderByBiz;
    /**
     * Set to 2 inside getItemViewType when a goods row is typed; onBindViewHolder and getGoods
     * subtract it from the adapter position, so adapter position 2 reads goodsList index 0.
     */
    private int dataOffset = 0;// list从2条header开始，需要向后/前偏移 2（TYPE_HEADER1/TYPE_HEADER2->ITEM）
    /**
     * Passed to FooterViewHolder.showState on each footer bind; setLoadState replaces it and
     * rebinds only the footer row.
     */
    private int loadState = 5;// 加载状态
    private OnRefreshItemClickListener refreshItemClickListener;
    private OnItemClickListener itemClickListener;
    private OnOrderChangeListener orderChangeListener;
    /**
     * Number of rows after the goods (the footer); getItemViewType sets it to 1 and the span
     * lookup reads it.
     */
    private int leadingCount = 0;

    public RecHomeCategoryListAdapter() {
    }

    /**
     * The caller's list is kept by reference, so appendGoods adds into that same list.
     */
    public RecHomeCategoryListAdapter(Activity activity, Today_Classify classify, List<BaseOpenApiGoods> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.classify = classify;
        this.goodsList = goodsList;
        this.orderByBiz = new GoodsListOrderByBiz();
    }

    /**
     * 刷新失败/已加载所有数据 点击事件
     */
    public interface OnRefreshItemClickListener {
        public void onRefreshItemClick(View view, int position);
    }

    public void setOnRefreshItemClickListener(OnRefreshItemClickListener refreshItemClickListener) {
        this.refreshItemClickListener = refreshItemClickListener;
    }

    /**
     * list-item点击事件
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {

        leadingCount = 1;
        if (position == 0) {
            return TYPE_HEADER1;
        }

        if (position == 1) {
            return TYPE_HEADER2;
        }

        if (position + leadingCount == getItemCount()) {
            return TYPE_FOOTER;
        }

        if (position > 1 && position <= goodsList.size() + 1) {
            dataOffset = 2;
            position = TYPE_ITEM; // dataOffset to 2 type itemView
        }
        // Only reached by a position outside 0 to size+2; the position itself is returned as the
        // type.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof TodayCategoryListHeader2VH){
            TodayCategoryListHeader2VH order = (TodayCategoryListHeader2VH) holder;
            restoreOrder(order.orderView);
            order.orderView.addOnTabSelectedListener(new GoodsListOrderByViewNew.OnTabSelectedListener() {
                @Override
                public void onSelectedChange(String orderBy) {
                    saveOrder(orderBy);
                }
            });
        }
    }
    /**
     * Stores the chosen order for the current category, and only then tells the optional
     * orderChangeListener.
     */
    private void saveOrder(String orderBy) {
        // Rows are keyed by the category id, e.g. cid 12 gives the condition goods_list='cid_12';
        // restoreOrder builds the same string.
        String whereParam = "goods_list='cid_" + classify.getCid() + "'";
        ContentValues upValues = new ContentValues();
        upValues.put("list_order_by", orderBy);
        orderByBiz.updateGoodsListOrderBy(upValues, whereParam);
        if (orderChangeListener != null){
            orderChangeListener.onOrderChanged(orderBy);
        }
    }

    public interface OnOrderChangeListener{
        void onOrderChanged(String orderBy);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener){
        this.orderChangeListener = listener;

    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Reads the stored rows for this category with "id" passed as the second argument and uses the
     * first row; when there are no rows, or its order is null, the view keeps its current
     * selection.
     */
    private void restoreOrder(GoodsListOrderByViewNew order) {
        Goods_List_Order_By orderBy = new Goods_List_Order_By();
        String whereParam = "goods_list='cid_" + classify.getCid() + "'";
        List<Goods_List_Order_By> orderByList = orderByBiz.findGoodsListOrderBy(whereParam, "id");
        if (orderByList.size() > 0) {
            orderBy = orderByList.get(0);
            if (orderBy.getListOrderBy() != null) {
                String tag = order.getOrderTag();
                boolean eq = tag.equals(orderBy.getListOrderBy());
                order.setOrderTagSelected(true, orderBy.getListOrderBy());
            }
        }
        Logger.logDebug("RecTodayCategoryListAdapter_onAttachedToWindow--Find-->" + orderBy.getListOrderBy());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 适配 GridLayoutManager 头部等需要隐藏显示
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {

            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    if (position == 1) {
                        return 2;
                    }

                    if (position + leadingCount == getItemCount()){

                    }
                    return 2;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER1) {
            // header 1 分类图片&推荐的二级分类
            View headerView = View.inflate(parent.getContext(), R.layout.new_2022_item_category_head_descpic, null);
            return new TodayCategoryListHeader1VH(headerView, activity);
        }
        if (viewType == TYPE_HEADER2) {
            // header 2 排序组件
            View orderView = View.inflate(parent.getContext(), R.layout.new_2022_item_category_tab_order_by, null);
            return new TodayCategoryListHeader2VH(orderView, activity);
        }
        if (viewType == TYPE_FOOTER) {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(footerView, activity);
        }
        if (viewType == TYPE_ITEM) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_linear, null);
            return new OpenApiGoodsListLinearVH(view, activity);
        }

        // Fallback for any type not listed above.
        View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);

        return new FixFooterViewHolder(footerView, activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderR, @SuppressLint("RecyclerView") final int position) {
        if (holderR instanceof OpenApiGoodsListLinearVH) {
            BaseOpenApiGoods viewModel = goodsList.get(position - dataOffset);// 偏移 2 个 header
            ((OpenApiGoodsListLinearVH) holderR).bindGoods(viewModel);
            final OpenApiGoodsListLinearVH holder = (OpenApiGoodsListLinearVH) holderR;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read when the click happens rather than the bound one, so
                    // rows shifted by later inserts report where they are now.
                    int position = holder.getLayoutPosition();// 单击回调
                    itemClickListener.onItemClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holderR instanceof TodayCategoryListHeader1VH) {
            ((TodayCategoryListHeader1VH) holderR).bind(classify);
            holderR.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holderR instanceof TodayCategoryListHeader2VH) {
            ((TodayCategoryListHeader2VH) holderR).show();
        } else if (holderR instanceof FooterViewHolder) {
            ((FooterViewHolder) holderR).showState(loadState, "");
            holderR.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (loadState == FooterViewHolder.STATUS_REFRESH_ERROR) {
                        // This uses the position captured when the footer was bound.
                        refreshItemClickListener.onRefreshItemClick(v, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Every row's content description is its adapter position at bind time.
        holderR.itemView.setContentDescription(position + "");

    }

    /**
     * 功能函数
     **/

    // 设置当前状态
    public void setLoadState(int state) {
        loadState = state;
        notifyItemChanged(goodsList.size() + 2);// 列表 + header2 + 偏移1
    }

    public int getLoadState() {
        return loadState;
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 3; //列表 + header2 + header1 + 偏移1
    }

    /**
     * Converts an adapter position to a list index with the same offset that onBindViewHolder
     * uses.
     */
    public BaseOpenApiGoods getGoods(int position) {
        return goodsList.get(position - dataOffset); // 列表偏移2 RecyclerView.adapter 有3个 item
    }

    /**
     * Items are added and announced one at a time. Each new item lands at adapter position (size
     * before adding) + 2: with 3 goods the next one goes to position 5, which pushes the footer to
     * 6.
     */
    public void appendGoods(List<BaseOpenApiGoods> goods) {

        for (BaseOpenApiGoods item : goods) {
            int startPosition = goodsList.size();
            goodsList.add(item);
            notifyItemInserted(startPosition + 2);
        }
    }

    /**
     * Replaces the category and the list, then rebinds every row, headers included.
     */
    public void setData(Today_Classify classify, List<BaseOpenApiGoods> goodsList) {
        this.classify = classify;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }


}
