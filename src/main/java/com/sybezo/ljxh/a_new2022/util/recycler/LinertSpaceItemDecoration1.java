/*
 * Spaces a linear list by spacing in raw units. The first item is padded both above and below, and
 * the last item of a BaseQuickAdapter is flush at the bottom. Every other item gets spacing below
 * it. Layout managers that are not LinearLayoutManager get spacing above and below with zero
 * sides.
 */
package com.sybezo.ljxh.a_new2022.util.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表间粗
 */
public class LinertSpaceItemDecoration1 extends RecyclerView.ItemDecoration {

    private int spacing;

    public LinertSpaceItemDecoration1(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (layoutManager instanceof LinearLayoutManager) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // Position 0 is matched before the last-item test, so a one-item list gets spacing
                // on both top and bottom.
                outRect.bottom = outRect.top = spacing;
            }
            else if (adapter instanceof BaseQuickAdapter) {//最后一个间距为0

                BaseQuickAdapter baseAdapter = (BaseQuickAdapter) adapter;
                // The last adapter position is getItemCount() - 1, so with 3 items position 2 ends
                // flush.
                if (parent.getChildAdapterPosition(view) == baseAdapter.getItemCount()-1){
                    outRect.bottom = 0;

                }else{

                    outRect.bottom = spacing;
                }
            } else {
                // Other adapter types give every item, including the last, spacing below.
                outRect.bottom = spacing;
            }
        } else {
            // GridLayoutManager is a LinearLayoutManager subclass, so grids do not land here.
            outRect.bottom = outRect.top = spacing;
            outRect.left = 0;
            outRect.right = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
