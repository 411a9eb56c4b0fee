/*
 * Feeds a RecyclerView one flat list built from two lists of Foot_Goods_Local: goods rows, then
 * one clear row, then failure rows, then a footer row. getItemViewType and getItemCount work out
 * each row's kind from the two list sizes. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder maps the adapter position back into the right list and wires up the listeners
 * given through the setters. The lists are held by reference, so appendData adds into whatever
 * lists the constructor or setData supplied, and both must be non-null before any size is read.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.vh.BrowseGoodsListClearVH;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.vh.BrowseGoodsListFailureVH;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.vh.BrowseGoodsListVH;
import com.lordatix.lib_common.database.table.Foot_Goods_Local;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_CLEAR = 1;
    private static final int TYPE_FAILURE = 2;
    /**
     * The footer uses -1, apart from the non-negative content types; onCreateViewHolder sends any
     * type it does not recognise to the clear layout.
     */
    private static final int TYPE_FOOTER = -1;

    private List<Foot_Goods_Local> goodsList;
    private List<Foot_Goods_Local> failureList;

    private Activity activity;
    private Context appContext;

    /**
     * Initial state handed to FooterViewHolder.showState until setFooterState replaces it.
     */
    private int footerState = 5;
    private String footerText = "";

    /**
     * Only ever assigned 0 in this class, so getGoodsItem and getFailureItem index their lists
     * with the given position unchanged.
     */
    private int offset = 0;

    private OnItemClickListener itemClickListener;
    private OnItemClickListener failureClickListener;
    private OnItemClickListener clearClickListener;

    private OnItemLongClickListener itemLongClickListener;
    private OnItemLongClickListener failureLongClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener= itemClickListener;
    }

    public void setOnFailureClickListener(OnItemClickListener failureClickListener) {
        this.failureClickListener= failureClickListener;
    }

    public void setOnClearClickListener(OnItemClickListener clearClickListener) {
        this.clearClickListener= clearClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener= itemLongClickListener;
    }

    public void setOnFailureLongClickListener(OnItemLongClickListener failureLongClickListener) {
        this.failureLongClickListener= failureLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    /**
     * Leaves both lists and the activity null; setData must supply the lists before getItemCount
     * runs, and holders created later receive the null activity.
     */
    public RecBrowseGoodsListAdapter() {

    }

    /**
     * The activity goes to the footer and clear holders, and its application context goes to the
     * goods and failure holders.
     */
    public RecBrowseGoodsListAdapter(Activity activity, List<Foot_Goods_Local> goodsList, List<Foot_Goods_Local> failureList) {
        this.activity= activity;
        appContext= this.activity.getApplicationContext();
        this.goodsList= goodsList;
        this.failureList= failureList;
    }

    /**
     * With 3 goods and 2 failure items, positions 0-2 are goods and 3 is the clear row. Positions
     * 4-5 are failure rows, and 6, the last of the 7 counted by getItemCount, falls through to the
     * else branch as the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == goodsList.size() + failureList.size() + 2) {
            return TYPE_FOOTER;
        }
        if (position < goodsList.size()) {
            offset= 0;
            return TYPE_GOODS;
        } else if (position == goodsList.size()) {
            return TYPE_CLEAR;
        } else if (goodsList.size() < position && position <= goodsList.size() + failureList.size()) {
            return TYPE_FAILURE;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Goods and failure rows share one layout but get different holders; an unrecognised type
     * falls back to the clear layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_FOOTER) {
            View view= View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder= new FooterViewHolder(view, activity);
        } else if (viewType == TYPE_GOODS) {
            View view= View.inflate(parent.getContext(), R.layout.layout_rec_browse_goods_list_new, null);
            viewHolder= new BrowseGoodsListVH(view, appContext);
        } else if (viewType == TYPE_CLEAR) {
            View view= View.inflate(parent.getContext(), R.layout.layout_rec_browse_module_clear, null);
            viewHolder= new BrowseGoodsListClearVH(view, activity);
        } else if (viewType == TYPE_FAILURE) {
            View view= View.inflate(parent.getContext(), R.layout.layout_rec_browse_goods_list_new, null);
            viewHolder= new BrowseGoodsListFailureVH(view, appContext);
        } else {
            View view= View.inflate(parent.getContext(), R.layout.layout_rec_browse_module_clear, null);
            viewHolder= new BrowseGoodsListClearVH(view, activity);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrowseGoodsListVH) {
            // Binds data and listeners only while the position lies inside goodsList.
            if (position < goodsList.size()) {
                Foot_Goods_Local goods= goodsList.get(position);
                ((BrowseGoodsListVH) holder).bindData(goods);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time, not the layout position; if
                        // rows move without a rebind, the index may no longer match.
                        itemClickListener.onItemClick(v, position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        itemLongClickListener.onItemLongClick(v, position);
                        return true;
                    }
                });
            }
        } else if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).bind(failureList, clearClickListener);
        } else if (holder instanceof BrowseGoodsListFailureVH) {
            // The failure index is the position minus the goods count minus the clear row; with 3
            // goods, position 4 maps to failureList index 0. The same index goes to the holder and
            // to the long-click listener.
            Foot_Goods_Local goods= failureList.get(position - goodsList.size() - 1);
            ((BrowseGoodsListFailureVH) holder).bindData(position - goodsList.size() - 1, goods, failureClickListener);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    failureLongClickListener.onItemLongClick(v, position - goodsList.size() - 1);
                    return true;
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showState(footerState, footerText);
            // The footer's click only reports the tap to SensorsData tracking.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 刷新Footer状态
     *
     * @param footerState Footer状态
     */
    public void setFooterState(int footerState, String text) {
        this.footerState= footerState;
        // notifyDataSetChanged rebinds every row, so the footer shows the new state on its next
        // bind.
        notifyDataSetChanged();
        notifyItemChanged(failureList.size() + 1);
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        return failureList.size() + goodsList.size() + 2;
    }

    /**
     * Takes an index into goodsList, which for goods rows equals the adapter position.
     */
    public Foot_Goods_Local getGoodsItem(int position) {
        return goodsList.get(position - offset);
    }

    /**
     * Takes an index into failureList, such as the one passed to the failure long-click listener,
     * not an adapter position.
     */
    public Foot_Goods_Local getFailureItem(int position) {
        return failureList.get(position - offset);
    }

    /**
     * 尾部追加列表数据
     *
     * @param goods 数据
     */
    public void appendData(List<Foot_Goods_Local> goods, List<Foot_Goods_Local> failureGoods) {
        // Adds into the lists the adapter holds, which are the caller's own list objects from the
        // constructor or setData.
        for (Foot_Goods_Local item : goods) {
            goodsList.add(item);
        }

        for (Foot_Goods_Local item : failureGoods) {
            failureList.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * 直接设置列表数据
     *
     * @param goods 数据
     */
    public void setData(List<Foot_Goods_Local> goods, List<Foot_Goods_Local> failureGoods) {
        // Keeps the given lists by reference, so later appendData calls add into them.
        this.goodsList= goods;
        this.failureList= failureGoods;
        notifyDataSetChanged();
    }
}
