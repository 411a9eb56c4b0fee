/*
 * Displays share template strings one per row, putting each into the content_text view of the item
 * layout. The list is kept by reference with no setter, so changes to it appear only after a
 * notify call or in a new adapter.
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

public class ShareGoodsTemplateAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> templates;

    public ShareGoodsTemplateAdapter(Context context, List<String> templates) {
        this.context = context;
        this.templates = templates;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public MyView createHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.share_goods_template_item_layout, parent, false);
        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyView) holder, position);
    }

    public void bindHolder(@NonNull MyView holder, int position) {
        // Positions map one-to-one onto the list, so row n shows templates.get(n) unchanged.
        holder.contentText.setText(templates.get(position));
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        private TextView contentText;

        public MyView(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.content_text);
        }
    }
}
