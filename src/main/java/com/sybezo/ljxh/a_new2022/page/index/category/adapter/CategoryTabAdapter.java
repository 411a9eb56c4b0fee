/*
 * Supplies the vertical tab strip with one text-only tab per category, labelled with the category
 * name. The icon methods report no icon: resource id 0, a null icon and gravity 0.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout.QTabView;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout.TabAdapter;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;

import java.util.List;

public class CategoryTabAdapter implements TabAdapter {
    List<CategoryProBean> categories;
    Activity activity;

    public CategoryTabAdapter(Activity activity, List<CategoryProBean> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // Unlike the pager adapter, this throws on a null list, so categories must be set before
        // tabs are built.
        return categories.size();
    }

    @Override
    public QTabView.TabTitle createTab(int position) {
        // Each call builds a new TabTitle from the activity context. The two text colours are a
        // packed ARGB int and Color.DKGRAY.
        return new QTabView.TabTitle.Builder(activity)
                .setContent(categories.get(position).getCname())
                .setTextColor(-44986,
                        Color.DKGRAY)
                .build();
    }

    @Override
    public int getIconResId(int position) {
        return 0;
    }

    @Override
    public QTabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public int getIconGravity(int position) {
        return 0;
    }
}
