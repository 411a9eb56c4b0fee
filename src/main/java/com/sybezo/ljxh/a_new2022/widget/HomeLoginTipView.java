/*
 * Inflates a floating login prompt into this view, tags its login text with an analytics view ID,
 * and lets the host attach a click listener to that text.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class HomeLoginTipView extends LinearLayout {
    @BindView(R.id.tv_login)
    AppCompatTextView tv_login;

    public HomeLoginTipView(Context context) {
        this(context, null);
    }

    public HomeLoginTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLoginTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to this view makes the layout's views children of it, so findViewById and the
        // binding below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.new_2022_home_layout_float_login, this, true); //true：必须设定好父容器
        SensorsDataAPI.sharedInstance().setViewID(findViewById(R.id.tv_login), "bi_login");
        // Fills tv_login, which addLoginListener depends on; the constructor runs this before any
        // caller can add a listener.
        ButterKnife.bind(this);
    }

    public void bindData() {
    }

    public void addLoginListener(View.OnClickListener listener) {
        tv_login.setOnClickListener(listener);
    }
}
