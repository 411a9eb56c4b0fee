/*
 * Builds the home page header from a left icon, the ad flipper, a search box and sign-in and
 * message entries. The constructor inflates the layout into itself and tags three entries with
 * Sensors view IDs. It then caches the child views, routes their clicks to IClickTopViewListener
 * and precomputes the pixel bounds for the search box. changeLayoutByScoller maps a scroll offset
 * to a smaller top margin and width for the search box within those bounds, and fades the icon and
 * flipper. setSignStatus recomputes the minimum search width, which changes the result of later
 * scroll calls.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.topview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * <p>
 * 描    述：首页头部View
 * </p >
 */
public class HomeTopView extends LinearLayout {
    private final ImageView iconView;

    private final HomeTopFlashView flashView;

    private final ImageView msgIconView;

    private final TextView contentText;

    private final ImageView signIconView;

    private final LinearLayout searchLayout;

    private final LinearLayout signLayout;

    private final LinearLayout msgLayout;

    private final View signPointView;

    private final View msgPointView;

    /**
     * Also set through setOnTopViewClickListener; while it is null, clicks are only reported to
     * analytics.
     */
    public IClickTopViewListener iClickTopViewListener;

    int defaultTopBarHeight = 0;
    int searchBarHeight = 0;
    /**
     * Last offset that was applied; used to skip changes of 2 px or less and reset to 0 on a
     * return to the top.
     */
    private int scrollY;

    //通过回调的偏移量进行滚动布局变化时候
    private final ViewGroup.MarginLayoutParams searchLayoutParams;
    private final float maxTopMargin;   //搜索框顶部边距最大值
    private final float minTopMargin;   //搜索框顶部边距最小值
    private final float fullSearchWidth;//搜索框的全宽
    private float minSearchWidth;//搜索框宽度的最小值


    public HomeTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the layout to this LinearLayout and returns this, so
        // view.findViewById searches its own children.
        final View view = inflate(context, R.layout.new_2022_home_top_view_layout, this);

        //使用setViewID方法设置id
        SensorsDataAPI.sharedInstance().setViewID(findViewById(R.id.linear_home_sign_base), "bi_sign");

        SensorsDataAPI.sharedInstance().setViewID(findViewById(R.id.linear_home_msg_base), "bi_msg");

        SensorsDataAPI.sharedInstance().setViewID(findViewById(R.id.search_layout), "bi_search");

        iconView = view.findViewById(R.id.icon_img);
        flashView = view.findViewById(R.id.flash_view);
        msgIconView = view.findViewById(R.id.home_msg_img);
        contentText = view.findViewById(R.id.content_text);
        signIconView = view.findViewById(R.id.home_sign_img);
        searchLayout = view.findViewById(R.id.search_layout);
        signLayout = view.findViewById(R.id.linear_home_sign_base);
        msgLayout = view.findViewById(R.id.linear_home_msg_base);
        signPointView = view.findViewById(R.id.v_home_sign_point);
        msgPointView = view.findViewById(R.id.v_home_msg_point);
        // Runs after the layout fields are assigned, because setClickListener reads them.
        setClickListener(view);


