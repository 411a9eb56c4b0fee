/*
 * Lets a ViewPager size its height to its tallest child instead of filling the available space.
 * onMeasure measures each child against the parent's width spec, keeps the largest measured
 * height, and then measures the pager with that height as an exact spec.
 */
package com.sybezo.ljxh.a_new2022.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自适应大小的 ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 匹配当前子View的高度
            child.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            int h = child.getMeasuredHeight(); // 获取measure 后的子View的高度
            if (h > height)
                height = h;
        }
        // Example: children measuring 120 and 300 pixels give an exact height of 300. With no
        // children, the height is 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
