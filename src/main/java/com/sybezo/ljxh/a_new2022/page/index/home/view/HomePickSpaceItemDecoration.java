/*
 * Sets item spacing for a staggered grid of home goods. Full-span rows get no side or bottom
 * space; their top is 8 dp for recommend-title rows and -1 px for all other rows. Grid cells get
 * side and bottom spacing derived from the configured dp value.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleRecommendTitleNewVH;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.log.Logger;

/**
 * RecyclerView 间距构造 - 商品列表
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    //列表间距，单位：dp
    private int spaceDp;
    private int spacePx;
    private Context context;

    public HomePickSpaceItemDecoration(Context context, int space) {
        this.spaceDp = space;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // The cast requires the list to use a StaggeredGridLayoutManager; with any other manager
        // it fails here.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (layoutParams.isFullSpan()) {
            //独占一行的 item
            outRect.left = 0;
            outRect.bottom = 0;
            outRect.right = 0;
            if (holder instanceof HomeModuleRecommendTitleNewVH) {
                outRect.top =  DensityUtil.dp2px(8);
            } else {
                // A top of -1 pulls the row up by one pixel over the item above.
                outRect.top = -1;
            }
        } else {
            spacePx = DensityUtil.dp2px(spaceDp);
            int column = layoutParams.getSpanIndex();
            Logger.logDebug("HomePickSpaceItemDecoration-getItemOffsets-LAYOUT_TYPE_GIRD-spanIndex->" + column);
            // Outer edge gets the full space and the inner edge half: with 10 dp at density 3 (30
            // px), column 0 gets 30 left and 15 right, column 1 gets 15 left and 30 right, so the
            // gap between them is 30 px.
            if (column == 0) {
                outRect.left = spacePx;
                outRect.right = spacePx / 2;
            } else if (column == 1) {
                outRect.left = spacePx / 2;
                outRect.right = spacePx;
            } else {
                outRect.right = 0;
            }
            outRect.bottom = spacePx;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

}
