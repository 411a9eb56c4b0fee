/*
 * Feeds a RecyclerView of similar goods with goods rows plus one trailing footer when the list has
 * items, and a single empty-state row when it has none. getItemViewType decides the type from
 * goodsList's size, and onCreateViewHolder inflates the holder for each type. onBindViewHolder
 * then binds a goods item, the empty message or the footer state. headerCount is only ever set to
 * 0 here, so adapter positions equal list indexes, and addGoods appends into the caller's list in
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
import com.sybezo.ljxh.a_new2022.adapter.holder.EmptyNormalVH;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.adapter.holder.ModuleEmptyPlaceVH;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListLinearVH;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RecSameGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private static final int TYPE_FOOTER = -2;
   private static final int TYPE_EMPTY = -3;

   public static final int TYPE_GOODS = 2;
   public static final int TYPE_LOADING = 4;

   private Context context;
   private Activity activity;

   private List<BaseOpenApiGoods> goodsList;

   private OnItemClickListener onItemClickListener;
   // 底部刷新状态
   private int footerState = 5;
   private int headerCount = 0;
   private int footerCount = 0;

   public RecSameGoodsListAdapter() {
   }

   public RecSameGoodsListAdapter(Activity activity, List<BaseOpenApiGoods> goodsList) {
      this.activity = activity;
      this.context = activity.getApplicationContext();
      this.goodsList = goodsList;
   }

   // 点击事件
   public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }

   @Override
   public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
   }


   @Override
   public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
   }

   @Override
   public int getItemViewType(int position) {
      footerCount = 1;
      // An empty list makes every position the empty type; since getItemCount is then 1, the
      // screen shows just one empty-state row and no footer.
      if (goodsList.size() > 0) {
         if (position >= 0 && position < goodsList.size()) {
            headerCount = 0;
            return TYPE_GOODS;
         } else {
            // With 3 goods, getItemCount is 4, and position 3 gives 3 + 1 == 0 + 3 + 1, so it
            // becomes the footer; any other position past the goods returns itself and is built as
            // a ModuleEmptyPlaceVH.
            if (position + footerCount == headerCount + goodsList.size() + 1) {
               //底部View
               return TYPE_FOOTER;
            } else {
               return position;
            }
         }
      } else {
         return TYPE_EMPTY;
      }
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == TYPE_GOODS) {
         View dedicatedItemView =
            View.inflate(parent.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_linear, null);
         return new OpenApiGoodsListLinearVH(dedicatedItemView, activity);
      } else if (viewType == TYPE_EMPTY) {
         View dedicatedItemView = View.inflate(parent.getContext(), R.layout.layout_status_empty_goods_list_rec, null);
         return new EmptyNormalVH(dedicatedItemView, activity);
      } else if (viewType == TYPE_FOOTER) {
         //inflate your layout and pass it to view holder
         View footerLayout = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
         return new FooterViewHolder(footerLayout, activity);
      } else {
         // Fallback for every type not handled above, including raw positions returned by
         // getItemViewType.
         View dedicatedItemView = View.inflate(parent.getContext(), R.layout.layout_status_empty_holder, null);
         return new ModuleEmptyPlaceVH(dedicatedItemView, activity);
      }
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      if (holder instanceof OpenApiGoodsListLinearVH) {
         BaseOpenApiGoods item = goodsList.get(position - headerCount);
         ((OpenApiGoodsListLinearVH) holder).bindGoods(item);
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
               // The position is looked up when the click happens and handed to the listener,
               // which must be set beforehand because it is called without a null check.
               int clickedPosition = holder.getLayoutPosition();
               onItemClickListener.onItemClick(v, clickedPosition);
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
         });
      } else if (holder instanceof EmptyNormalVH) {
         ((EmptyNormalVH) holder).updateEmptyState(goodsList, "未找到相似商品~(｡･∀･)ﾉ");
         // The empty row and the footer get listeners that only record the click for analytics.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
         });
      } else if (holder instanceof FooterViewHolder) {
         ((FooterViewHolder) holder).showState(footerState, "");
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
    * 更改底部刷新状态
    *
    * @param footerState 对应状态
    */
   public void setFooterState(int footerState) {
      this.footerState = footerState;
      // Unlike the linear adapter, this redraws the whole list rather than just the footer row, so
      // every visible goods row is rebound too.
      notifyDataSetChanged();
   }

   public int getFooterState() {
      return footerState;
   }


   // 末尾多一个底部View
   @Override
   public int getItemCount() {
      // With headerCount at 0 this is size + 1: the extra row is the footer, or the empty-state
      // row when the list is empty.
      return headerCount + goodsList.size() + 1;
   }


   public BaseOpenApiGoods getItem(int index) {
      // Maps an adapter position to a list index; with headerCount at 0 the two are equal.
      return goodsList.get(index - headerCount);
   }

   public void addGoods(List<BaseOpenApiGoods> goodsList) {
      for (BaseOpenApiGoods goods : goodsList) {
         int size = this.goodsList.size();
         this.goodsList.add(goods);
         // Each appended item is notified at its new index, shifting the footer down one place per
         // item; adding 2 goods to 3 notifies positions 3 and 4.
         notifyItemInserted(size + headerCount);
      }
   }

   public void setGoodsList(List<BaseOpenApiGoods> goodsList) {
      // Takes the new list object as is and rebinds all rows, so switching between an empty and a
      // non-empty list also swaps the empty row for goods rows and a footer.
      this.goodsList = goodsList;
      notifyDataSetChanged();
   }

   @Override
   public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
   }

   @Override
   public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
   }

   public interface OnItemClickListener {
      void onItemClick(View view, int position);
   }
}
