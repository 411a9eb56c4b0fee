/*
 * Shows a floating home-page message. The layout is inflated into this RelativeLayout and
 * ButterKnife binds its reminder icon, scrolling text and close icon. bindData sets the scrolling
 * text at speed 1, callers supply the close behaviour, and they may reach the text view directly
 * to control it.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.float_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.ScrollTextView;

/**
 * @Des 首页浮动消息
 */
public class HomeFloatMsgView extends RelativeLayout {
    @BindView(R.id.home_img_msg_remind)
    AppCompatImageView homeImgMsgRemind;
    @BindView(R.id.home_stv_msg_content)
    ScrollTextView homeStvMsgContent;
    @BindView(R.id.home_img_msg_close)
    AppCompatImageView homeImgMsgClose;

    public HomeFloatMsgView(Context context) {
        this(context, null);
    }

    public HomeFloatMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFloatMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.new_2022_home_layout_float_msg, this, true);
        // Must follow the inflate, because binding finds the three ids among the freshly attached
        // children.
        ButterKnife.bind(this);
    }

    public void bindData(String msg) {
        homeStvMsgContent.setSpeed(1);
        homeStvMsgContent.setText(msg);
    }

    public ScrollTextView getHomeStvMsgContent() {
        return homeStvMsgContent;
    }

    /**
     * Installs the only click handler this class gives the close icon, replacing any earlier one.
     */
    public void addCloseListener(View.OnClickListener onClickListener) {
        homeImgMsgClose.setOnClickListener(onClickListener);
    }
}
