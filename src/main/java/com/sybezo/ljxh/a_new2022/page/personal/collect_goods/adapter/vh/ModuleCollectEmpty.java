/*
 * View holder for the empty state of the favourites list. The constructor finds the reminder
 * texts, the shopping button and the recommendation header once. showEmpty shows the empty block,
 * fills the reminder texts from string resources and makes the button open the home page.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 收藏列表为空时的提示（其下跟着推荐标题和推荐商品）
 */
public class ModuleCollectEmpty extends RecyclerView.ViewHolder {

    /**
     * Used only when the shopping button is clicked, as the page to navigate from.
     */
    private final Activity activity;
    private final View relativeEmptyBase;
    private final TextView tvEmptyReminder;
    private final TextView tvEmptyReminderSub;
    private final TextView btnEmptyToShopping;
    private final View linearEmptyRecommendTop;

    public ModuleCollectEmpty(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        relativeEmptyBase = itemView.findViewById(R.id.relative_empty_base);
        tvEmptyReminder = itemView.findViewById(R.id.tv_empty_reminder);
        tvEmptyReminderSub = itemView.findViewById(R.id.tv_empty_reminder_sub);
        btnEmptyToShopping = itemView.findViewById(R.id.btn_empty_to_shopping);
        linearEmptyRecommendTop = itemView.findViewById(R.id.linear_empty_recommend_top);
    }

    /**
     * 显示空收藏提示，"去逛逛"回到首页；推荐标题由单独的一行显示
     */
    public void showEmpty() {
        relativeEmptyBase.setVisibility(View.VISIBLE);
        // Visibility is set on every call, so a recycled holder does not keep its earlier state.
        linearEmptyRecommendTop.setVisibility(View.GONE);
        tvEmptyReminder.setText(R.string.collect_empty);
        tvEmptyReminderSub.setVisibility(View.VISIBLE);
        tvEmptyReminderSub.setText(R.string.collect_empty_sub);
        btnEmptyToShopping.setVisibility(View.VISIBLE);
        // Each call replaces the listener, so binding again does not stack handlers. The click is
        // reported to analytics after navigating.
        btnEmptyToShopping.setOnClickListener(v -> {
            PageNavigator.goHome(activity, new BaseJump("main"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
