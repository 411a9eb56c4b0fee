/*
 * Holds the load prompt and progress views of a fixed footer row in a RecyclerView list. The
 * constructor binds the views through ButterKnife and then gives the row a height taken from
 * DensityUtil.dip2px(0.0). The STATE_ constants and the static sFooterState field hold a footer
 * state value at class level.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_view.circularprogress.CircularProgressView;

public class FixFooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @BindView(R.id.progress)
    CircularProgressView progress;

    /**
     * Static, so a single value is shared across all instances and starts at STATE_LOADING, which
     * is 1.
     */
    public static int sFooterState = FixFooterViewHolder.STATE_LOADING;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_ERROR = 3;

    private Activity activity;
    private Context context;

    /**
     * itemView must contain both bound view ids for the ButterKnife bind call to succeed.
     */
    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
        //默认隐藏
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(0.0));
        itemView.setLayoutParams(layoutParams);
    }
}
