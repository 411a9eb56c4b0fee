/*
 * Holds one home-list row that shows an advertising window. The constructor binds the row's views
 * through ButterKnife and keeps the hosting Activity. Each bind stores the module item and
 * position, then passes the Activity and item to the bound HomeModuleAdWindowsView, which does the
 * rendering.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.view.advertising.HomeModuleAdWindowsView;

/**
 * Describe: 首页广告模块
 */
public final class HomeModuleAdWindowVH extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context context;
    private int position;
    private HomeModuleItem item;

    @BindView(R.id.home_ad_window)
    HomeModuleAdWindowsView homeModuleAdWindowsView;

    public HomeModuleAdWindowVH(View itemView, Activity activity) {
        super(itemView);
        // Binding must run before the view field is used; it fills homeModuleAdWindowsView from
        // the R.id.home_ad_window view and fails if the layout lacks that view.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void bind(HomeModuleItem item, int position) {
        this.position = position;
        this.item = item;
        // The same holder can be bound again with another item, so the view receives fresh data on
        // every call.
        homeModuleAdWindowsView.bindData(activity, this.item);
    }
}
