/*
 * Touch listener for a scrollable view inside a DummyViewPager page. On ACTION_DOWN it records the
 * raw Y and whether the view can still scroll up or down. On ACTION_UP it compares the finger
 * travel with the paging slop to decide whether to turn the pager. It returns false for every
 * event, so the view's own scrolling and clicks still receive them.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.vertical;

import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 装在竖直ViewPager某一页里的列表上：列表已经滑到底还继续上滑时翻到下一页，
 * 已经在顶部还继续下滑时翻到上一页。列表本身的滑动不受影响。
 */
public class PagerTouchListener implements View.OnTouchListener {

    private final DummyViewPager viewPager;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public PagerTouchListener(DummyViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (viewPager == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay stable while the list scrolls under the finger.
                downY = event.getRawY();
                // The edges are sampled at the press, not at the release. A fling that reaches the
                // bottom during the gesture does not turn the page; the next gesture has to start
                // at the edge.
                atTop = !v.canScrollVertically(-1);
                atBottom = !v.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getRawY() - downY;
                // 超过翻页距离才翻页，避免点击时误翻
                int slop = ViewConfiguration.get(v.getContext()).getScaledPagingTouchSlop();
                PagerAdapter adapter = viewPager.getAdapter();
                int current = viewPager.getCurrentItem();
                if (adapter != null && Math.abs(dy) > slop) {
                    // A negative dy means the finger moved up. For example, down at 800 and up at
                    // 700 gives -100, which pages forward only if the list started at its bottom
                    // and a next page exists.
                    if (dy < 0 && atBottom && current < adapter.getCount() - 1) {
                        viewPager.setCurrentItem(current + 1);
                    } else if (dy > 0 && atTop && current > 0) {
                        viewPager.setCurrentItem(current - 1);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }
}
