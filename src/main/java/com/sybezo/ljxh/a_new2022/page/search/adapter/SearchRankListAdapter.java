/*
 * Shows ranking entries in a RecyclerView, binding each SearchRankBean to a SearchPreRankListVH
 * and passing row clicks to OnItemClickListener with the row's layout position. updateRankList
 * swaps the backing list and redraws all rows, and getRankAt reads an entry by that same position.
 */
package com.sybezo.ljxh.a_new2022.page.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.SearchPreRankListVH;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchRankBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchRankBean> rankList;
    private LayoutInflater inflater = null;
    private OnItemClickListener itemClickListener;


    public SearchRankListAdapter(Context context, List<SearchRankBean> list) {
        this.context = context;
        rankList = list;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void updateRankList(List<SearchRankBean> list) {
        rankList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row gets the same rank layout and holder class.
        View view = View.inflate(viewGroup.getContext(), R.layout.new_2022_search_layout_modules_init_item_rank, null);
        // The holder gets the context given to the constructor, not the parent view's context.
        return new SearchPreRankListVH(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchPreRankListVH) {
            SearchRankBean rankBean = rankList.get(position);
            ((SearchPreRankListVH) holder).bindRank(rankBean);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind; the click
                    // listener must be set before any click.
                    final int layoutPosition = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, layoutPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public SearchRankBean getRankAt(int position) {
        return rankList.get(position);
    }


    @Override
    public int getItemCount() {
        return rankList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView keeps a separate recycled pool per
        // row and a holder is only reused for the same position.
        return position;
    }


    public void setOnItemClickListener(
            OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
