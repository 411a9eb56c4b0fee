/*
 * Holds the heading row of the hot-sale section; no view in it is bound or changed, and only the
 * activity and its application context are stored.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 商品详情 - 热销模块标题
 *
 */
public class GoodsDetailModule6HotSale1Title extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context context;

    public GoodsDetailModule6HotSale1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void refresh() {
    }
}
