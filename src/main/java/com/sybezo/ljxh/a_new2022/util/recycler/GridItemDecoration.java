/*
 * Places gaps between the cells of a fixed-column grid, assuming items fill rows in adapter order
 * with no wider spans. Every row but the first gets top spacing, and every column but the last
 * gets right spacing, so no gap is added at the outer edges. Offsets are set only when the parent
 * has an adapter, which must be a BaseQuickAdapter for the cast to succeed.
 */
package com.sybezo.ljxh.a_new2022.util.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordatix.lib_base.log.Logger;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    /**
     * spanCount must be non-zero, since getItemOffsets divides and takes remainders by it.
     */
    public GridItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int idx = parent.getChildLayoutPosition(view);
        Logger.logError("GridItemDecoration", idx + "");

        // Turns the 0-based position into a 1-based row by rounding (idx + 1) / spanCount up. With
        // spanCount 3, idx 2 gives row 1 and idx 3 gives 4 / 3 + 1 = 2.
        int currRowIdx = (idx + 1) % spanCount == 0 ? (idx + 1) / spanCount : (idx + 1) / spanCount + 1;
        BaseQuickAdapter  adapter = (BaseQuickAdapter ) parent.getAdapter();
        if (adapter != null) {
            int totalItem = adapter.getItemCount();
            // Rounds the item count up to whole rows, so 7 items in 3 columns give 3 rows.
            int rowTotalNum = totalItem % spanCount == 0 ? totalItem / spanCount : totalItem / spanCount + 1;
            //首行
            if (currRowIdx == 1) {
                outRect.top = 0;
                outRect.bottom = 0;
            } else if (currRowIdx == rowTotalNum) {
                outRect.top = spacing;
                outRect.bottom = 0;
            } else {
                outRect.top = spacing;
                outRect.bottom = 0;
            }

            //左右
            if ((idx + 1) % spanCount == 0) {
                outRect.right = 0;
                outRect.left = 0;
            } else {
                outRect.right = spacing;
                outRect.left = 0;
            }
        }
    }
}
