/*
 * Adds no behaviour to NoScrollViewPager; both constructors forward unchanged, so swipes are
 * ignored the same way.
 */
package com.lordatix.lib_view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 禁止手势滑动的ViewPager（场次控制、商品容器用），同 NoScrollViewPager。
 */
public class NoViewPager extends NoScrollViewPager {

    public NoViewPager(Context context) {
        super(context);
    }

    public NoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
