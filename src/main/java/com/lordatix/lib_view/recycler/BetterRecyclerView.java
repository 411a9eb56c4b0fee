/*
 * A RecyclerView that holds off intercepting a gesture until the pointer has moved more than
 * touchSlop along an axis the layout manager can scroll, so smaller gestures and cross-axis swipes
 * stay with the child views. onInterceptTouchEvent records where the active pointer went down on
 * ACTION_DOWN and ACTION_POINTER_DOWN, and on ACTION_MOVE measures the offset from that point
 * before letting RecyclerView's own interception decide. setScrollingTouchSlop keeps the local
 * touchSlop matched to the slop constant given to RecyclerView.
 */
package com.lordatix.lib_view.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 只有在可滚动方向上的滑动距离超过touchSlop时才拦截触摸事件
 */
public class BetterRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER_ID = -1;
    /**
     * Id of the pointer whose start point is in lastTouchX and lastTouchY; stays -1 until the
     * first down event.
     */
    private int activePointerId = INVALID_POINTER_ID;
    private int touchSlop;
    private int lastTouchX;
    private int lastTouchY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default slop; setScrollingTouchSlop may replace it later.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = configuration.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
                break;
            // Any other constant leaves touchSlop as it was.
            default:
                break;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel,
                // for example 10.6 becomes 11 and 10.4 becomes 10.
                lastTouchX = (int) (e.getX() + 0.5f);
                lastTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly landed finger becomes the active pointer and its position replaces the
                // start point, so slop is measured from where that finger touched.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                lastTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = MotionEventCompat.findPointerIndex(e, activePointerId);
                // When the active pointer is not in this event, the gesture is never intercepted.
                if (activePointerIndex < 0) {
                    return false;
                }
                final int x = (int) (MotionEventCompat.getX(e, activePointerIndex) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, activePointerIndex) + 0.5f);
                // Once RecyclerView is already dragging, its own logic decides and the slop test
                // is skipped.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(e);
                }
                final int dx = x - lastTouchX;
                final int dy = y - lastTouchY;
                boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                boolean canScrollVertically = getLayoutManager().canScrollVertically();
                boolean startScroll = false;
                // Example with a vertical-only list, touchSlop 8, dx 20, dy 10: dy passes the slop
                // but is smaller than dx and no horizontal scrolling is possible, and the
                // horizontal test fails too, so the horizontal swipe is left to the child. When
                // both axes scroll, either axis passing the slop is enough.
                if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                    startScroll = true;
                }
                if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                    startScroll = true;
                }
                // lastTouchX and lastTouchY are not updated on moves, so offsets always count from
                // the down point; even after the slop is passed, RecyclerView's interception still
                // has the final say.
                return startScroll && super.onInterceptTouchEvent(e);
            default:
                break;
        }

        return super.onInterceptTouchEvent(e);
    }


}
