/*
 * Shows a popup panel with a grid of categories, each sized to a quarter of the screen width, and
 * highlights the selected one. bindData builds a new CategoryGridAdapter over the list and index.
 * updateData passes a new list and index to that adapter and does nothing before the first
 * bindData. onOpenPop and onClosePop only toggle the panel's visibility. The caller supplies the
 * click handling for both the panel and the grid items.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.util.ScreenUtil;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.lordatix.lib_view.MyGridView;
import com.lordatix.lib_view.imageview.PicLoadUtil;

import java.util.List;

/**
 * Class: 首页分类选择弹窗
 */
public class HomeCategoryPopView extends FrameLayout {

    /**
     * Root panel of the popup: open and close toggle its visibility, and addClosePopListener puts
     * the close handler on it.
     */
    @BindView(R.id.home_category_pop_base)
    LinearLayout homeCategoryPopBase;
    @BindView(R.id.index_home_grid_pop_category)
    MyGridView indexHomeGridPopCategory;

    /**
     * Null until bindData runs; updateData checks it, so calls made before binding are ignored.
     */
    private CategoryGridAdapter categoryAdapter;
    private Context context;

    public HomeCategoryPopView(Context context) {
        this(context, null);
    }


    public HomeCategoryPopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initView runs exactly once per instance.
     */
    public HomeCategoryPopView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The layout is attached to this view before ButterKnife.bind, which needs the ids present
        // in order to fill the fields.
        inflate(getContext(), R.layout.new_2022_home_layout_top_category_popup, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the adapter, so any earlier adapter and its selection are dropped.
     */
    public void bindData(Context context, List<Today_Classify> categories, int selectedPosition) {
        this.context = context;
        //适配器填充
        categoryAdapter = new CategoryGridAdapter(this.context, categories, selectedPosition);
        indexHomeGridPopCategory.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    public void updateData(List<Today_Classify> categories, int selectedPosition) {
        if (null != categoryAdapter) {
            categoryAdapter.updateData2(categories, selectedPosition);
        }
    }

    //获取顶部分类列表控件
    public MyGridView getIndexHomeGridPopCategory() {
        return indexHomeGridPopCategory;
    }

    //关闭弹层
    public void onClosePop() {
        homeCategoryPopBase.setVisibility(GONE);
    }

    //打开弹层
    public void onOpenPop() {
        homeCategoryPopBase.setVisibility(VISIBLE);
    }

    //关闭弹层
    public void addClosePopListener(OnClickListener onClickListener) {
        homeCategoryPopBase.setOnClickListener(onClickListener);
    }

    //分类项点击事件
    public void setOnCategoryItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        indexHomeGridPopCategory.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Class:弹窗内分类列表的适配器
     */
    public class CategoryGridAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private List<Today_Classify> categories = null;
        private Context context;
        /**
         * Position drawn in the highlight colour; an index outside the list highlights nothing.
         */
        private int selectedIndex;
        private int itemWidth;
        private int itemHeight;

        public CategoryGridAdapter(Context context, List<Today_Classify> categories, int selectedIndex) {
            this.context = context;
            this.categories = categories;
            this.selectedIndex = selectedIndex;
            inflater = LayoutInflater.from(context.getApplicationContext());
            // Integer quarter of the screen width after subtracting a 0 dp margin; a 1080 px wide
            // screen gives 270 px.
            itemWidth = (context.getResources().getDisplayMetrics().widthPixels - ScreenUtil.dp2px(getContext(), 0)) / 4;
        }

        /**
         * Swaps the list reference and the selection, then asks the grid to redraw all items.
         */
        public void updateData2(List<Today_Classify> categories, int selectedIndex) {
            this.categories = categories;
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int postion) {
            return super.getItemViewType(postion);
        }

        @Override
        public int getCount() {
            // The list must be non-null, since the count is read straight from it.
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;
            // Only fresh views are inflated and sized; recycled views reuse their holder and keep
            // the icon size set the first time.
            if (convertView == null) {
                holder = new CategoryViewHolder();
                // The cast below requires the icon's parent in this item layout to be a
                // LinearLayout.
                convertView = inflater.inflate(R.layout.new_2022_home_item_grid_deploy, null);

                holder.title = convertView.findViewById(R.id.item_tv_deploy_category);
                holder.icon = convertView.findViewById(R.id.item_img_deploy_category);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                        holder.icon.getLayoutParams();
                params.width = itemWidth;
                // Icon height is the item width minus 45 dp: 270 px wide at density 3 gives 270 -
                // 135 = 135 px.
                params.height = itemWidth - ScreenUtil.dp2px(getContext(), 45);
                holder.icon.setLayoutParams(params);

                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }

            // Text and image are set on every call because a recycled view still shows its
            // previous category.
            holder.title.setText(categories.get(position).getTitle());
            String imgUrl = categories.get(position).getIcon();
            PicLoadUtil.loadImageWithDefaults(context, imgUrl,
                    holder.icon);

            // Both branches set a colour, so a recycled view never keeps the highlight from its
            // earlier position.
            if (position == selectedIndex) {
                holder.title.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.color_refresh_load));
            }

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across list changes.
            return position;
        }

        private class CategoryViewHolder {
            TextView title;
            ImageView icon;
        }
    }
}
