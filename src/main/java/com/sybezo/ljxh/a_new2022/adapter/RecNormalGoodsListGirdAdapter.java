/*
 * Binds a list of goods into RecyclerView rows, each shown by an OpenApiGoodsListGridVH built from
 * the same item layout. The adapter holds the list by reference: setGoods swaps it and refreshes
 * every row, and getGoods reads back one entry by position. A row click is forwarded to the
 * listener set through setOnItemClickListener, with the holder's current layout position, and then
 * reported to the analytics helper.
 */
package com.sybezo.ljxh.a_new2022.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListGridVH;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商品列表 Grid adapter
 */
public class RecNormalGoodsListGirdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private Activity activity;
    private List<BaseOpenApiGoods> goodsList;
    private RecNormalGoodsListGirdAdapter.OnItemClickListener onItemClickListener;

    /**
     * Leaves activity and goodsList null; setGoods must run before the view asks for items,
     * because getItemCount reads the list.
     */
    public RecNormalGoodsListGirdAdapter() {

    }

    public RecNormalGoodsListGirdAdapter(Activity activity, List<BaseOpenApiGoods> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(RecNormalGoodsListGirdAdapter.OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        rootView = View.inflate(parent.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_gird, null);
        // The holder receives the activity, which is null if the no-argument constructor was used.
        return new OpenApiGoodsListGridVH(rootView, activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binds only holders of this type, and onCreateViewHolder creates no other kind.
        if (holder instanceof OpenApiGoodsListGridVH) {
            BaseOpenApiGoods goods = goodsList.get(position);
            ((OpenApiGoodsListGridVH) holder).setGoods(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Reads the position at click time rather than using the bound position, so
                    // the index stays correct after rows move.
                    int index = holder.getLayoutPosition();
                    // The listener has no null check, so it must be set before any row can be
                    // clicked.
                    onItemClickListener.onItemClick(view, index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public BaseOpenApiGoods getGoods(int pos) { return goodsList.get(pos); };

    public void setGoods(List<BaseOpenApiGoods> list) {
        this.goodsList = list;
        notifyDataSetChanged();
    };

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder is only
        // recycled for the same position; onCreateViewHolder ignores viewType and builds the same
        // holder every time.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Callback for row clicks; position is the holder's layout position at the moment of the
     * click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
