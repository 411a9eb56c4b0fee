/*
 * A NestedScrollView that does not scroll itself to bring a child rectangle on screen, for example
 * when a child takes focus.
 */
package com.sybezo.ljxh.a_new2022.page.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 防止ScrollView自动滚动
 */
public class NoAutoSlideScrollView extends NestedScrollView {

    public NoAutoSlideScrollView(Context context) {
        super(context);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning 0 as the scroll delta turns every such automatic scroll into a no-op.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

}
