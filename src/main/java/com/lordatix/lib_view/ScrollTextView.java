/*
 * Draws a single line of text that scrolls right to left when it is wider than the padded content
 * area, and otherwise lets TextView draw it normally. offsetX is how far the text has moved from
 * starting at the right edge; each scrolling draw adds speed and posts the next draw about 16 ms
 * later, so the animation lives only in repeated onDraw calls. A text change resets the offset and
 * resumes scrolling.
 */
package com.lordatix.lib_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 单行横向循环滚动的文字：文字比控件宽时从右向左不停滚动，每帧移动 speed 像素；setStopScroll(true) 停止。
 */
public class ScrollTextView extends AppCompatTextView {

    private static final long FRAME_DELAY = 16L;

    private int speed = 1;
    private boolean stopScroll;
    /**
     * Pixels moved since the text started at the right content edge; reset to 0 after it passes
     * contentWidth + textWidth.
     */
    private float offsetX;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    /**
     * 每帧移动的像素数
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStopScroll(boolean stopScroll) {
        this.stopScroll = stopScroll;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text starts again from the right edge, and scrolling resumes.
        offsetX = 0;
        stopScroll = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        Paint paint = getPaint();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = text == null ? 0 : paint.measureText(text.toString());
        // Text that fits is drawn by TextView itself and no further frame is posted, so the
        // scrolling loop ends.
        if (text == null || text.length() == 0 || contentWidth <= 0 || textWidth <= contentWidth) {
            super.onDraw(canvas);
            return;
        }
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text vertically: top is negative and bottom positive, so this puts the
        // middle of the font's extent at half the view height.
        float baseline = (getHeight() - fm.bottom - fm.top) / 2f;
        // Example: no padding, contentWidth 200, textWidth 300; at offset 0 x is 200, just off the
        // right edge; at offset 500 x is -300 and the text has just left, and the next step past
        // 500 resets the offset to 0.
        float x = getPaddingLeft() + contentWidth - offsetX;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), 0, getPaddingLeft() + contentWidth, getHeight());
        canvas.drawText(text, 0, text.length(), x, baseline, paint);
        canvas.restore();
        if (!stopScroll) {
            offsetX += speed;
            // Once the text has left on the left side it re-enters from the right.
            if (offsetX > contentWidth + textWidth) {
                offsetX = 0;
            }
            // With stopScroll true no frame is posted, so the text stays where it is until
            // setStopScroll or a text change redraws it.
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
