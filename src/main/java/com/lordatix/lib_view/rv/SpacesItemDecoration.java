/*
 * Adds spacing around list items, converting the dp value to pixels on every call. For a grid, it
 * splits the gap between columns so every column gets the same total inset. For any other layout,
 * it adds one gap before each item except the first. That gap goes on the left when the manager
 * scrolls horizontally and on top otherwise.
 */
package com.lordatix.lib_view.rv;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 列表项间距（dp）。网格中列与列、行与行之间留相同间距，includeEdge 为 true 时四周也留；
 * 其他布局只在相邻项之间留间距。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spaceDp, boolean includeEdge) {
        this.spaceDp = spaceDp;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                parent.getResources().getDisplayMetrics());
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            int column = position % spanCount;
            if (includeEdge) {
                // With edges, 3 columns and a space of 30 give left/right insets of 30/10, 20/20
                // and 10/30. Each cell loses 40, and the gap between neighbours is 10 + 20 = 30.
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                if (position < spanCount) {
                    outRect.top = space;
                }
                outRect.bottom = space;
            } else {
                // Without edges, 3 columns and a space of 30 give 0/20, 10/10 and 20/0, which
                // keeps the outer edges flush and the inner gaps at 30.
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space / spanCount;
                if (position >= spanCount) {
                    outRect.top = space;
                }
            }
        } else if (position > 0) {
            boolean horizontal = lm != null && lm.canScrollHorizontally();
            if (horizontal) {
                outRect.left = space;
            } else {
                outRect.top = space;
            }
        }
    }
}
