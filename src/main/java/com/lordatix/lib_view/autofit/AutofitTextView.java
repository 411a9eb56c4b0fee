/*
 * Single-line text view that shrinks its font until the text fits the padded width. The largest
 * size is the size the view has after construction and the smallest is 8sp; refitText runs on
 * every text change and on width changes, steps the size down 1px at a time on a copy of the
 * paint, and applies the result only when it differs.
 */
package com.lordatix.lib_view.autofit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 单行文字自动缩小字号以放进控件宽度（金额等），最大为布局给出的字号，最小8sp。
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private final float maxTextSize;
    private final float minTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Read after super has applied the layout attributes, so the layout's text size becomes
        // the upper bound; later setTextSize calls from outside do not move it.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A height-only change cannot alter how wide a single line measures, so it skips the
        // refit.
        if (w != oldw) {
            refitText();
        }
    }

    private void refitText() {
        // maxTextSize is 0 while the superclass constructor sets the first text.
        if (maxTextSize <= 0) {
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence text = getText();
        if (available <= 0 || text == null) {
            return;
        }
        measurePaint.set(getPaint());
        float size = maxTextSize;
        measurePaint.setTextSize(size);
        // Stops at the first size whose measured width fits, or once the size is no longer above
        // the minimum, even if the text still overflows there.
        while (size > minTextSize && measurePaint.measureText(text.toString()) > available) {
            size -= 1f;
            measurePaint.setTextSize(size);
        }
        if (getTextSize() != size) {
            // Math.max keeps the applied size at least minTextSize when a 1px step went below it;
            // the size is given in pixels to match getTextSize.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
        }
    }
}
