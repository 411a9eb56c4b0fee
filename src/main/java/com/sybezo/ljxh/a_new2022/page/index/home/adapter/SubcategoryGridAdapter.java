/*
 * Fills a grid of subcategories, one cell per list entry, each with a name text and an icon image
 * loaded from the entry's picture field. Cells are reused through a holder stored in the view tag.
 * Each new cell is fixed at 85dp high and full width, the same cell height that
 * TodayCategoryListHeader1VH uses to size the grid.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.List;

public class SubcategoryGridAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<CategoryProBean.SubcategoriesDTO> subcategories;
    private Context context;

    public SubcategoryGridAdapter(Context context, List<CategoryProBean.SubcategoriesDTO> subcategories) {
        this.context = context;
        this.subcategories = subcategories;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    @Override
    public Object getItem(int position) {
        return getSubcategory(position);
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * View lookups for one cell, found once when the cell is inflated and reused afterwards.
     */
    private class GridItemHolder {
        ImageView icon;
        TextView nameView;
        RelativeLayout container;
    }

    @Override
    public int getCount() {
        return subcategories.size();
    }

    public CategoryProBean.SubcategoriesDTO getSubcategory(int position) {
        return subcategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder = null;
        if (convertView == null) {
            holder = new GridItemHolder();
            convertView = inflater.inflate(R.layout.new_2022_item_grid_category_level2, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_image_navigation_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);

            // The cast needs the container's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.container.getLayoutParams();

            // Must match itemHeight in TodayCategoryListHeader1VH, because the grid's total height
            // is computed from that number.
            double cellHeightDp = 85.0;
            param.height = DensityUtil.dp2px(cellHeightDp);
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(param);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }

        holder.nameView.setText(subcategories.get(position).getSubcname());
        PicLoadUtil.loadImage(context, subcategories.get(position).getScpic(), holder.icon);

        return convertView;
    }
}
