/*
 * Feeds second-level subcategory items to a RecyclerView. Every position reports the one icon view
 * type, so every row gets a CategoryIndexLevel2IconVH holder, while the base class supplies the
 * item list and click wiring.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.adapter;

import android.view.ViewGroup;

import com.sybezo.ljxh.a_new2022.page.index.category.adapter.vh.CategoryIndexLevel2IconVH;
import com.sybezo.ljxh.a_new2022.page.index.category.view.ExRvAdapterBase;
import com.sybezo.ljxh.a_new2022.page.index.category.view.ExRvItemViewHolderBase;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;

public class CategoryLevel2Adapter extends ExRvAdapterBase<CategoryProBean.SubcategoriesDTO, ExRvItemViewHolderBase> {
    public static final int VIEW_TYPE_ICON = 0x0003;

    @Override
    public ExRvItemViewHolderBase createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because VIEW_TYPE_ICON is the only type ever reported.
        return new CategoryIndexLevel2IconVH(parent);
    }

    @Override
    public void bindItem(ExRvItemViewHolderBase holder, int position) {
        // getItem returns null for an out-of-range position, and the holder renders that as a
        // blank cell.
        if (holder instanceof CategoryIndexLevel2IconVH) {
            ((CategoryIndexLevel2IconVH) holder).bindItem(getItem(position));
        }
    }

    @Override
    public int getViewType(int position) {
        return VIEW_TYPE_ICON;
    }
}
