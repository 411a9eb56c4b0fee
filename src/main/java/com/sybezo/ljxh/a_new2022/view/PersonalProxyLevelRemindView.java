/*
 * A horizontal reminder banner that inflates its own layout, holding a scrolling MarqueeTextView
 * message and a clickable "go" area. ButterKnife binds the three child fields right after
 * inflation. Callers then fill both texts with bindData and attach a click handler with
 * addGoProxyPageListener.
 */
package com.sybezo.ljxh.a_new2022.view;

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
import com.lordatix.lib_view.MarqueeTextView;

public class PersonalProxyLevelRemindView extends LinearLayout {
    @BindView(R.id.personal_tv_proxy_level_remind)
    MarqueeTextView personal_tv_proxy_level_remind;
    @BindView(R.id.personal_proxy_level_go)
    LinearLayout personal_proxy_level_go;
    @BindView(R.id.personal_tv_proxy_level_go)
    AppCompatTextView personal_tv_proxy_level_go;


    /**
     * The shorter constructors chain down to the three-argument one, so inflation and binding
     * happen exactly once per instance.
     */
    public PersonalProxyLevelRemindView(Context context) {
        this(context, null);
    }

    public PersonalProxyLevelRemindView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalProxyLevelRemindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.new_2022_personal_layout_proxy_level_remind, this, true);
        // Must follow the inflate call, because binding looks the ids up among the children that
        // inflation just attached.
        ButterKnife.bind(this);
    }

    public void bindData(String viewText, String goText) {
        personal_tv_proxy_level_remind.setText(viewText);
        personal_tv_proxy_level_go.setText(goText);
    }

    public void addGoProxyPageListener(View.OnClickListener onClickListener) {
        // The handler is set on the LinearLayout container rather than on its text, so the whole
        // go area responds to taps.
        personal_proxy_level_go.setOnClickListener(onClickListener);
    }

}
