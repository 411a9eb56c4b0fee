/*
 * Base item decoration that forwards RecyclerView's three decoration callbacks to hooks a subclass
 * can override: drawing under items, drawing over items, and item offsets. By default nothing is
 * drawn. Offsets come from computeItemOffsets, which receives the child's holder and leaves the
 * rect unchanged.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ExRvDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawItems(canvas, parent, state);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawOverItems(canvas, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        computeOffsets(outRect, view, parent, state);
    }

    protected void drawItems(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }

    protected void drawOverItems(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

    }

    protected void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires every child to have an ExRvItemViewHolderBase holder, or it throws
        // ClassCastException; subclasses that override computeOffsets avoid it.
        ExRvItemViewHolderBase itemView = (ExRvItemViewHolderBase) parent.getChildViewHolder(view);
        computeItemOffsets(outRect, itemView, parent, state);
    }

    protected void computeItemOffsets(Rect outRect, ExRvItemViewHolderBase itemView,
                                      RecyclerView parent, RecyclerView.State state) {

    }
}
