/*
 * Holds one home-list row for the navigation module. The constructor binds the row's views through
 * ButterKnife and keeps the hosting Activity and a FragmentManager. Each bind stores the module
 * item and position, then passes the Activity, item, position and FragmentManager to the bound
 * HomeModuleNavigationNewView.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.view.navigation.HomeModuleNavigationNewView;

/**
 * Describe: 新导视
 */
public final class HomeModuleGuidanceVH extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context context;
    private int position;
    private HomeModuleItem item;
    private FragmentManager fragmentManager;

    @BindView(R.id.home_guidance)
    HomeModuleNavigationNewView homeModuleNavigationNewView;

    public HomeModuleGuidanceVH(View itemView, Activity activity, FragmentManager fragmentManager) {
        super(itemView);
        // Binding must run before the view field is used; it fills homeModuleNavigationNewView
        // from R.id.home_guidance.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // Kept so every bind can hand the same FragmentManager to the navigation view.
        this.fragmentManager = fragmentManager;
    }

    public void bind(HomeModuleItem item, int position) {
        this.position = position;
        this.item = item;
        // Unlike the other holders here, the row position is forwarded too.
        homeModuleNavigationNewView.bindData(activity, this.item, position, fragmentManager);
    }
}
