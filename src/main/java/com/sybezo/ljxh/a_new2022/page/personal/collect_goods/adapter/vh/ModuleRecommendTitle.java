/*
 * Holds the recommendation title row of the favourites list; the constructor keeps only the item
 * view and binds no data.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 收藏列表中推荐商品的标题行（标题文字在布局中）
 */
public class ModuleRecommendTitle extends RecyclerView.ViewHolder {

    public ModuleRecommendTitle(View itemView, Activity activity) {
        super(itemView);
    }
}
