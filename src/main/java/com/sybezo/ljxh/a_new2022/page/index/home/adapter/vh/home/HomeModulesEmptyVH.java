/*
 * Holds a placeholder row that carries no data and can only be collapsed out of sight.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;

public class HomeModulesEmptyVH extends RecyclerView.ViewHolder {

    @BindView(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    private Activity activity;
    private Context appContext;

    public HomeModulesEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    /**
     * Unlike the remind holder, which keeps 1 pixel, this sets the item height to 0 and hides the
     * frame. No method here expands it again, so a recycled holder stays collapsed.
     */
    public void collapseLayout() {
        //收缩状态
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        itemView.setLayoutParams(layoutParams);
        frame_empty_base.setVisibility(View.GONE);
    }
}
