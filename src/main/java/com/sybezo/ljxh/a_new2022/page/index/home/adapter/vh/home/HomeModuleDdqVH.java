/*
 * Holds one home-list row that shows the HomeModuleDdqView. The constructor binds the row's views
 * through ButterKnife and keeps the hosting Activity. Each bind stores the module item and
 * position and passes the Activity and item to that view, which renders them.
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
import com.sybezo.ljxh.a_new2022.page.index.home.view.ddq.HomeModuleDdqView;

public final class HomeModuleDdqVH extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context context;
    private int position;
    private HomeModuleItem item;

    @BindView(R.id.home_ddq)
    HomeModuleDdqView homeModuleDdqView;

    public HomeModuleDdqVH(View itemView, Activity activity) {
        super(itemView);
        // Binding must run before the view field is used; it fills homeModuleDdqView from
        // R.id.home_ddq.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void bind(HomeModuleItem item, int position) {
        this.position = position;
        this.item = item;
        // Called again for every reuse of the holder, so the view receives fresh data each time.
        homeModuleDdqView.bindData(activity, this.item);
    }
}
