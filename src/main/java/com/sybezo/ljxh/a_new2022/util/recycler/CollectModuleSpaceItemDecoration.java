/*
 * Spaces only the grid cells held by OpenApiGoodsListGridVH, and gives every other holder zero
 * offsets. Each cell gets a bottom gap, and its side gaps depend on its span column. Column 0 gets
 * full spacing on the left and half on the right, and column 1 gets the mirror, so two
 * neighbouring cells share one full spacing between them. All amounts are passed through
 * DensityUtil.dp2px.
 */
package com.sybezo.ljxh.a_new2022.util.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListGridVH;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;

public class CollectModuleSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private Context context;

    public CollectModuleSpaceItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
        this.context = context;
    }

    @Override
    public void  getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder instanceof OpenApiGoodsListGridVH) {

            // Kept as a double so an odd spacing such as 5 gives 2.5 to dp2px rather than
            // truncating to 2 first.
            double spacingitem = spacing / 2.0;
            outRect.left = 0;
            outRect.right = DensityUtil.dp2px(spacing);

            // The cast requires the holder's root view to carry GridLayoutManager.LayoutParams;
            // any other params type throws ClassCastException.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) ((OpenApiGoodsListGridVH) holder).getRootView()
                    .getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();
            outRect.bottom = DensityUtil.dp2px(spacing);

            // With spacing 10, span 0 gets left dp2px(10) and right dp2px(5), and span 1 gets left
            // dp2px(5) and right dp2px(10). The inner gap is therefore twice dp2px(5).
            if (spanIndex == 0) {
                outRect.right = DensityUtil.dp2px(spacingitem);
                outRect.left = DensityUtil.dp2px(spacing);
            } else if (spanIndex == 1) {
                outRect.right = DensityUtil.dp2px(spacing);
                outRect.left = DensityUtil.dp2px(spacingitem);
            } else {
                // Span 2 and beyond keep left 0 from above and now lose the right gap, leaving
                // only the bottom spacing.
                outRect.right = 0;
            }

        }else{

            // Headers and other non-grid holders take no space from this decoration.
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.left = 0;
            outRect.right =0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
