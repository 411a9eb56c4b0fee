/*
 * Chooses one spacing scheme per instance by the type given at construction. Grid mode spaces
 * two-column OpenApiGoodsListGridVH cells with a bottom gap. Linear mode gives
 * OpenApiGoodsListLinearVH items a top gap, plus a right gap only in span 0. Five mode puts a top
 * gap on position 0 only, four mode adds right spacing with a small left inset on position 0, and
 * three mode shifts items left. A type matching no branch leaves outRect as the caller passed it.
 */
package com.sybezo.ljxh.a_new2022.util.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListGridVH;
import com.sybezo.ljxh.a_new2022.page.search.adapter.vh.OpenApiGoodsListLinearVH;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;

/**
 * <pre>
 * Decoration行间距
 * </pre>
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final  int TYPE_LINEAR = 1;
    public static final  int TYPE_GRID   = 2;
    public static final  int TYPE_THREE   = 3;
    public static final  int TYPE_FOUR   = 4;
    public static final  int TYPE_FIVE   = 5;
    public static final  int TYPE_SEVEN   = 7;
    /**
     * Compared against the TYPE_ constants in getItemOffsets to pick the branch.
     */
    private final        int type;//类型
    /**
     * Passed through DensityUtil.dp2px in grid, linear and four modes.
     */
    private final        int spacing;
    private final Context                                context;
    private       GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public SpaceItemDecoration(Context context, int type, int spacing) {
        this.context = context;
        this.type = type;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

        if (type==TYPE_GRID){

            if (holder instanceof OpenApiGoodsListGridVH) {

                // Held as a double so an odd spacing is halved exactly before dp2px.
                double spacingitem = spacing / 2.0;

                //上
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtil.dp2px(0.0);
                } else {
                    outRect.top = DensityUtil.dp2px(0.0);
                }

                //下
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.bottom = DensityUtil.dp2px(spacing);
                } else {
                    outRect.bottom = DensityUtil.dp2px(spacing);
                }

                // Requires the cell's root view to hold GridLayoutManager.LayoutParams; other
                // params throw ClassCastException.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) ((OpenApiGoodsListGridVH) holder).getRootView()
                        .getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();

                // With spacing 10, column 0 gets left 10 and right 5, and column 1 gets left 5 and
                // right 10, each through dp2px.
                if (spanIndex == 0) {
                    outRect.right = DensityUtil.dp2px(spacingitem);
                    outRect.left = DensityUtil.dp2px(spacing);
                } else if (spanIndex == 1) {
                    outRect.right = DensityUtil.dp2px(spacing);
                    outRect.left = DensityUtil.dp2px(spacingitem);
                } else {
                    // Left is not assigned on this path, so spans beyond 1 only get a bottom gap
                    // and right 0.
                    outRect.right = 0;
                }

            }else{

                outRect.top = 0;
                outRect.bottom = 0;
                outRect.left = 0;
                outRect.right =0;
            }
        } else if (type==TYPE_LINEAR){

            if (holder instanceof OpenApiGoodsListLinearVH) {

                //上
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtil.dp2px(spacing);
                } else {
                    outRect.top = DensityUtil.dp2px(spacing);
                }

                //下
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.bottom = DensityUtil.dp2px(0.0);
                } else {
                    outRect.bottom = DensityUtil.dp2px(0.0);
                }

                //左右
                outRect.left = 0;
                // Provisional; the span check below overwrites right for every span.
                outRect.right = DensityUtil.dp2px(spacing);

                // Linear mode still expects GridLayoutManager.LayoutParams on the holder's view,
                // so the list must use a GridLayoutManager.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) ((OpenApiGoodsListLinearVH) holder).getView()
                        .getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();

                // Only span 0 keeps a right gap, so two columns with spacing 8 end up dp2px(8)
                // apart with no gap at the right edge.
                if (spanIndex == 0) {
                    outRect.right = DensityUtil.dp2px(spacing);
                } else if (spanIndex == 1) {
                    outRect.right = 0;
                } else {
                    outRect.right = 0;
                }

            }else{

                outRect.top = 0;
                outRect.bottom = 0;
                outRect.left = 0;
                outRect.right =0;
            }

        }else if (type==TYPE_FIVE){

            // Resets every side first so only position 0 ends with the dp2px(10.0) top gap.
            outRect.right = 0;
            outRect.left = 0;
            outRect.bottom =0;
            outRect.top = 0;

            //上
            if (parent.getChildLayoutPosition(view)  == 0) {
                outRect.top = DensityUtil.dp2px(10.0);
            }

        }else if (type==TYPE_FOUR){

            //左
            if (parent.getChildLayoutPosition(view) == 0) {
                // Only the first item gets the small left inset; left is not set for the others.
                outRect.left = DensityUtil.dp2px(3.0);
            }
            //右
            outRect.right = DensityUtil.dp2px(spacing);

        }else if (type==TYPE_THREE){
            //左
            outRect.left = DensityUtil.dp2px(-5.0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
