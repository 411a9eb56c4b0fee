/*
 * ViewGroup that arranges children left to right and wraps to a new line when the next child,
 * margins included, no longer fits. onMeasure and onLayout run the same line-breaking walk over
 * the visible children, so their line counts match as long as the width is unchanged. Lines past
 * maxLine are measured and counted in totalLine but add neither width nor height, and in layout
 * their children get empty bounds. Children must carry MarginLayoutParams; the overrides at the
 * end ensure every added child is given them.
 */
package com.lordatix.lib_view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子View从左到右排列，一行放不下换到下一行。可限制最多显示的行数（setMaxLine），
 * 超出的子View不显示；getTotalLine 返回全部子View需要的行数。
 */
public class FlowLayout extends ViewGroup {

    /**
     * Integer.MAX_VALUE means unlimited.
     */
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Written at the end of each onMeasure, so it is stale until the next measure pass.
     */
    private int totalLine;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 最多显示的行数，调用后需要重新布局（例如适配器 notifyDataChanged）。
     */
    public void setMaxLine(int maxLine) {
        // Zero or negative values mean no limit.
        this.maxLine = maxLine <= 0 ? Integer.MAX_VALUE : maxLine;
        requestLayout();
    }

    /**
     * 全部子View排下来需要的行数（不受最大行数限制），布局测量后才有值。
     */
    public int getTotalLine() {
        return totalLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With no width constraint everything fits on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int shownHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new line starts for the first child or on overflow; a child wider than the
            // available space still takes a line of its own.
            if (lines == 0 || lineWidth + cw > available) {
                // The line just closed adds to the height only if it is within the limit: for
                // maxLine 2 and line heights 40, 50, 30 the shown height is 90.
                if (lines > 0 && lines <= maxLine) {
                    shownHeight += lineHeight;
                }
                lines++;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            // Width comes only from shown lines, so hidden lines cannot widen the view.
            if (lines <= maxLine) {
                maxWidth = Math.max(maxWidth, lineWidth);
            }
        }
        // Closes the last line, which the loop never reaches a further break for.
        if (lines > 0 && lines <= maxLine) {
            shownHeight += lineHeight;
        }
        totalLine = lines;

        // Exact sizes win; otherwise the content size plus padding, capped by the parent's limit
        // under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight();
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : shownHeight + getPaddingTop() + getPaddingBottom();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, which under AT_MOST is the content width and still fits every
        // shown line.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0 || lineWidth + cw > available) {
                if (lines > 0) {
                    top += lineHeight;
                }
                lines++;
                // Reset to zero so the first child of each line starts at the left padding.
                lineWidth = 0;
                lineHeight = 0;
            }
            if (lines > maxLine) {
                // Children past the last shown line get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Position accumulates each child's full width with margins, then offsets by this
            // child's own left margin.
            int cl = left + lineWidth + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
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
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
