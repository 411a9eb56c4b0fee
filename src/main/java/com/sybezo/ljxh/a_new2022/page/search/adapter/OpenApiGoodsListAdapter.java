/*
 * Backs a RecyclerView of goods search results followed by one footer row that shows a load
 * status. Each row's view type comes from the item's own position field: 1004 gives a grid or
 * linear goods holder depending on gridMode when the holder is made, the last row gives the
 * footer, and any other value gives a FixFooterViewHolder built from the footer layout.
 * headerOffset stays 0, so list index and adapter position match. Callers append pages with
 * addGoods, replace results with setGoodsList and change the footer state with setFooterStatus,
 * while item clicks go to the registered OnItemClickListener.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FixFooterViewHolder;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchGoodsItem;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListGridVH;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListLinearVH;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OpenApiGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Subtracted from adapter positions to get list indexes; getItemViewType resets it to 0 and
     * nothing else assigns it, so it is always 0.
     */
    private int headerOffset = 0;
    /**
     * Initial footer state handed to FooterViewHolder.showState; setFooterStatus replaces it and
     * redraws only the footer row.
     */
    private int footerStatus = 5;
    private List<SearchGoodsItem> goodsList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Set to 1 in getItemViewType to stand for the single trailing footer row counted by
     * getItemCount.
     */
    private int itemFlag = 0;
    private Activity activity;
    private boolean gridMode = false;

    public static final int TYPE_FOOTER = -1;
    public static final int TYPE_ERROR = -1001;
    public static final int TYPE_GOODS = 1004;

    /**
     * Leaves goodsList null, so setGoodsList must supply a list before the adapter is asked for
     * its item count.
     */
    public OpenApiGoodsListAdapter() {
    }

    public OpenApiGoodsListAdapter(Activity activity, List<SearchGoodsItem> goodsBeans, boolean gridMode) {
        this.activity = activity;
        // The application context is kept for the adapter, while view holders receive the activity
        // itself.
        context = activity.getApplicationContext();
        goodsList = goodsBeans;
        this.gridMode = gridMode;
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        itemFlag = 1;
        // Example: 3 goods give getItemCount 4, so position 3 is the footer and positions 0 to 2
        // take their item's view type.
        if (position + itemFlag == getItemCount()) {
            return TYPE_FOOTER;
        } else if (position <= goodsList.size()) {
            headerOffset = 0;
            return getItemType(position);//goodbody
        }
        return position;
    }

    /**
     * Uses the item's stored position value as the view type, not its index; an index out of range
     * or a null item falls back to TYPE_ERROR.
     */
    private int getItemType(int i) {
        try {
            return goodsList.get(i).getPosition();
        } catch (Exception e) {
        }
        return TYPE_ERROR;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        } else if (viewType == TYPE_GOODS) {
            // gridMode is read only here, so setGridMode affects holders created afterwards while
            // existing holders keep their layout.
            if (gridMode) {
                View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_gird, null);
                return new OpenApiGoodsListGridVH(view, activity);
            } else {
                View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_linear, null);
                return new OpenApiGoodsListLinearVH(view, activity);
            }
        }
        // Any other view type, including TYPE_ERROR, still gets a holder built from the footer
        // layout so the row has a view.
        View view = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
        return new FixFooterViewHolder(view, activity);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof OpenApiGoodsListLinearVH) {
            // headerOffset is 0, so the adapter position is used directly as the list index.
            final SearchGoodsItem goodsItem = goodsList.get(position - headerOffset);
            ((OpenApiGoodsListLinearVH) holder).bindGoods(goodsItem.getGoods());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The layout position is read at click time because the bound position can be
                    // stale after inserts; the click listener must be set before any item is
                    // clicked.
                    final int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                    // Writes the same item back at its bound index, then notifyItemChanged rebinds
                    // that row so the holder shows the item's current state.
                    goodsList.set(position - headerOffset, goodsItem);
                    notifyItemChanged(layoutPosition);
                    // Analytics tracking runs after the listener call and the rebind request.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof OpenApiGoodsListGridVH) {
            final SearchGoodsItem goodsItem = goodsList.get(position - headerOffset);
            ((OpenApiGoodsListGridVH) holder).setGoods(goodsItem.getGoods());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same click handling as the linear holder above.
                    final int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                    goodsList.set(position - headerOffset, goodsItem);
                    notifyItemChanged(layoutPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showState(footerStatus, "");
            // Footer clicks do nothing except report the click to analytics.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public void setFooterStatus(int status) {
        footerStatus = status;
        // The footer sits right after the last goods at index goodsList.size(); with 20 goods, row
        // 20 is redrawn.
        notifyItemChanged(goodsList.size() + headerOffset);
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer.
        return goodsList.size() + 1;
    }

    public SearchGoodsItem getGoodsItem(int position) {
        // Takes an adapter position; the footer position equals goodsList.size() and is outside
        // the list.
        return goodsList.get(position - headerOffset);
    }

    /**
     * Appends in order and notifies one insertion per item at the old size, so each item lands
     * just ahead of the footer; the list held from the constructor or setGoodsList is itself
     * mutated.
     */
    public void addGoods(List<SearchGoodsItem> list) {
        for (SearchGoodsItem item : list) {
            int size = goodsList.size();
            goodsList.add(item);
            notifyItemInserted(size + headerOffset);
        }
    }

    //reset goods
    public void setGoodsList(List<SearchGoodsItem> list) {
        // Keeps the given list itself and redraws every row, including the footer.
        goodsList = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
