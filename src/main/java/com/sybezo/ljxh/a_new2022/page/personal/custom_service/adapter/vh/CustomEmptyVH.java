/*
 * Holds a footer or empty item of the customer service list; it only keeps the context and
 * activity passed in and binds nothing.
 */
package com.sybezo.ljxh.a_new2022.page.personal.custom_service.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 客服页底部或空布局：静态布局，不绑定数据。
 */
public class CustomEmptyVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    public CustomEmptyVH(View itemView, Context context, Activity activity) {
        super(itemView);
        this.context = context;
        this.activity = activity;
    }
}
