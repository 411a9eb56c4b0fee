package com.lordatix.lib_view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lordatix.lib_base.log.Logger;

/**
 * ViewPager that swallows the "pointerIndex out of range" IllegalArgumentException that multi-touch
 * (for example zooming a picture inside a page) can raise in ViewPager's touch handling.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only IllegalArgumentException is swallowed. Any other exception from ViewPager still
        // propagates.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.logDebug("HackyViewPager_onInterceptTouchEvent--->" + e.getMessage());
            // Reporting "not intercepted" leaves the gesture with the children, so a zooming
            // picture keeps the touch.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.logDebug("HackyViewPager_onTouchEvent--->" + e.getMessage());
            // The failed event counts as not handled.
            return false;
        }
    }
}
