/*
 * Shows or collapses the picked list's empty-data notice by resizing the whole item view and
 * toggling frame_empty_base.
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
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;

import java.util.List;

/**
 * @Desc 精选-无数据 提示
 */

public class HomeModulesEmptyRemindVH extends RecyclerView.ViewHolder {

    @BindView(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    private Activity activity;
    private Context appContext;

    public HomeModulesEmptyRemindVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    /**
     * The notice is shown full size only when showRemind is true and goodsList is empty. A
     * non-empty list, or showRemind false, shrinks the item to 1 pixel high and hides the frame.
     * For example, showRemind true with 3 goods collapses the item, and with 0 goods expands it.
     * goodsList must be non-null when showRemind is true because its size is read; when showRemind
     * is false it is not read.
     */
    public void updateRemindLayout(boolean showRemind, List<BaseOpenApiGoods> goodsList) {
        if (showRemind) {
            if (goodsList.size() > 0) {
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                itemView.setLayoutParams(layoutParams);
                frame_empty_base.setVisibility(View.GONE);
            } else {
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                itemView.setLayoutParams(layoutParams);
                frame_empty_base.setVisibility(View.VISIBLE);
            }
        } else {
            //收缩状态
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            itemView.setLayoutParams(layoutParams);
            frame_empty_base.setVisibility(View.GONE);
        }

    }
}
