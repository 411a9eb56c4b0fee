/*
 * Grid layout manager with a switch that turns off its scrolling, leaving gestures to an outer
 * scroll container.
 */
package com.lordatix.lib_view.rv;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭滚动的GridLayoutManager：关闭后列表不自己滚动，交给外层滚动容器。
 */
public class ScrollerGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // When off, it reports no scrolling on either axis; the flag is read at each query, so a
        // change needs no relayout.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
