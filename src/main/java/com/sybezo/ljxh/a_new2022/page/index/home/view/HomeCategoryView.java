/*
 * Shows the top category bar: a custom tab layout driven by a ViewPager, a reminder row, and
 * buttons for opening and closing the category popup. bindData attaches the tabs to the pager and
 * keeps the indicator list. setDarkModule switches between white and dark text, indicator and
 * button colours, then reapplies that list. onOpenPop shows the reminder row and onClosePop hides
 * it. The caller supplies the open and close click handlers.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybezo.ljxh.R;
import com.lordatix.lib_base.util.ScreenUtil;
import com.lordatix.lib_base.utinity.ColorUtil;
import com.lordatix.lib_view.tablayout.CustomTabLayout;
import com.lordatix.lib_view.tablayout.IndicatorBean;

import java.util.List;

/**
 * Class: 首页分类选择展开栏
 */
public class HomeCategoryView extends RelativeLayout {

    @BindView(R.id.index_home_custom_tab)
    CustomTabLayout index_home_custom_tab;
    /**
     * Reminder row whose visibility onOpenPop and onClosePop switch; GONE also removes it from the
     * layout space.
     */
    @BindView(R.id.linear_index_home_category_pick_remind)
    LinearLayout linear_index_home_category_pick_remind;
    @BindView(R.id.linear_index_home_category_pick_close)
    LinearLayout linear_index_home_category_pick_close;
    @BindView(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @BindView(R.id.img_index_home_category_pick_open)
    ImageView img_index_home_category_pick_open;

    /**
     * Null until bindData runs; setDarkModule skips the indicator refresh while it is null.
     */
    private List<IndicatorBean> indicatorList;

    public HomeCategoryView(Context context) {
        this(context, null);
    }

    public HomeCategoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCategoryView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    //获取分类Tab
    public View getTabView(int position) {
        return index_home_custom_tab.getTabAt(position);
    }

    private void initView() {
        inflate(getContext(), R.layout.new_2022_home_layout_top_category_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * @param indicatorBeans 分类样式
     */
    public void bindData(ViewPager viewPager, List<IndicatorBean> indicatorBeans) {
        this.indicatorList = indicatorBeans;

        index_home_custom_tab.setTextSize(14, 14);
        // Negative offset of 28 dp converted to pixels, for example -84 px at density 3.
        index_home_custom_tab.setScrollOffset(-ScreenUtil.dp2px(getContext(), 28));
        index_home_custom_tab.setViewPager(viewPager, indicatorBeans);
    }


    /**
     * True gives white tab text, a white indicator and the plain button icon; false gives #333333
     * text, a #FF313E indicator and the red icon. Each text colour is paired with a copy of itself
     * at 65% alpha.
     */
    public void setDarkModule(boolean darkModule) {
        img_index_home_category_pick_open.setImageResource(darkModule ?
                R.drawable.icon_index_home_category_btn : R.drawable.icon_index_home_category_btn_red);
        ColorStateList colorStateList_white = ColorUtil.createColorStateList(
                Color.parseColor("#FFFFFF"), ColorUtil.applyAlpha(0.65f, Color.parseColor("#FFFFFF")));
        ColorStateList colorStateList_dark = ColorUtil.createColorStateList(
                Color.parseColor("#333333"), ColorUtil.applyAlpha(0.65f, Color.parseColor("#333333")));
        index_home_custom_tab.setDefaultTabTextColor(darkModule ? colorStateList_white : colorStateList_dark);
        index_home_custom_tab.setSelectedIndicatorColors(darkModule ?
                Color.parseColor("#FFFFFF") : Color.parseColor("#FF313E"));
        // The indicator list saved by bindData is pushed again after the colour change; before
        // bindData this step is skipped.
        if(null != indicatorList)
            index_home_custom_tab.updateIndicator(indicatorList);
    }

    //关闭弹层
    public void onClosePop() {
        linear_index_home_category_pick_remind.setVisibility(View.GONE);
    }

    //打开弹层
    public void onOpenPop() {
        linear_index_home_category_pick_remind.setVisibility(View.VISIBLE);
    }

    //关闭弹层
    public void addClosePopListener(View.OnClickListener onClickListener) {
        // The close handler goes on the close button row, not on the reminder row itself.
        linear_index_home_category_pick_close.setOnClickListener(onClickListener);
    }

    //打开弹层
    public void addOpenPopListener(View.OnClickListener onClickListener) {
        linear_index_home_category_pick_open.setOnClickListener(onClickListener);
    }

}
