/*
 * Separates items of a linear list by spacing, used as a raw offset. The first item gets no top
 * gap, and the last item gets no bottom gap when the adapter is a BaseQuickAdapter. Every other
 * item gets spacing below it. Layout managers that are not LinearLayoutManager instead get spacing
 * above and below with no side gaps.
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
public class LinertSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public LinertSpaceItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (layoutManager instanceof LinearLayoutManager) {
            // This check wins even for a one-item list, so a sole item still gets bottom spacing.
            if (parent.getChildAdapterPosition(view) == 0) {//第0个顶部间距为0
                outRect.top = 0;
                outRect.bottom = spacing;
            }
            else if (adapter instanceof BaseQuickAdapter) {//最后一个间距为0

                BaseQuickAdapter baseAdapter = (BaseQuickAdapter) adapter;
                // With 5 items, position 4 is the last and gets bottom 0.
                if (parent.getChildAdapterPosition(view) == baseAdapter.getItemCount()-1){
                    outRect.bottom = 0;
                }else{
                    outRect.bottom = spacing;
                }
            } else {
                // Without a BaseQuickAdapter the last item cannot be singled out, so it also gets
                // bottom spacing.
                outRect.bottom = spacing;
            }
        } else {
            // GridLayoutManager extends LinearLayoutManager and so takes the branch above; only
            // other managers, such as staggered or flexbox, reach here.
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
