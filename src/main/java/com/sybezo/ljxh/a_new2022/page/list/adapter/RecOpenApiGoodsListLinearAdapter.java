/*
 * Feeds a RecyclerView with goods rows followed by one footer row that shows a load state.
 * headerCount is only ever set to 0 here, so positions 0 to size-1 map straight to goodsList and
 * the last position is the footer. getItemViewType picks the type for a position, and
 * onCreateViewHolder inflates the matching holder. The list passed in is stored as the same
 * object, and addGoods appends into it, so the caller's list must be mutable and is changed in
 * place.
 */
package com.sybezo.ljxh.a_new2022.page.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FixFooterViewHolder;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListLinearVH;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 商品列表 线性布局-列表展示 推荐列表adapter
 */

public class RecOpenApiGoodsListLinearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public static final int TYPE_FOOTER = -1;

   public static final int TYPE_GOODS = 0;

   private Context context;
   private Activity activity;

   /**
    * Must be non-null before the adapter is attached, because getItemCount, getItemViewType and
    * the binders all read it without a check.
    */
   private List<BaseOpenApiGoods> goodsList;

   private OnItemClickListener onItemClickListener;
   private int headerCount = 0;
   // 底部刷新状态
   private int footerState = 5;
   private int footerCount = 0;

   public RecOpenApiGoodsListLinearAdapter() {
   }

   public RecOpenApiGoodsListLinearAdapter(Activity activity, List<BaseOpenApiGoods> goodsList) {
      this.activity = activity;
      this.context = activity.getApplicationContext();
      this.goodsList = goodsList;
   }

   public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }

   @Override
   public int getItemViewType(int position) {
      footerCount = 1;
      // With 10 goods, getItemCount is 11, so position 10 satisfies 10 + 1 == 11 and becomes the
      // footer, while positions 0 to 9 become goods rows.
      if (position + footerCount == getItemCount()) {
         //底部View
         return TYPE_FOOTER;
      }
      if (position <=
         goodsList.size()) {
         headerCount = 0;
         return TYPE_GOODS;
      } else {
         return position;
      }
   }

   @Override
   public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);

   }


   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == TYPE_FOOTER) {
         //inflate your layout and pass it to view holder
         View footerLayout = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
         return new FooterViewHolder(footerLayout, activity);
      } else if (viewType == TYPE_GOODS) {
         View dedicatedItemView =
            View.inflate(parent.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_linear, null);
         return new OpenApiGoodsListLinearVH(dedicatedItemView, activity);
      }
      // Any view type other than the two constants falls back to a FixFooterViewHolder.
      View footerLayout = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
      return new FixFooterViewHolder(footerLayout, activity);
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      if (holder instanceof OpenApiGoodsListLinearVH) {
         BaseOpenApiGoods item = goodsList.get(position - headerCount);
         ((OpenApiGoodsListLinearVH) holder).bindGoods(item);
         holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, so it stays correct after later
            // insertions; the listener must be set beforehand, because it is called without a null
            // check.
            int clickedPosition = holder.getLayoutPosition();
            onItemClickListener.onItemClick(view, clickedPosition);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
         });
      } else if (holder instanceof FooterViewHolder) {
         ((FooterViewHolder) holder).showState(footerState, "");
         holder.itemView.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
         });
      }
   }

   @Override
   public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
   }

   @Override
   public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
   }

   /**
    * 更改底部刷新状态
    *
    * @param footerState 对应状态
    */
   public void setFooterState(int footerState) {
      this.footerState = footerState;
      // The footer always sits at index goodsList.size(), so only that row is rebound; with 10
      // goods that is position 10.
      notifyItemChanged(goodsList.size());
   }

   public int getFooterState() {
      return footerState;
   }

   // 末尾多一个底部View
   @Override
   public int getItemCount() {
      return goodsList.size() + 1;
   }


   public BaseOpenApiGoods getItem(int index) {
      return goodsList.get(index - headerCount);
   }

   public void addGoods(List<BaseOpenApiGoods> goodsList) {
      // Each item is notified at its own index as it is appended, so the footer moves down one
      // place per item; adding 2 goods to 10 notifies positions 10 and 11.
      for (BaseOpenApiGoods goods : goodsList) {
         int size = this.goodsList.size();
         this.goodsList.add(goods);
         notifyItemInserted(size);
      }
   }

   public void setGoodsList(List<BaseOpenApiGoods> goodsList) {
      // Swaps in the given list object without copying it and rebinds every row, including the
      // footer.
      this.goodsList = goodsList;
      notifyDataSetChanged();
   }

   public interface OnItemClickListener {
      void onItemClick(View view, int position);
   }


}
