/*
 * Shows share reasons as rows that can each be toggled, with no limit on how many are chosen at
 * once. The chosen positions are kept in selectedIndexes as decimal strings such as "0" and "2".
 * Tapping a row flips its entry, reports the position to the listener and redraws every row.
 * setSelected swaps in a caller's list, which later taps then change in place.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.interfaces.IClickItemListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsChooseResonAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> reasons;
    private IClickItemListener<Integer> listener;
    /**
     * Entries must be strings of positions, for example "2" rather than 2, because both binding
     * and toggling compare against "" + position.
     */
    private List<String> selectedIndexes = new ArrayList<>();

    public ShareGoodsChooseResonAdapter(Context context, List<String> reasons, IClickItemListener<Integer> listener) {
        this.context = context;
        this.listener = listener;
        this.reasons = reasons;
    }

    public void setSelected(List<String> selected) {
        // The list is kept by reference, so taps add to and remove from the caller's list; a list
        // that cannot be modified makes a tap throw UnsupportedOperationException.
        this.selectedIndexes = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public MyView createHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.share_goods_choose_reson_item_layout, parent, false);
        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyView) holder, position);
    }

    public void bindHolder(@NonNull MyView holder, int position) {
        holder.contentText.setText(reasons.get(position));
        // Converts the position to the stored form, so position 3 is looked up as "3".
        boolean selected = selectedIndexes.contains("" + position);
        // The same flag goes to the row, icon and text so that each shows its selected state
        // together.
        holder.rootLayout.setSelected(selected);
        holder.iconImg.setSelected(selected);
        holder.contentText.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private ImageView iconImg;
        private TextView contentText;

        public MyView(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            iconImg = itemView.findViewById(R.id.icon_img);
            contentText = itemView.findViewById(R.id.content_text);
            rootLayout.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            String index = "" + getLayoutPosition();
            if (selectedIndexes.contains(index)) {
                // Because the argument is a String, this is List.remove(Object), which removes by
                // equality and not by index.
                selectedIndexes.remove(index);
            } else {
                selectedIndexes.add(index);
            }
            // The listener runs after the toggle and receives only the position; it can read the
            // new state from the list it passed to setSelected.
            listener.clickItem(getLayoutPosition());
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