        // Assumes the parent layout gives the search box margin params; this same object is
        // changed and reapplied on every scroll update.
        searchLayoutParams = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
        defaultTopBarHeight = DensityUtil.dp2px(40);
        searchBarHeight = DensityUtil.dp2px(33);
        minTopMargin = DensityUtil.dp2px(15);
        maxTopMargin = DensityUtil.dp2px(58);
        // Full width is screen width minus 20 dp; the minimum starts at screen width minus 50 dp
        // until setSignStatus changes it.
        fullSearchWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(20);
        minSearchWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(50);
    }


    /**
     * 通过滚动值动态改变布局
     *
     * @param y 竖直方向滚动偏移值
     */
    public void changeLayoutByScoller(int y) {
        // Negative offsets, for example from overscroll, are treated as the top.
        if (y < 0) {
            y = 0;
        }

        /* y == 0 恢复初始 */
        if (y == 0) {
            // The top state is always restored exactly, bypassing the 2 px threshold below.
            scrollY = y;
            flashView.setAlpha(1);
            iconView.setAlpha(1f);
            searchLayoutParams.topMargin = (int) maxTopMargin;
            searchLayoutParams.width = (int) fullSearchWidth;
            searchLayout.setLayoutParams(searchLayoutParams);
            return;
        }

        /* 滑动距离忽略2个PX */
        if (Math.abs(scrollY - y) <= 2) {
            return;
        }

        scrollY = y;

        // Example at density 3 on a 1080 px screen: maxTopMargin is 174 and minTopMargin is 45. At
        // y=500 the margin is 124 and alpha is 0.71. At y=1200 the margin is 54, which is below
        // 55, so it snaps to 45 and alpha becomes 0. The width 1020-2y reaches its floor of 930
        // once y passes 45.
        float topMargin = maxTopMargin - y * 0.1f;
        float searchWidth = Math.max(fullSearchWidth - y * 2, minSearchWidth);

        // Snaps to the minimum once the margin is within 10 px of it, so the last few pixels jump
        // rather than slide.
        if (topMargin < minTopMargin + 10) {
            topMargin = minTopMargin;
        }

        if (searchWidth < minSearchWidth) {
            searchWidth = minSearchWidth;
        }

        // Alpha follows the margin ratio; above 0.8 it is fully opaque and at or below 0.3 it is
        // hidden.
        float alpha = topMargin / maxTopMargin;
        if (alpha <= 0.3) {
            alpha = 0;
        } else if (alpha > 0.8) {
            alpha = 1;
        }

        flashView.setAlpha(alpha);
        iconView.setAlpha(alpha);

        searchLayoutParams.topMargin = (int) topMargin;
        searchLayoutParams.width = (int) searchWidth;
        searchLayout.setLayoutParams(searchLayoutParams);
    }

    /**
     * 设置顶部模块数据
     *
     * @param list 广告列表
     */
    public void setTopModuleData(Activity activity, List<BasePhpAdBean> list) {
        // A null list changes nothing; any non-null list hides the icon even when empty, and only
        // a non-empty list starts the flipper.
        if (list != null) {
            iconView.setImageResource(R.drawable.home_top_iocn);
            iconView.setVisibility(GONE);
            if (list.size() > 0) {
                flashView.start(activity, list, 0);
            }
        }
    }

    /**
     * 设置flashViewUrl
     */
    public void setFlashViewUrl(Activity activity, List<BasePhpAdBean> list) {
        // Passes the list unchecked; start returns false for null or empty input, and that result
        // is ignored here.
        flashView.start(activity, list, 0);
    }

    /**
     * 切换模式
     */
    public void setDarkModule(boolean isDark) {
        //暗黑功能
        signIconView.setImageResource(isDark ? R.drawable.home_5 : R.drawable.home_1);
        msgIconView.setImageResource(isDark ? R.drawable.home_6 : R.drawable.home_2);
        // Only the sign and message icons and the search box background switch between the two
        // modes.
        searchLayout.setBackgroundResource(isDark ? R.drawable.bg_fff_16dp_solid : R.drawable.bg_fff_16dp_solid_f64954_stroke);
    }

    /**
     * 设置签到状态
     */
    public void setSignStatus(boolean isVisibility, boolean hideSignPoint) {
        // A visible sign entry takes 100 dp off the minimum search width instead of 50 dp; the new
        // value applies from the next scroll update.
        signLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        // true hides the dot, false shows it.
        signPointView.setVisibility(hideSignPoint ? View.GONE : View.VISIBLE);
        /* 如果隐藏掉，需要重新计算宽度 */
        minSearchWidth = DensityUtil.getScreenWidth()
                - DensityUtil.dp2px(isVisibility ? 100 : 50);
    }

    /**
     * 设置消息状态
     */
    public void setMsgStatus(boolean isVisibility, int unReadMsgCount) {
        msgLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        // The dot only shows whether the count is positive; the number itself is not displayed.
        msgPointView.setVisibility(unReadMsgCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置首页左侧iconUrl
     */
    public void setIcon(String iconUrl) {
        // A null or empty URL hides the icon instead of clearing its image.
        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            // Applies the circle-crop request option before loading the icon into the view.
            Glide.with(getContext())
                    .load(iconUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(iconView);
        }
    }

    public String getSearchText() {
        return contentText.getText().toString();
    }

    public void setSearchText(String txt) {
        contentText.setText(txt);
    }

    private void setClickListener(View view) {
        // The method references route each click through a handler that calls the listener, then
        // records the click with Sensors.
        signLayout.setOnClickListener(this::onSignLayoutClick);
        msgLayout.setOnClickListener(this::onMsgLayoutClick);
        searchLayout.setOnClickListener(this::onSearchLayoutClick);
    }

    /**
     * 签到点击
     */
    @SensorsDataInstrumented
    private void onSignLayoutClick(View v) {
        // Without a listener the click is still tracked, but no action runs.
        if (iClickTopViewListener != null) {
            iClickTopViewListener.onSignClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 消息点击
     */
    @SensorsDataInstrumented
    private void onMsgLayoutClick(View v) {
        if (iClickTopViewListener != null) {
            iClickTopViewListener.onMsgClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 搜索点击
     */
    @SensorsDataInstrumented
    private void onSearchLayoutClick(View v) {
        if (iClickTopViewListener != null) {
            iClickTopViewListener.onSearchClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnTopViewClickListener(IClickTopViewListener iClickTopViewListener) {
        this.iClickTopViewListener = iClickTopViewListener;
    }

    /**
     * 顶部View点击回调
     */
    public interface IClickTopViewListener {
        void onSignClick();

        void onMsgClick();

        void onSearchClick();
    }
}
