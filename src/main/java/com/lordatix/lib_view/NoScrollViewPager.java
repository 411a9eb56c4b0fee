package com.lordatix.lib_view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止手势滑动的ViewPager：页面只随 setCurrentItem 切换（首页底部Tab用）。
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Only touch is disabled. setCurrentItem still switches pages, with or without smooth
     * scrolling.
     */
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes the gesture from its children, so pages keep their own scrolling.
        return false;
    }

    /**
     * Returning false means swipes on empty page areas pass to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swipes do not change the page.
        return false;
    }
}
