/*
 * Shows a scrolling reminder line with a close control, binding its three views through
 * ButterKnife after inflating the layout into itself. bindData sets the text and
 * addOnCloseListener hooks up the close area.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.MarqueeTextView;

public class MarqueeRemindView extends LinearLayout {
    @BindView(R.id.linear_remind_base)
    LinearLayout linear_remind_base;
    @BindView(R.id.mtv_remind_content)
    MarqueeTextView mtv_remind_content;
    @BindView(R.id.linear_remind_close)
    LinearLayout linear_remind_close;

    public MarqueeRemindView(Context context) {
        this(context, null);
    }

    public MarqueeRemindView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeRemindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached to this view, so ButterKnife.bind(this) can find its views among
        // this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_marquee_remind, this, true); //true：必须设定好父容器
        ButterKnife.bind(this);

    }

    public void bindData(String content) {
        // Sets the text on the marquee view; the bound fields are filled in the constructor, so
        // this works right after construction.
        mtv_remind_content.setText(content);
    }

    public void addOnCloseListener(View.OnClickListener listener) {
        // The listener goes on the close area; the reminder view does not hide itself.
        linear_remind_close.setOnClickListener(listener);
    }

}
