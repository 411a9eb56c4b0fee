/*
 * Displays share reasons as read-only text rows, showing a separator line only from the fourth row
 * onward.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybezo.ljxh.R;

import java.util.List;

public class ShareGoodsResonAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> reasons;

    /**
     * The list is kept by reference with no setter, so showing different reasons means changing
     * that list and notifying, or building a new adapter.
     */
    public ShareGoodsResonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public MyView createHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.share_goods_reson_item_layout, parent, false);
        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyView) holder, position);
    }

    public void bindHolder(@NonNull MyView holder, int position) {
        // position > 2 hides the line for rows 0, 1 and 2 and shows it from row 3 on; GONE removes
        // the hidden line from the layout.
        holder.lineText.setVisibility(position > 2 ? View.VISIBLE : View.GONE);
        holder.contentText.setText(reasons.get(position));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        private TextView lineText;
        private TextView contentText;

        public MyView(@NonNull View itemView) {
            super(itemView);
            lineText = itemView.findViewById(R.id.line_text);
            contentText = itemView.findViewById(R.id.content_text);
        }
    }
}
