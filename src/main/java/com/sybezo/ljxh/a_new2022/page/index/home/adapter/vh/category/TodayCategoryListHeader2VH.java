/*
 * Holds the sort bar row of the category list. The sort view is looked up by id in the constructor
 * and kept public, because the list adapter restores and saves its selected order. show makes it
 * visible on each bind.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.GoodsListOrderByViewNew;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {


    public GoodsListOrderByViewNew orderView;
    private final Context context;
    private final Activity activity;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        orderView = (GoodsListOrderByViewNew) itemView.findViewById(R.id.item_order_view_today_category);
    }


    public void show() {
        orderView.setVisibility(View.VISIBLE);
    }
}
