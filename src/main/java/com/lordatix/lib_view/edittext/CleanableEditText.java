/*
 * Edit text that shows a clear icon as its right compound drawable only while it has focus and
 * contains text, and clears itself when that icon is tapped. Focus changes from onFocusChanged and
 * text changes from the TextWatcher both end in setClearVisible, which swaps only the right
 * drawable. The hasFocus field gates the text-change path and can also be set from outside via
 * setHasFocus.
 */
package com.lordatix.lib_view.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lordatix.lib_view.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空输入。
 */
public class CleanableEditText extends AppCompatEditText {

    /**
     * Either the right drawable from the layout attributes or the library default; kept so it can
     * be re-attached after being removed.
     */
    private Drawable clearDrawable;
    private boolean hasFocus;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, so a drawableRight given in XML replaces the default
        // icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.view_ic_edit_clear);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without these the icon would
        // have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden because the field begins without focus.
        setClearVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while unfocused leaves the icon as it is.
                if (hasFocus) {
                    setClearVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 记录焦点状态：只有有焦点时输入内容才会显示清除图标。
     */
    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public void setClearVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and only swaps the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only releases count, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Horizontal band just inside the right padding as wide as the icon: with width 600,
            // paddingRight 20 and a 48px icon, x must lie between 532 and 580; the y position is
            // not checked.
            boolean onClear = event.getX() > right - clearDrawable.getBounds().width() && event.getX() < right;
            if (onClear) {
                // Empty text fires the watcher, which hides the icon while focused.
                setText("");
                // Consumes the release so the base class does not also handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
