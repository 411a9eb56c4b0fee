/*
 * Sorts each AppBarLayout offset change into expanded, collapsed or in between, and passes the
 * state with the raw offset to the subclass. onOffsetChanged is final, so subclasses always get
 * the sorted state.
 */
package com.lordatix.lib_view;

import android.support.design.widget.AppBarLayout;

/**
 * 监听AppBarLayout的展开/折叠状态：偏移为0是展开，偏移到底是折叠，其余是中间状态。
 * Every offset change is reported together with the state it falls in.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // verticalOffset is 0 or negative. With a scroll range of 300, 0 is EXPANDED, -300 is
        // COLLAPSED and -120 is IDLE.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        onStateChanged(appBarLayout, state, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
