/*
 * Feeds a RecyclerView with collected goods followed by a recommendation section, all from one
 * list of CollectItem rows. getItemViewType maps each row's type string to a view type.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it and
 * wires clicks to the listeners the page has set. Positions 0 to size-1 are list rows, and one
 * extra last position is a loading footer whose text follows loadState. An empty list shows a
 * single empty-state row instead.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.EmptyNormalVH;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.adapter.holder.ModuleEmptyPlaceVH;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.vh.CollectGoodsListVH;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.vh.ModuleCollectEmpty;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.vh.ModuleRecommendTitle;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.model.CollectItem;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListGridVH;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Description : 商品收藏列表Adapter
 */
public class RecCollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //Normal 收藏商品
    public static final int VIEW_TYPE_GOODS = 1;
    //商品推荐列表
    public static final int VIEW_TYPE_RECOMMEND = 2;
    //商品推荐列表标题
    public static final int VIEW_TYPE_RECOMMEND_TITLE = 3;
    //商品收藏为空
    public static final int VIEW_TYPE_COLLECT_EMPTY = 4;
    //其他
    public static final int VIEW_TYPE_OTHER = 5;

    /**
     * Footer
     */
    private static final int VIEW_TYPE_FOOTER = -2;
    /**
     * Returned for every position while the list is empty; negative, like the footer, so it stays
     * apart from the positive row constants.
     */
    private static final int VIEW_TYPE_EMPTY_NORMAL = -3;


    /**
     * Handed to every view holder created in onCreateViewHolder.
     */
    private Activity activity;
    private Context appContext;
    /**
     * Kept by reference, not copied: addItems appends to this same list, so the caller's list must
     * be mutable.
     */
    private List<CollectItem> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Not used for whole-row clicks; it is passed into CollectGoodsListVH.bindItem with each goods
     * row.
     */
    private OnItemClickListener subItemClickListener;
    /**
     * Passed to FooterViewHolder.showState on every footer bind; change it only through
     * setLoadState so the footer is rebound.
     */
    private int loadState = 5;

    //Header 的数量
    private int headerCount = 0;
    //Footer 的数量
    private int footerCount = 0;


    /**
     * 构造器
     */
    public RecCollectListAdapter() {
    }

    /**
     * The activity must be non-null, since its application context is read here.
     */
    public RecCollectListAdapter(Activity activity, List<CollectItem> items) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.items = items;
    }

    /**
     * Item点击回调
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Item点击回调
     */
    public void setOnSubItemClickListener(OnItemClickListener itemClickListener) {
        this.subItemClickListener = itemClickListener;
    }

    /**
     * Item长按回调
     */
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * ItemView 类型
     *
     * @param position item position
     * @return item view 类型
     */
    @Override
    public int getItemViewType(int position) {
        // Set on every call: one footer row and, in the branch below, no header rows, so the
        // layout is list rows then the footer.
        footerCount = 1;
        if (items.size() > 0) {
            if (position >= 0 && position < items.size()) {
                //计算Header数量
                headerCount = 0;
                // With headerCount 0 the list index is the position itself.
                return resolveViewType(items.get(position - headerCount));
            }
            // Footer Item
            else if (position + footerCount == (items.size() + headerCount + 1)) {
                // The footer sits at position items.size(): for 3 items, 3 + 1 == 3 + 0 + 1.
                return VIEW_TYPE_FOOTER;
            } else {
                return position;
            }
        } else {
            // getItemCount is 0 + 0 + 1 here, so exactly one empty-state row is shown.
            return VIEW_TYPE_EMPTY_NORMAL;
        }
    }

    private int resolveViewType(CollectItem item) {
        // The type must be set before binding, since equals is called on it and a null type would
        // throw.
        String type = item.getType();
        // Valid and invalid collected goods share one row type and one holder.
        if (type.equals(CollectItem.TYPE_VALID) || type.equals(CollectItem.TYPE_INVALID)) {
            return VIEW_TYPE_GOODS;
        } else if (type.equals(CollectItem.TYPE_RECOMMEND_TITLE)) {
            return VIEW_TYPE_RECOMMEND_TITLE;
        } else if (type.equals(CollectItem.TYPE_RECOMMEND)) {
            return VIEW_TYPE_RECOMMEND;
        } else {
            if (type.equals(CollectItem.TYPE_COLLECT_EMPTY)) {
                return VIEW_TYPE_COLLECT_EMPTY;
            } else {
                // Any unrecognised type string ends up with the placeholder holder in
                // onCreateViewHolder.
                return VIEW_TYPE_OTHER;
            }
        }
    }

    /**
     * 创建对应ItemView 类型 ItemView
     *
     * @param parent
     * @param viewType item view 类型
     * @return item view ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known view type gets its own layout and holder; everything else, including
        // VIEW_TYPE_OTHER, falls to the empty placeholder branch.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == VIEW_TYPE_GOODS) {
            view = View.inflate(parent.getContext(), R.layout.layout_rec_collect_module_goods_list_linear, null);
            holder = new CollectGoodsListVH(view, this.activity);
        } else if (viewType == VIEW_TYPE_RECOMMEND_TITLE) {
            view = View.inflate(parent.getContext(), R.layout.layout_collect_module_recommend_title, null);
            holder = new ModuleRecommendTitle(view, this.activity);
        } else if (viewType == VIEW_TYPE_RECOMMEND) {
            view = View.inflate(parent.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_gird, null);
            holder = new OpenApiGoodsListGridVH(view, this.activity);
        } else if (viewType == VIEW_TYPE_COLLECT_EMPTY) {
            view = View.inflate(parent.getContext(), R.layout.layout_status_empty_goods_list_rec, null);
            holder = new ModuleCollectEmpty(view, this.activity);
        } else if (viewType == VIEW_TYPE_EMPTY_NORMAL) {
            // The whole-list-empty state reuses the collect-empty layout but binds through a
            // different holder.
            view = View.inflate(parent.getContext(), R.layout.layout_status_empty_goods_list_rec, null);
            holder = new EmptyNormalVH(view, this.activity);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, this.activity);
        } else {
            view = View.inflate(parent.getContext(), R.layout.layout_status_empty_holder, null);
            holder = new ModuleEmptyPlaceVH(view, this.activity);
        }
        return holder;
    }

    /**
     * Item view 绑定数据
     *
     * @param holder   item view holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CollectGoodsListVH) {
            CollectItem item;
            // Converts the adapter position to a list index by subtracting the header offset.
            item = items.get(position - headerCount);
            CollectGoodsListVH vh = (CollectGoodsListVH) holder;
            // Passes the list index and the sub-item listener so controls inside the row can
            // report their own clicks.
            vh.bindItem(position - headerCount, item, subItemClickListener);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so it stays
                    // correct after inserts shift rows.
                    int pos_item = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, pos_item);
                    // Each row click is forwarded to Sensors analytics after the page listener
                    // runs.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Unlike the click handler, this reports the position captured when the row
                    // was bound.
                    itemLongClickListener.onItemLongClick(v, position);
                    return true;
                }
            });
        } else if (holder instanceof ModuleRecommendTitle) {
            // The recommend title row binds nothing.
        } else if (holder instanceof OpenApiGoodsListGridVH) {
            //Open Api Goods List
            BaseOpenApiGoods goods = items.get(position - headerCount).getOpenApiGoods();
            OpenApiGoodsListGridVH goodsListGridVH = (OpenApiGoodsListGridVH) holder;
            // Recommendation rows carry their data only in openApiGoods.
            goodsListGridVH.setGoods(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int pos_item = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, pos_item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof ModuleCollectEmpty) {
            ModuleCollectEmpty holder_first_vh = (ModuleCollectEmpty) holder;
            // This row has no per-item data; it only switches the holder to its empty display.
            holder_first_vh.showEmpty();
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showState(loadState, "");
            // A footer click only records the analytics event and calls no page listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 设置加载状态，显示不同文案
     *
     * @param state 状态
     */
    public void setLoadState(int state) {
        loadState = state;
        // A full refresh is used so the footer row is rebound with the new state.
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * 获取Items Item数量
     *
     * @return item数量
     */
    @Override
    public int getItemCount() {
        // The extra row is the footer, or the single empty-state row when the list is empty.
        return items.size() + headerCount + 1;
    }

    /**
     * Takes an adapter position for a list row, not the footer's position, which is one past the
     * last index.
     */
    public CollectItem getItem(int position) {
        return items.get(position - headerCount);
    }

    public void addItems(List<CollectItem> newItems) {
        int position;
        for (CollectItem item : newItems) {
            // The index is read before the add, so it is the new row's slot.
            position = items.size();
            items.add(item);
            // Reports the adapter position of the row just appended: for 2 existing items, 2.
            notifyItemInserted(position + headerCount);
        }
    }

    public void setItems(List<CollectItem> items) {
        this.items = items;
        // Swaps in a new list reference and redraws every row.
        notifyDataSetChanged();
    }

    /**
     * 更新指定位置列表
     *
     * @param items
     * @param position
     */
    public void updateItemAt(List<CollectItem> items, int position) {
        this.items = items;
        // Only the given position is rebound, so the new list must match the old one everywhere
        // else.
        notifyItemChanged(position);
    }

    /**
     * Gets the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {

        void onItemLongClick(View view, int position);
    }
}
