/*
 * Shows the goods pictures and tracks which ones are chosen for sharing, keyed by the picture
 * string itself. Tapping an item reports its position through onItemClick. Tapping its choose icon
 * toggles that picture in selectedPics, reports the live list through onSelectionChanged, then
 * redraws every item. Each click is also passed to SensorsDataAutoTrackHelper after it has been
 * handled.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsChoosePicAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<String> pics;
    /**
     * This holds picture strings rather than positions, so equal strings at different positions
     * share one selected state; getSelectedPics returns this same live list.
     */
    private final ArrayList<String> selectedPics = new ArrayList<>();
    private final IClickItemListener listener;

    public ShareGoodsChoosePicAdapter(Context context, List<String> pics, IClickItemListener listener) {
        this.context = context;
        this.pics = pics;
        this.listener = listener;
    }

    public ArrayList<String> getSelectedPics() {
        return selectedPics;
    }

    public void setSelectedPics(ArrayList<String> pics) {
        // Replaces the contents without redrawing; the new state appears the next time items are
        // bound.
        selectedPics.clear();
        selectedPics.addAll(pics);
    }

    public void selectPic(String pic) {
        // Appends without checking whether the picture is already present and without redrawing.
        selectedPics.add(pic);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public MyView createHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.share_goods_choose_pic_item_layout, parent, false);
        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyView) holder, position);
    }

    public void bindHolder(@NonNull MyView holder, int position) {
        String src = pics.get(position);
        ImageLoader.with(context).loadRoundedImage(src, holder.bgImg, 5f, 5f, 5f, 5f);
        // contains compares strings by equals, so a picture counts as selected if an equal string
        // is anywhere in selectedPics.
        boolean selected = selectedPics.contains(src);
        // The frame is shown only for selected pictures, and GONE means it takes no space
        // otherwise; the choose icon's selected flag drives its drawable state.
        holder.frameImg.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.chooseImg.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        private final SuperDraweeView bgImg;
        private final ImageView chooseImg;
        private final ImageView frameImg;

        public MyView(@NonNull View itemView) {
            super(itemView);
            bgImg = itemView.findViewById(R.id.bg_img);
            chooseImg = itemView.findViewById(R.id.choose_img);
            frameImg = itemView.findViewById(R.id.frame_img);
            itemView.setOnClickListener(v -> onItemClick(v));
            chooseImg.setOnClickListener(v -> onChooseClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // getLayoutPosition gives the position as currently laid out.
            listener.onItemClick(getLayoutPosition());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onChooseClick(View v) {
            String src = pics.get(getLayoutPosition());
            if (selectedPics.contains(src)) {
                // A picture is removed only when it is not the sole selection, so this icon never
                // brings the list from one to zero; for [a], tapping a leaves [a], and the
                // listener is still called.
                if (selectedPics.size() > 1)
                    selectedPics.remove(src);
            } else {
                selectedPics.add(src);
            }
            // The listener receives the adapter's own list rather than a copy.
            listener.onSelectionChanged(selectedPics);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface IClickItemListener {
        void onItemClick(int index);

        void onSelectionChanged(List<String> pics);
    }
}
