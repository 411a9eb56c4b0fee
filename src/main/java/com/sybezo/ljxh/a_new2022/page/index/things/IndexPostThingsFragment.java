/*
 * Fragment that loads material categories and turns them into a top indicator and a ViewPager of
 * ThingPickFragment pages. initView reads the isIndex argument, wires the back and retry clicks,
 * marks the view prepared and calls lazyLoad. lazyLoad starts loadCategories only when the
 * fragment is visible, prepared and holds no categories yet. loadCategories moves LoadStatusView
 * through its loading, success, empty and no-network states. On success, setCategories fills the
 * categories list, which both the navigator adapter and ThingsPagerAdapter read.
 */
package com.sybezo.ljxh.a_new2022.page.index.things;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.index.things.sub.ThingPickFragment;
import com.lordatix.lib_base.entity.new_2022.bean.things.ThingsCategoryBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 素材圈：一级分类为顶部tab，每个分类一页（ThingPickFragment，二级分类及素材列表）
 */
public class IndexPostThingsFragment extends BaseMvpFragment<BasePresenter> {

    @BindView(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @BindView(R.id.things_indicator)
    MagicIndicator thingsIndicator;
    @BindView(R.id.things_view_pager)
    ViewPager thingsViewPager;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * true：作为首页tab显示，没有返回键
     */
    private boolean isIndex;
    /**
     * The navigator adapter and the pager adapter both read this list. While it is empty, lazyLoad
     * may fetch again, for example after a failure or an empty response.
     */
    private final List<ThingsCategoryBean.CategoriesBean> categories = new ArrayList<>();

    public static IndexPostThingsFragment newInstance(boolean isIndex) {
        Bundle args = new Bundle();
        // The key must match the one read in initView. If the arguments are absent, isIndex stays
        // false and the back button shows.
        args.putBoolean("isIndex", isIndex);
        IndexPostThingsFragment fragment = new IndexPostThingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_fragment_index_post_things;
    }

    @Override
    protected BasePresenter buildPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            isIndex = getArguments().getBoolean("isIndex", false);
        }
        linearLeftBack.setVisibility(isIndex ? View.GONE : View.VISIBLE);
        // Finishes the hosting activity. The button is hidden when the fragment serves as a home
        // tab.
        linearLeftBack.setOnClickListener(v -> {
            getActivity().finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadStatusView.setRetryClickListener(v -> {
            loadCategories();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // isPrepared must be set before lazyLoad runs, because lazyLoad skips the load unless it
        // and isVisible are both true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // 可见且视图已准备好，且还没有分类时加载
        if (isVisible && isPrepared && categories.isEmpty()) {
            loadCategories();
        }
    }

    private void loadCategories() {
        loadStatusView.loading();
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the views are updated.
        ExPhpApiHelper.INSTANCE.getThingsCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(result -> {
                    // A nonzero code, missing data or an empty category list all count as empty.
                    // Only a non-empty list reaches setCategories.
                    if (result.getCode() == 0 && result.getData() != null
                            && result.getData().getCategories() != null
                            && !result.getData().getCategories().isEmpty()) {
                        loadStatusView.success();
                        setCategories(result.getData().getCategories());
                    } else {
                        loadStatusView.empty();
                    }
                }, throwable -> {
                    Logger.logError("IndexPostThingsFragment--getThingsCategoryList-->" + throwable);
                    // Any error, not only a network failure, shows the no-network state. Its retry
                    // calls loadCategories again.
                    loadStatusView.noNetwork();
                });
    }

    private void setCategories(List<ThingsCategoryBean.CategoriesBean> list) {
        // Clearing first keeps repeated loads from duplicating pages.
        categories.clear();
        categories.addAll(list);
        // Each call builds a new navigator and a new pager adapter, which replace the previous
        // ones.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(categories.get(index).getName());
                titleView.setNormalColor(getResources().getColor(R.color.color_333333));
                titleView.setSelectedColor(getResources().getColor(R.color.color_index_tab_selected));
                titleView.setOnClickListener(v -> {
                    thingsViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_index_tab_selected));
                return indicator;
            }
        });
        thingsIndicator.setNavigator(commonNavigator);
        // A limit equal to the category count keeps every category page alive once it is created,
        // so switching tabs does not rebuild pages. The count is at least 1 here, because only a
        // non-empty list reaches this method.
        thingsViewPager.setOffscreenPageLimit(categories.size());
        thingsViewPager.setAdapter(new ThingsPagerAdapter(getChildFragmentManager(), categories));
        // Binding after the adapter is set lets page swipes move the indicator's selection and
        // line.
        ViewPagerHelper.bind(thingsIndicator, thingsViewPager);
    }

    /**
     * Holds the same list instance as the fragment, so clearing and refilling that list changes
     * what this adapter reports.
     */
    private static class ThingsPagerAdapter extends FragmentPagerAdapter {
        private final List<ThingsCategoryBean.CategoriesBean> categories;

        ThingsPagerAdapter(FragmentManager fm, List<ThingsCategoryBean.CategoriesBean> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            ThingsCategoryBean.CategoriesBean category = categories.get(position);
            // A null child list becomes an empty ArrayList, so each page always receives a list.
            ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans = new ArrayList<>();
            if (category.getChild() != null) {
                childBeans.addAll(category.getChild());
            }
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position
            // in the child fragment manager, so this runs once per page there.
            return ThingPickFragment.newInstance(category.getId(), category.getName(), "素材圈", childBeans);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }
}
