/*
 * Shows or collapses an empty-state row inside a RecyclerView list. The constructor has
 * ButterKnife fill the annotated view fields, so updateEmptyState must only be called on a
 * constructed holder. Each call first hides the sub-reminder, the shopping button and the
 * recommend header. It then shows a full-size message when the given list is empty, or shrinks the
 * row to zero height when the list has items.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;

import java.util.List;

public class EmptyNormalVH extends RecyclerView.ViewHolder {

    /**
     * Outer container of the empty message; it is made visible only when the list is empty.
     */
    @BindView(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;
    @BindView(R.id.tv_empty_reminder)
    TextView tv_empty_reminder;
    @BindView(R.id.tv_empty_reminder_sub)
    TextView tv_empty_reminder_sub;
    @BindView(R.id.btn_empty_to_shopping)
    TextView btn_empty_to_shopping;
    @BindView(R.id.linear_empty_recommend_top)
    LinearLayout linear_empty_recommend_top;

    private Activity activity;
    private Context context;

    /**
     * itemView must contain every view id bound below, or the ButterKnife bind call fails.
     */
    public EmptyNormalVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }


    /**
     * A null contentList throws NullPointerException at the size call; emptyTip is used only in
     * the empty branch.
     */
    public void updateEmptyState(List<?> contentList, String emptyTip) {
        // These three views are hidden on every call, in both branches, so neither branch has to
        // reset them.
        tv_empty_reminder_sub.setVisibility(View.GONE);
        btn_empty_to_shopping.setVisibility(View.GONE);
        linear_empty_recommend_top.setVisibility(View.GONE);
        // For example, an empty list with a tip gives a row of MATCH_PARENT by MATCH_PARENT
        // showing the tip, while a list of three items gives a row of MATCH_PARENT by 0 with the
        // message gone.
        if (contentList.size() == 0) {
            // 全屏空布局处理
            relative_empty_base.setVisibility(View.VISIBLE);
            LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(lp);
            tv_empty_reminder.setText(emptyTip);
        } else {
            // A height of 0 keeps the holder in the list but takes up no vertical space.
            LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(lp);
            relative_empty_base.setVisibility(View.GONE);
        }
    }
}
