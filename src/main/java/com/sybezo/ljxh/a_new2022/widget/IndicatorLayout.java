/*
 * Draws a horizontal, centered row of page indicator dots and highlights the current one.
 * initViews or initCircleViews rebuild the row with the first dot selected. changePosition moves
 * the highlight, and both methods share currentIndex and the two drawable ids.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybezo.ljxh.R;

/**
 * @Description 指示器容器View
 */
public class IndicatorLayout extends LinearLayout {
    private int normalResId = R.drawable.indicator_normal;
    private int selectedResId = R.drawable.indicator_select;
    /**
     * Index of the child that shows the selected drawable; each rebuild resets it to 0.
     */
    private int currentIndex;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }


    public void initViews(int size, int w, int h, int margin) {
        this.removeAllViews();
        currentIndex = 0;
        // A zero count or zero width leaves the row empty.
        if (size == 0 || w == 0) {
            return;
        }
        View v = createView(w, h, margin);
        v.setBackgroundResource(selectedResId);
        addView(v);

        if (size == 1) {
            return;
        }
        for (int i = 1; i < size; i++) {
            View view = createView(w, h, margin);
            view.setBackgroundResource(normalResId);
            addView(view);
        }
    }

    public void initCircleViews(int size, int w, int h, int margin) {
        this.removeAllViews();
        currentIndex = 0;
        if (size == 0 || w == 0) {
            return;
        }
        // Overwrites the drawable fields, so later initViews and changePosition calls also use the
        // circle drawables.
        selectedResId = R.drawable.disc_1ab;
        View v = createView(w, h, margin);
        v.setBackgroundResource(selectedResId);
        addView(v);

        if (size == 1) {
            return;
        }
        normalResId = R.drawable.disc_d1;
        for (int i = 1; i < size; i++) {
            View view = createView(w, h, margin);
            view.setBackgroundResource(normalResId);
            addView(view);
        }
    }

    public View createView(int w, int h, int margin) {
        TextView view = new TextView(getContext());
        LayoutParams params = new LayoutParams(w, h);
        // Only a positive margin is applied, and only to the left and right, so the gap between
        // two dots is twice the margin.
        if (margin > 0) {
            params.setMargins(margin, 0, margin, 0);
        }
        view.setLayoutParams(params);
        return view;
    }

    public void changePosition(int position) {
        // With zero or one dot there is nothing to move.
        if (getChildCount() <= 1) {
            return;
        }
        getChildAt(currentIndex).setBackgroundResource(normalResId);
        // Wraps the position around the dot count, for example position 7 with 5 dots selects dot
        // 2.
        currentIndex = position % getChildCount();
        getChildAt(currentIndex).setBackgroundResource(selectedResId);
    }

}
