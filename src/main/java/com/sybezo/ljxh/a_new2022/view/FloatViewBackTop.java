/*
 * Floating back-to-top button that the caller shows or hides by passing a distance threshold and
 * the current scroll distance on each scroll. Construction inflates its layout into itself and
 * binds the outer container and inner button to fields; each bind call then either shows the
 * button with a fresh click handler that returns the list or scroll view to the top, or hides the
 * outer container.
 */
package com.sybezo.ljxh.a_new2022.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description:滚动到一定距离之后出现的返回顶部按钮功能
 */

public class FloatViewBackTop extends LinearLayout {

    @BindView(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @BindView(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    public FloatViewBackTop(Context context) {
        this(context, null);
    }

    public FloatViewBackTop(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatViewBackTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Binding must follow inflation, since it looks the two views up among the children just
     * added.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.new_2022_layout_float_up_num, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 绑定Recycler滚动到顶部
     *
     * @param scrollTo
     * @param dy
     * @param rv
     */
    public void bindRecyclerScrollPosition(final int scrollTo, int dy, RecyclerView rv) {
        // The button shows only when dy is strictly greater than scrollTo, e.g. threshold 2000
        // hides at 2000 and shows at 2001; each showing call replaces the previous click handler.
        if (dy > scrollTo) {
            relativeFloatBtn.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Stopping the fling first keeps leftover momentum from moving the list after
                    // the jump to position 0.
                    rv.stopScroll();
                    rv.scrollToPosition(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Only the outer container is hidden; it takes the inner button with it.
            relativeFloatBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定ScrollView滚动到顶部
     *
     * @param scrollTo
     * @param dy
     * @param scrollView
     */
    public void bindScrollPosition(final int scrollTo, int dy, ScrollView scrollView) {
        // Unlike the list variant, this one hides the button itself on tap instead of waiting for
        // the next call.
        if (dy > scrollTo) {
            relativeFloatBtn.setVisibility(VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    scrollView.scrollTo(0, 0);
                    relativeFloatBtn.setVisibility(GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            relativeFloatBtn.setVisibility(GONE);
        }
    }
}
