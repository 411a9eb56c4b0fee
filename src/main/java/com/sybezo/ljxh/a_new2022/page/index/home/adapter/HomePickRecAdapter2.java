/*
 * Feeds a RecyclerView home feed made of three stacked sections: one row per category module from
 * categoryItems, then one grid cell per goods item, then a footer and an empty-data reminder row.
 * getItemViewType maps each position to a view type: a module's own type, 10000000 for goods,
 * -3000 for the footer and -2000 for the reminder. onCreateViewHolder turns that type into a
 * holder, and onBindViewHolder dispatches on the holder's class. getItemViewType also records
 * goodsOffset, the first goods position, which binding and getGoods subtract to index goodsList.
 * The setters replace the lists or the footer status and call notifyDataSetChanged; listeners
 * should be set before holders are created or clicked.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FixFooterViewHolder;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleAdWindowVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleBannerFixVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleBrandSaleVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleDdqVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleGuidanceVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleRecommendTitleNewVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModulesEmptyRemindVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModulesEmptyVH;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListGridVH;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class HomePickRecAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int DEFAULT_TYPE = 0;
    private Activity activity;
    private Context appContext;
    private FragmentManager fragmentManager;
    private List<HomeModuleItem> categoryItems = new ArrayList<>();
    private List<BaseOpenApiGoods> goodsList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnRefreshItemClickListener refreshClickListener;
    private int goodsOffset = 0;
    private int positionOffset = 0;
    /**
     * Footer state handed to FooterViewHolder.showState; the footer's click forwards a refresh
     * only while this equals FooterViewHolder.STATUS_REFRESH_ERROR.
     */
    private int status = 5;
    /**
     * Passed with goodsList to the reminder row; only setGoods sets it, and setData and
     * appendGoods leave it unchanged.
     */
    private boolean goodsLoaded = false;
    private HomeModuleBannerFixVH.OnBannerPageChangeListener bannerPageChangeListener;
    private HomeModuleRecommendTitleNewVH.OnTitleBarSelectedChanged titleBarSelectedListener;
    private OnEmptyItemClickListener emptyClickListener;
    /**
     * The last padding item appended by setCategoryItems, always of type -1000.
     */
    private HomeModuleItem placeholderItem;
    /**
     * Remembers which item each holder last bound, for needsBind; weak keys let an entry go once
     * its holder is no longer referenced.
     */
    private final Map<RecyclerView.ViewHolder, HomeModuleItem> boundItems = new WeakHashMap<>();

    public HomePickRecAdapter2() {
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it appear after the next
     * notify.
     */
    public HomePickRecAdapter2(Activity activity, List<HomeModuleItem> categoryItems, FragmentManager fragmentManager) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
        this.categoryItems = categoryItems;
        this.fragmentManager = fragmentManager;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnRefreshItemClickListener(OnRefreshItemClickListener refreshItemClickListener) {
        this.refreshClickListener = refreshItemClickListener;
    }

    public interface OnRefreshItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnEmptyItemClickListener {

        void onEmptyClick();
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1; the footer and reminder tests below compare 1-based row numbers against
        // getItemCount.
        positionOffset = 1;
        int dataSize = 0;
        try {
            dataSize = goodsList != null ? goodsList.size() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int categorySize = 0;
        try {
            categorySize = categoryItems != null ? categoryItems.size() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 末尾两项：空数据提醒与footer
        int rowNumber = positionOffset + position;
        // With 3 categories and 4 goods, getItemCount is 9: positions 0-2 use module types, 3-6
        // are goods with goodsOffset 3, position 7 meets the second test and becomes the -3000
        // footer, and position 8 (row 9) is the -2000 reminder.
        if (rowNumber == getItemCount()) {
            return -2000;
        } else if (positionOffset + position + 1 == getItemCount()) {
            return -3000;
        } else if (position >= 0 && position < categorySize) {
            return getItemType(position);
        } else if (position >= categorySize && position <= categorySize + dataSize) {
            // goodsOffset is written only here, so a goods row's type must be queried before
            // onBindViewHolder or getGoods reads it, which RecyclerView does before binding.
            goodsOffset = categorySize;
            return 10000000;
        } else {
            return position;
        }
    }

    /**
     * Returns true, and records the pairing, when the item is not yet checked or this holder last
     * showed a different item. It returns false only for a checked item coming back into the
     * holder that bound it: a checked banner scrolled off and back into the same holder is
     * skipped, while a recycled holder receiving another item rebinds.
     */
    private boolean needsBind(RecyclerView.ViewHolder holder, HomeModuleItem data) {
        if (!data.getChecked() || boundItems.get(holder) != data) {
            boundItems.put(holder, data);
            return true;
        }
        return false;
    }

    /**
     * A category's moduleType, or -1000 (the collapsed placeholder holder) when the lookup throws,
     * for example on a null entry.
     */
    private int getItemType(int position) {
        try {
            return categoryItems.get(position).getModuleType();
        } catch (Exception e) {
            return -1000;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Recomputes the type from the holder's current layout position so the span matches the
        // row that is actually attached.
        int layoutPosition = holder.getLayoutPosition();
        int type = getItemViewType(layoutPosition);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Goods cells take one column of the staggered grid; every other row spans all columns.
        if (type == 10000000) {
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(false);
            }
        } else {
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        }
        // 更新分类tab样式
        if (holder instanceof HomeModuleRecommendTitleNewVH) {
            HomeModuleRecommendTitleNewVH titleHolder = (HomeModuleRecommendTitleNewVH) holder;
            titleHolder.updateTabStyle();
        }
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Dispatches on the types produced by getItemViewType. Banner and title holders receive
        // their listeners as they stand at this moment, so setting those listeners later does not
        // reach holders already created.
        if (viewType == 1) { // banner
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_banner_fix, null);
            return new HomeModuleBannerFixVH(view, activity, bannerPageChangeListener);
        } else if (viewType == 2) { // 导航
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_guidance_new_vh, null);
            return new HomeModuleGuidanceVH(view, activity, fragmentManager);
        } else if (viewType == 3) { // 广告栏
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_ad_window_vh, null);
            return new HomeModuleAdWindowVH(view, activity);
        } else if (viewType == 5) { // 品牌精选
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_brand_sale_vh, null);
            return new HomeModuleBrandSaleVH(view, activity);
        } else if (viewType == 4) {
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_ddq_vh, null);
            return new HomeModuleDdqVH(view, activity);
        } else if (viewType == 9999999) { // 猜你喜欢 标题
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_tab_item, null);
            return new HomeModuleRecommendTitleNewVH(view, activity, titleBarSelectedListener);
        } else if (viewType == 10000000) { // 猜你喜欢
            View view = View.inflate(parent.getContext(), R.layout.new_2022_search_layout_modules_result_list_item_gird, null);
            return new OpenApiGoodsListGridVH(view, activity);
        } else if (viewType == -2000) { // 猜你喜欢空布局
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_modules_empty_remind, null);
            return new HomeModulesEmptyRemindVH(view, activity);
        } else if (viewType == -3000) {//加载更多，footer
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        } else if (viewType == -1000) { // 分类空布局
            View view = View.inflate(parent.getContext(), R.layout.new_2022_home_module_empty_hold, null);
            return new HomeModulesEmptyVH(view, activity);
        }
        // Any module type not listed above falls back to a FixFooterViewHolder using the footer
        // layout.
        View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
        return new FixFooterViewHolder(view, activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Module holders read categoryItems directly at the adapter position, which works because
        // category rows come first.
        if (holder instanceof HomeModuleBannerFixVH) { // banner
            HomeModuleItem data = categoryItems.get(position);
            HomeModuleBannerFixVH bannerView = (HomeModuleBannerFixVH) holder;
            // The checked flag makes banner, navigation, Ddq and title rows bind only once per
            // item while it stays in the same holder. Clear the item's flag before notifying to
            // force a rebind. Ad and brand rows rebind every time.
            if (needsBind(holder, data)) {
                bannerView.bind(data, position);
                data.setChecked(true);
            }
        } else if (holder instanceof HomeModuleGuidanceVH) { // 分类 导航
            HomeModuleItem data = categoryItems.get(position);
            HomeModuleGuidanceVH guidanceView = (HomeModuleGuidanceVH) holder;
            if (needsBind(holder, data)) {
                guidanceView.bind(data, position);
                data.setChecked(true);
            }
        } else if (holder instanceof HomeModuleAdWindowVH) { // 广告栏
            HomeModuleItem data = categoryItems.get(position);
            HomeModuleAdWindowVH view = (HomeModuleAdWindowVH) holder;
            view.bind(data, position);
        } else if (holder instanceof HomeModuleBrandSaleVH) { // 品牌精选
            HomeModuleItem data = categoryItems.get(position);
            HomeModuleBrandSaleVH view = (HomeModuleBrandSaleVH) holder;
            view.bind(data, position);
        } else if (holder instanceof HomeModuleDdqVH) {
            HomeModuleItem data = categoryItems.get(position);
            HomeModuleDdqVH ddqView = (HomeModuleDdqVH) holder;
            if (needsBind(holder, data)) {
                ddqView.bind(data, position);
                data.setChecked(true);
            }
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) { // 猜你喜欢 标题
            HomeModuleItem data = categoryItems.get(position);
            HomeModuleRecommendTitleNewVH titleView = (HomeModuleRecommendTitleNewVH) holder;
            if (needsBind(holder, data)) {
                titleView.bindData(data);
                data.setChecked(true);
            }
        } else if (holder instanceof OpenApiGoodsListGridVH) { // 猜你喜欢 列表
            // With an empty goodsList nothing is bound or wired, so the cell keeps its previous
            // content.
            if (goodsList.size() > 0) {
                // The goods index is the adapter position minus goodsOffset; for example, position
                // 5 with 3 categories reads goodsList index 2.
                BaseOpenApiGoods goods = goodsList.get(position - goodsOffset);
                ((OpenApiGoodsListGridVH) holder).setGoods(goods);
                // 商品点击
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Reads the position at click time rather than the bound one, and reports
                        // an adapter position that getGoods converts; itemClickListener must be
                        // set before any goods cell is tapped.
                        int pos = holder.getLayoutPosition();
                        itemClickListener.onItemClick(v, pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else if (holder instanceof HomeModulesEmptyVH) {
            ((HomeModulesEmptyVH) holder).collapseLayout();
        } else if (holder instanceof HomeModulesEmptyRemindVH) {// 猜你喜欢空布局
            ((HomeModulesEmptyRemindVH) holder).updateRemindLayout(goodsLoaded, goodsList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // emptyClickListener must be set before the reminder row is tapped.
                    emptyClickListener.onEmptyClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof FooterViewHolder) {//加载更多，footer
            ((FooterViewHolder) holder).showState(status, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() { //给这个布局添加了点击事件
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Only the error state is actionable, and taps in other states are just
                    // tracked; position is the value captured when the row was bound.
                    if (status == FooterViewHolder.STATUS_REFRESH_ERROR) {
                        refreshClickListener.onItemClick(view, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public void setStatus(int status) {
        this.status = status;
        // Rebinds every row so the footer shows the new state.
        notifyDataSetChanged();
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero; the two extra rows are the footer and the reminder, so the
        // count is at least 2 even with no data.
        int dataSize = 0;
        int categorySize = 0;
        try {
            dataSize = goodsList != null ? goodsList.size() : 0;
            categorySize = categoryItems != null ? categoryItems.size() : 0;
        } catch (Exception e) {
        }
        return categorySize + dataSize + 1 + 1;// 加上footer和空布局提醒
    }

    public BaseOpenApiGoods getGoods(int position) {
        // Expects an adapter position, as passed to OnItemClickListener, and relies on
        // getItemViewType having already set goodsOffset.
        return goodsList.get(position - goodsOffset);
    }

    public void appendGoods(List<BaseOpenApiGoods> goods) {
        // Adds into the list currently held, which after setGoods is the caller's own list.
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public void setCategoryItems(List<HomeModuleItem> categoryItems) {
        this.categoryItems = categoryItems;
        // Pads an odd, non-empty module list to even length with a -1000 placeholder (5 items
        // become 6) that binds to a collapsed HomeModulesEmptyVH. The passed list itself grows,
        // and empty or even lists are left alone.
        if (this.categoryItems.size() > 0 && this.categoryItems.size() % 2 != 0) {
            placeholderItem = new HomeModuleItem();
            placeholderItem.setModuleType(-1000);
            this.categoryItems.add(placeholderItem);
        }
        notifyDataSetChanged();
    }

    //设置商品数据
    public void setGoods(List<BaseOpenApiGoods> goodsList) {
        // Marks goods as loaded for the reminder row; only this setter does so.
        goodsLoaded = true;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    //设置分类和商品数据
    public void setData(List<HomeModuleItem> categoryItems, List<BaseOpenApiGoods> goodsList) {
        // Unlike setCategoryItems, neither this nor replaceCategoryItems pads an odd module list,
        // and goodsLoaded keeps its current value.
        this.categoryItems = categoryItems;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void replaceCategoryItems(List<HomeModuleItem> categoryItems) {
        this.categoryItems = categoryItems;
        notifyDataSetChanged();
    }

    public void setOnBannerPageChangeListener(HomeModuleBannerFixVH.OnBannerPageChangeListener onBannerPageChangeListener) {
        this.bannerPageChangeListener = onBannerPageChangeListener;
    }

    public void setOnTitleBarSelectedChanged(HomeModuleRecommendTitleNewVH.OnTitleBarSelectedChanged onTitleBarSelectedChanged) {
        this.titleBarSelectedListener = onTitleBarSelectedChanged;
    }

    public void setOnEmptyItemClickListener(OnEmptyItemClickListener onEmptyItemClickListener) {
        this.emptyClickListener = onEmptyItemClickListener;
    }
}
