/*
 * Single-line text view whose overflowing text scrolls as a marquee without end. It reports itself
 * as focused and is selected from construction, so the marquee never waits for real focus.
 */
package com.lordatix.lib_view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 跑马灯文字：单行，始终视为获得焦点，所以文字超出宽度时会一直滚动。
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee with no limit.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // Selection also starts the marquee, independent of focus.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Marquee runs only on a focused (or selected) view.
        return true;
    }
}
