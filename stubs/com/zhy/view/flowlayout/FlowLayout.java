// Stand-in for FlowLayout (com.zhy.view.flowlayout), which is not served here: a ViewGroup that lays
// its children left to right and wraps them into rows, showing at most a given number of rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    /** Rows shown at most; children of later rows are not shown. */
    private int mMaxLine = Integer.MAX_VALUE;
    /** Rows all children need, counted at the last measure. */
    private int mTotalLine;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        // The library's FlowLayout reads a tag_gravity attribute here and lays each row out from
        // the left, the center or the right; this stub ignores attrs, so every row starts at the
        // left padding.
        super(context, attrs, defStyle);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    /** How many rows the children need (measured at the last layout), whatever the row limit. */
    public int getTotalLine() {
        return mTotalLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int maxRowWidth = modeWidth == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0 || (lineWidth > 0 && lineWidth + childWidth > maxRowWidth)) {
                // a new row
                if (lines > 0 && lines <= mMaxLine) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                lines++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        if (lines > 0 && lines <= mMaxLine) {
            width = Math.max(width, lineWidth);
            height += lineHeight;
        }
        mTotalLine = lines;
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (modeWidth == MeasureSpec.AT_MOST ? Math.min(width, sizeWidth) : width),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : (modeHeight == MeasureSpec.AT_MOST ? Math.min(height, sizeHeight) : height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0) {
                lines = 1;
            } else if (left > getPaddingLeft() && left + childWidth > maxRight) {
                lines++;
                top += lineHeight;
                left = getPaddingLeft();
                lineHeight = 0;
            }
            if (lines > mMaxLine) {
                // past the row limit: not shown
                child.layout(0, 0, 0, 0);
                continue;
            }
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
