/*
 * Feeds a list of popup menu items to a list view, one row per item showing its title and icon.
 * Rows are recycled: the first inflation stores a holder with the two child views in the row's
 * tag, and later calls reuse that holder instead of searching the views again.
 */
package com.sybezo.ljxh.a_new2022.view.morepopup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.morepopup.item.MorePopItem;

import java.util.List;

public class MorePopAdapter extends BaseAdapter {

    private Context context;
    private List<MorePopItem> items;

    public MorePopAdapter(Context context, List<MorePopItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to BaseAdapter, which reports a single view type, so every recycled row has
        // the same layout and holder.
        return super.getItemViewType(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public MorePopItem getItemAt(int position) {
        return items.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        View gridView = convertView;
        if (gridView == null) {
            holder = new ViewHolder();
            // Inflating against the parent without attaching it gives the row layout params from
            // the list view.
            gridView = LayoutInflater.from(context).inflate(R.layout.item_grid_more_pop_new, parent, false);
            holder.icon = (ImageView) gridView.findViewById(R.id.iv_pop_item_icon);
            holder.label = (TextView) gridView.findViewById(R.id.tv_pop_item_name);
            gridView.setTag(holder);
        } else {
            holder = (ViewHolder) gridView.getTag();
        }

        String label = items.get(position).getTitle();
        holder.label.setText(label);
        // The icon is drawn as the view's background, so iconRes must be a drawable resource id.
        holder.icon.setBackgroundResource(items.get(position).getIconRes());
        return gridView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        ImageView icon;
        TextView label;
    }
}
