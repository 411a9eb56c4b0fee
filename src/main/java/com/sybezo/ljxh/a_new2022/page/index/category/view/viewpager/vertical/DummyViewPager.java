/*
 * A ViewPager laid out for vertical paging. Its page transformer cancels the built-in horizontal
 * slide and moves each page by its own height times its position instead. Both touch hooks return
 * false, so drags go to the page contents and pages change only when a caller uses setCurrentItem.
 * Serialization writes null in place of the view.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;

/**
 * 竖直翻页的ViewPager：页面上下排列，翻页时上下移动。
 * 自身不处理滑动，触摸全部交给页面里的列表；翻页由左侧导航点击（setCurrentItem）
 * 和列表上的PagerTouchListener（滑到头继续滑）完成。
 * 实现Serializable，以便放进子页面的参数中交给PagerTouchListener。
 * 视图本身不能序列化：保存参数时写成 null，进程重建后子页面的列表只是不再带翻页。
 */
public class DummyViewPager extends ViewPager implements Serializable {

    public DummyViewPager(Context context) {
        this(context, null);
    }

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // 抵消ViewPager的横向偏移，再按位置做纵向偏移
            page.setTranslationX(page.getWidth() * -position);
            // At position -1, the page above, translationY is minus one full height; at 1 the page
            // sits one height below.
            page.setTranslationY(page.getHeight() * position);
        }
    }

    private Object writeReplace() {
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
