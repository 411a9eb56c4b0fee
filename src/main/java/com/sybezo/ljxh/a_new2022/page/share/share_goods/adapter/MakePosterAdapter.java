/*
 * Shows the poster pictures, sizing and spacing each item from the number of pictures. Because
 * getItemViewType returns the position, each position gets its own view type, so createHolder
 * learns the item's index through viewType and sets that item's margins from it. Size and margins
 * are set only when a holder is created, using the list as it is at that moment.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;

import java.util.List;

public class MakePosterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> pics;

    public MakePosterAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    /**
     * Replaces the list by reference and redraws all items; holders that already exist keep the
     * size they were given when they were created.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public PosterHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.make_poster_item_layout, parent, false);
        if (pics != null) {
            int num = pics.size();
            // Four pictures are laid out two per row, so they are sized as if there were two; any
            // other count is sized by the count itself.
            final int size = calcItemSize(num == 4 ? 2 : num);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = DensityUtil.dp2px(size);
            lp.height = DensityUtil.dp2px(size);
            if (num < 4) {
                // Here num is first decremented to the last index, so every item except the last
                // gets a 10dp right gap; for 3 pictures, items 0 and 1 get the gap and item 2 does
                // not.
                lp.setMargins(0, DensityUtil.dp2px(10), viewType < --num ? DensityUtil.dp2px(10) : 0, 0);
            } else {
                // With four or more pictures, even positions get an 8dp right gap, which separates
                // the two items in each row, and the top gap is 5dp.
                lp.setMargins(0, DensityUtil.dp2px(5), viewType % 2 == 0 ? DensityUtil.dp2px(8) : 0, 0);
            }
            v.setLayoutParams(lp);
        }
        return new PosterHolder(v);
    }

    private int calcItemSize(int num) {
        // Values are in dp: 1 gives (260-10+10)/1 = 260, 2 gives (260-20+10)/2 = 125, 3 gives
        // 240/3 = 80. The method is only reached when at least one item exists, so num is at least
        // 1.
        return (260 - num * 10 + 10) / num;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((PosterHolder) holder, position);
    }

    public void bindHolder(@NonNull PosterHolder holder, int position) {
        String pic = pics.get(position);
        ImageLoader.with(context).loadRoundedImage(pic, holder.image, 5f, 5f, 5f, 5f);
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position keeps a holder from being reused at another index, which the
        // per-index margins depend on.
        return position;
    }

    class PosterHolder extends RecyclerView.ViewHolder {
        private SuperDraweeView image;

        public PosterHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
        }
    }
}
