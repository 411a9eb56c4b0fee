// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which is not served here: base of the
// refresh header (the child with id swipe_refresh_header of a SwipeToLoadLayout); the layout calls these
// as the pull goes: onPrepare when a pull starts, onMove while it moves, onRelease when let go past the
// header's height, onRefresh when refreshing starts, onComplete when it ends, onReset when back at rest.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout {

    public SwipeRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onRefresh() {
    }

    public void onPrepare() {
    }

    /**
     * @param y          how far the content is pulled down, in pixels
     * @param isComplete true while going back after a refresh ended
     * @param automatic  true while moved by the layout, not by the finger
     */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    public void onRelease() {
    }

    public void onComplete() {
    }

    public void onReset() {
    }
}
