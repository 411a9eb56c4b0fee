/*
 * Holds a placeholder row with a single frame view in a RecyclerView list. The constructor binds
 * the frame through ButterKnife. collapseEmptyPlace then shrinks the row to zero height and hides
 * the frame; no method in this class makes it visible again.
 */
package com.sybezo.ljxh.a_new2022.adapter.holder;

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

public class ModuleEmptyPlaceVH extends RecyclerView.ViewHolder {
    /**
     * Placeholder content that collapseEmptyPlace hides.
     */
    @BindView(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    private Activity activity;
    private Context context;

    public ModuleEmptyPlaceVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * A row height of 0 with MATCH_PARENT width keeps the holder in the list without taking space;
     * the frame is set to GONE as well.
     */
    public void collapseEmptyPlace() {
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        itemView.setLayoutParams(lp);
        frame_empty_base.setVisibility(View.GONE);
    }
}
