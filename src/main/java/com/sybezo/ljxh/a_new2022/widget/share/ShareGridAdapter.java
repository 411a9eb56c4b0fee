/*
 * Supplies the share grid with one cell per ShareItem, showing its title and icon. The list passed
 * in is held by reference, and getCount, getItemAt and getView all read it directly, so the grid
 * sees changes made elsewhere only when it next asks for views. Each new cell is inflated once,
 * with its icon forced to a 50 dp square. Its views are cached in a ViewHolder stored as the
 * cell's tag, so recycled cells skip the lookups and only rebind text and image.
 */
package com.sybezo.ljxh.a_new2022.widget.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.share.model.ShareItem;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.List;

/**
 * 分享适配器
 */
public class ShareGridAdapter extends BaseAdapter {

    private Context context;
    private List<ShareItem> items;

    public ShareGridAdapter(Context context, List<ShareItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives an empty grid.
        return items.size();
    }

    public ShareItem getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change if items are inserted or removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_share_pop, parent, false);
            viewHolder.container = convertView.findViewById(R.id.linear_item_base);
            viewHolder.icon = convertView.findViewById(R.id.image_pop_share_icon);
            viewHolder.title = convertView.findViewById(R.id.tv_pop_share_txt);
            // The cast requires the icon's parent in the item layout to be a LinearLayout; any
            // other container would make it throw.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.icon.getLayoutParams();
            int h = DensityUtil.dpToPx(50.0);
            params.height = h;
            params.width = h;
            viewHolder.icon.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Title and icon are rebound on every call, recycled cell or not, so a reused cell never
        // keeps its previous item's content.
        String title = items.get(position).getTitle();
        viewHolder.title.setText(title);

        int iconRes = items.get(position).getIconRes();
        PicLoadUtil.loadImageResource(context, iconRes, viewHolder.icon);


        return convertView;
    }

    private class ViewHolder {
        LinearLayout container;
        ImageView icon;
        TextView title;
    }
}
