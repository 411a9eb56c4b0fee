/*
 * Shows the user's own fans in three swipeable tabs (all, direct and indirect), each an
 * AllFansFragment created with the matching type constant. initView sets up the top bar, builds
 * the fragment list and hands it to FansTabPagerAdapter. It then builds a MagicIndicator tab strip
 * whose titles come from TAB_TITLES, and ViewPagerHelper keeps the strip and the pager in step.
 * TAB_TITLES must stay in the same order as the fragments, because a title's index is the page it
 * selects.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.adapter.FansTabPagerAdapter;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.lordatix.lib_base.mvp.BasePresenter2;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description 返利粉丝统计(全部 直接 间接)
 */
public class FansTabActivity extends BaseMvpActivity {

    @BindView(R.id.top_bar)
    QMUITopBar topBar;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * The order here is the page order: All at 0, DIRECT at 1, INDIRECT at 2.
     */
    private ArrayList<BaseMvpFragment> fragments = new ArrayList<>();

    /**
     * The length of this array sets the navigator's tab count, so it must equal the number of
     * fragments.
     */
    private static final String[] TAB_TITLES = {"全部", "直属", "间接"};
    private List<String> titles = Arrays.asList(TAB_TITLES);

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FansTabActivity.class);
        return intent;
    }

    @Override
    protected int buildLayoutId() {
        return R.layout.activity_fans_tab;
    }

    @Override
    protected BasePresenter2 buildPresenter() {
        return new BasePresenter2<>();
    }


    @Override
    protected void initView() {
        topBar.addLeftBackImageButton()
                .setOnClickListener(v -> {
                    onBackClick(v);
                });
        topBar.setTitle("粉丝");
        fragments.add(AllFansFragment.newInstance(AllFansFragment.All));
        fragments.add(AllFansFragment.newInstance(AllFansFragment.DIRECT));
        fragments.add(AllFansFragment.newInstance(AllFansFragment.INDIRECT));
        view_pager.setAdapter(new FansTabPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all three fragments within the retained range.
        // Each one therefore builds and loads its first page up front and keeps its list when the
        // user switches tabs.
        view_pager.setOffscreenPageLimit(fragments.size());
        initIndicator();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches between the grey normal colour and the highlight colour as
                // it is selected. Tapping it moves the pager to the same index and records the
                // click.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_9b9b));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_setting_logout));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(v -> {
                    view_pager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Underline in the same highlight colour as the selected title, 2dp high with a
                // 1dp corner radius, both converted to pixels by DensityUtil.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(mContext.getResources().getColor(R.color.color_setting_logout));
                indicator.setLineHeight(DensityUtil.dp2px(2.0));//设置线高
                indicator.setRoundRadius(DensityUtil.dp2px(1.0));//设置圆角半径
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Bound after the navigator is set, so pager scrolls and page changes move the tab
        // highlight.
        ViewPagerHelper.bind(magicIndicator, view_pager);
    }


}
