/*
 * Holds the static top block of the customer service page; it only keeps the context and activity
 * it is given and binds no data.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 客服页顶部：静态布局，不绑定数据。
 */
public class CustomTopVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    public CustomTopVH(View itemView, Context context, Activity activity) {
        super(itemView);
        this.context = context;
        this.activity = activity;
    }
}
