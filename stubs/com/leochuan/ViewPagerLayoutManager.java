// Stand-in for ViewPagerLayoutManager (com.leochuan), which is not served here: a horizontal layout manager
// that lays its (same-sized) items out like pages around the centre, lets subclasses transform each
// item by its distance from the centre, and reports the page that settles in the centre.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ViewPagerLayoutManager extends LinearLayoutManager {

    /** Width of one item. */
    protected int mDecoratedMeasurement;
    protected int mDecoratedMeasurementInOther;
    /** Space before the centred item. */
    protected int mSpaceMain;
    protected int mSpaceInOther;
    /** Distance scrolled, in pixels; item i is centred at offset i * mInterval. */
    protected float mOffset;
    protected float mInterval;

    private OnPageChangeListener onPageChangeListener;
    private boolean enableBringCenterToFront;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context) {
        // Fixed here as horizontal and not reversed, while the library's ViewPagerLayoutManager
        // also takes an orientation and a reverse flag and can lay its pages out vertically.
        super(context, HORIZONTAL, false);
        setItemPrefetchEnabled(false);
    }

    /** @return the distance between the centres of two neighbouring items */
    protected abstract float setInterval();

    /** Transforms an item placed targetOffset pixels away from the centre. */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /** Draws the item nearest the centre above the others. */
    public void setEnableBringCenterToFront(boolean bringCenterToTop) {
        if (enableBringCenterToFront != bringCenterToTop) {
            enableBringCenterToFront = bringCenterToTop;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        mDecoratedMeasurement = getDecoratedMeasuredWidth(scrap);
        mDecoratedMeasurementInOther = getDecoratedMeasuredHeight(scrap);
        recycler.recycleView(scrap);
        mSpaceMain = (getWidth() - getPaddingLeft() - getPaddingRight() - mDecoratedMeasurement) / 2;
        mSpaceInOther = (getHeight() - getPaddingTop() - getPaddingBottom() - mDecoratedMeasurementInOther) / 2;
        mInterval = setInterval();
        if (pendingPosition != RecyclerView.NO_POSITION) {
            mOffset = pendingPosition * mInterval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // This stub always stops scrolling at the first and last page, while the library can
        // instead scroll around without end once set to infinite.
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        layoutItems(recycler);
        if (selectedPosition == RecyclerView.NO_POSITION) {
            notifySelected();
        }
    }

    private float maxOffset() {
        return (getItemCount() - 1) * mInterval;
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        List<View> views = new ArrayList<>();
        final List<Float> offsets = new ArrayList<>();
        int width = getWidth();
        for (int i = 0; i < getItemCount(); i++) {
            float target = i * mInterval - mOffset;
            float left = getPaddingLeft() + mSpaceMain + target;
            if (left + mDecoratedMeasurement < 0 || left > width) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);
            int top = getPaddingTop() + mSpaceInOther;
            layoutDecorated(view, (int) left, top, (int) left + mDecoratedMeasurement, top + mDecoratedMeasurementInOther);
            setItemViewProperty(view, target);
            views.add(view);
            offsets.add(Math.abs(target));
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            order.add(i);
        }
        if (enableBringCenterToFront) {
            // farthest first, so the centred item is added (drawn) last
            Collections.sort(order, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return Float.compare(offsets.get(b), offsets.get(a));
                }
            });
        }
        for (int index : order) {
            addView(views.get(index));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0 || mInterval <= 0) {
            return 0;
        }
        float target = Math.max(0, Math.min(mOffset + dx, maxOffset()));
        int consumed = Math.round(target - mOffset);
        mOffset = target;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifySelected();
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private void notifySelected() {
        int position = getCurrentPosition();
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        mOffset = 0;
        selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(getOffsetToPosition(position), 0);
    }

    /** The item nearest the centre. */
    public int getCurrentPosition() {
        if (mInterval <= 0 || getItemCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(Math.round(mOffset / mInterval), getItemCount() - 1));
    }

    /** Pixels to scroll to centre the nearest item. */
    public int getOffsetToCenter() {
        return Math.round(getCurrentPosition() * mInterval - mOffset);
    }

    public int getOffsetToPosition(int position) {
        return Math.round(position * mInterval - mOffset);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : (int) mOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : (int) mInterval;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : (int) (getItemCount() * mInterval);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
