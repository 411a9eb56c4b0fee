/*
 * Scroll-reset helpers for a RecyclerView. resetScroll simply delegates to moveToPosition.
 */
package com.sybezo.ljxh.a_new2022.util.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动复位
 */
public class ActivityCloser {

    /**
     * 停止惯性滑动，并把 position 项滚到列表顶部（LinearLayoutManager/GridLayoutManager 时顶端对齐）
     */
    public static void moveToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return;
        }
        // Any running fling is stopped first so it cannot move the list again after the jump.
        recyclerView.stopScroll();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too. An offset
        // of 0 puts the item at the top. Plain scrollToPosition only makes the item visible.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * 新数据到来前复位滚动位置，同 moveToPosition
     */
    public static void resetScroll(RecyclerView recyclerView, int position) {
        moveToPosition(recyclerView, position);
    }
}
