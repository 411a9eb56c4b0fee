/*
 * An edit text placed inside a scrolling parent that keeps vertical drags for itself while its own
 * text can still scroll, then hands the gesture back to the parent. On each ACTION_DOWN the
 * per-gesture flags are cleared. onTouchEvent blocks parent interception until an edge is reached
 * or the finger moves past touchSlop without any text scroll, and onScrollChanged marks scrolling
 * and releases the parent at the top or bottom.
 */
package com.lordatix.lib_view.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollEditText extends AppCompatEditText {

    private final int touchSlop = 20; //< 滑动识别阈值

    private boolean atScrollEdge = false; //< 是否到达边界

    private boolean scrolled = false; //< 是否滚动

    private int scrollRange; //< 最大行可滚动范围

    private float startY = 0f; //< 开始触屏的位置y坐标

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollEditText(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Distance the text can scroll: for example, a layout height of 600, paddings of 20 and 20
        // and a measured height of 200 give 440, so a scroll offset of 0 or 440 counts as an edge.
        scrollRange = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    /**
     * 初始化默认值
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            atScrollEdge = false;

            scrolled = false;

            startY = 0f;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = super.onTouchEvent(event);

        // Until an edge has been hit, the parent is asked not to intercept, so the field scrolls
        // its own text first.
        if (!atScrollEdge)
            getParent().requestDisallowInterceptTouchEvent(true);

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // The first move event of a gesture records the starting raw Y, since ACTION_DOWN
            // reset it to 0.
            if (startY == 0f)
                startY = event.getRawY();

            // A drag longer than 20 px with no text scroll, for example from 500 to 470 (a 30 px
            // drag), gives the gesture back to the parent.
            if (Math.abs(startY - event.getRawY()) > touchSlop && !scrolled)
                getParent().requestDisallowInterceptTouchEvent(false);
        }
        return consume;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrolled = true;
        // Reaching offset 0 or scrollRange releases the parent, and atScrollEdge stops
        // onTouchEvent from blocking it again for the rest of the gesture.
        if (t == scrollRange || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    protected boolean getDefaultEditable() {
        // Editable, as an edit text is, so the field takes typed input.
        return true;
    }
}
