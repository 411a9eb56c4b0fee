/*
 * Grid layout manager whose smoothScrollToPosition builds a new LinearSmoothScroller on each call.
 * The scroller prefers SNAP_TO_START vertically, so the target row stops aligned with the top
 * edge.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 网格布局：平滑滚动到某一项时，让该项停在列表顶部，而不是刚好露出来就停下。
 */
public class TopSnappedLayoutManager extends GridLayoutManager {

    public TopSnappedLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Only the vertical preference is overridden, so horizontal scrolling keeps the library
        // default behaviour.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // 目标项对齐到顶部
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
