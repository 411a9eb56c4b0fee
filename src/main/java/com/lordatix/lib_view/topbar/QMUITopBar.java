/*
 * Top bar laid out as a RelativeLayout whose back button and title are created lazily, each at
 * most once. Both are returned so callers can attach clicks or restyle them. The back button is a
 * square as tall as the bar on the left, and the title is centred between equal side margins, so
 * either can be added first. Without an exact height from its parent, the bar measures itself at
 * the standard top bar height.
 */
package com.lordatix.lib_view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordatix.lib_view.R;

/**
 * 页面顶部标题栏：左侧返回按钮，中间单行标题。
 */
public class QMUITopBar extends RelativeLayout {

    /**
     * Both stay null until their add or set method first runs; later calls reuse the same views.
     */
    private ImageButton leftBackButton;
    private TextView titleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // White is applied only when no background came from XML or a style, so a layout's own
        // background wins.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content bar gets the standard top bar height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED specs alike are replaced by an exact height, so a parent's
            // tighter limit does not shrink the bar.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    getResources().getDimensionPixelSize(R.dimen.view_top_bar_height), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 添加左侧返回按钮（只添加一次），返回按钮供调用方设置点击事件。
     */
    public ImageButton addLeftBackImageButton() {
        if (leftBackButton == null) {
            leftBackButton = new ImageButton(getContext());
            leftBackButton.setId(R.id.view_top_bar_left_back);
            leftBackButton.setBackgroundColor(Color.TRANSPARENT);
            leftBackButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.view_ic_top_bar_back));
            leftBackButton.setContentDescription(getContext().getString(R.string.view_top_bar_back));
            // A square with its side equal to the bar height, matching the width of the title's
            // side margins.
            int size = getResources().getDimensionPixelSize(R.dimen.view_top_bar_height);
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.addRule(CENTER_VERTICAL);
            addView(leftBackButton, lp);
        }
        return leftBackButton;
    }

    /**
     * 设置居中标题，返回标题TextView供调用方修改样式。
     */
    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setId(R.id.view_top_bar_title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            // Long titles are cut to one line ending in an ellipsis within the margins.
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.parseColor("#333333"));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            // Keeps clear of the back button on either side so the title stays centred.
            int margin = getResources().getDimensionPixelSize(R.dimen.view_top_bar_height);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(titleView, lp);
        }
        titleView.setText(title);
        return titleView;
    }
}
