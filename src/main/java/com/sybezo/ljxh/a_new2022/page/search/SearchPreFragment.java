/*
 * Hosts the pre-search tab pager. It reads the tab list and the selected tab from the enclosing
 * SearchActivity, builds a title indicator and a ViewPager whose page for each tab is chosen by
 * the tab's type, and writes every selection back to the activity. Child pages are created on
 * demand by SearchPreAdapter and stored by tab index in fragmentList. onVisible and onInvisible
 * walk that list to set each child's visibility hint, so only the selected tab counts as visible.
 */
package com.sybezo.ljxh.a_new2022.page.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchTab;
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchPreFgPresenter;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchPreFgContract;
import com.sybezo.ljxh.a_new2022.page.search.search_jd.SearchPreJdFragment;
import com.sybezo.ljxh.a_new2022.page.search.search_pdd.SearchPrePddFragment;
import com.sybezo.ljxh.a_new2022.page.search.search_tb.SearchPreTbFragment;
import com.sybezo.ljxh.a_new2022.widget.navigator.ClipPagerTitleViewSearchTab;
import com.sybezo.ljxh.a_new2022.widget.navigator.LinePagerIndicatorSearchTab;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.mvp.BaseMvpLazyFragment;
import com.lordatix.lib_view.HackyViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 搜索预览页
 */
public class SearchPreFragment extends BaseMvpLazyFragment<SearchPreFgPresenter> implements SearchPreFgContract.IView {
    @BindView(R.id.search_pre_indicator)
    MagicIndicator search_pre_indicator;
    @BindView(R.id.search_pre_view_pager)
    HackyViewPager search_pre_view_pager;
    /**
     * Host activity reference. The activity owns the tab list, the selected tab position and the
     * actual search; this fragment reads from it and forwards to it.
     */
    private SearchActivity searchActivity;
    /**
     * Tab index last read from the activity in onVisible. It decides which child receives a true
     * visibility hint.
     */
    private int currentPosition = 0;
    /**
     * Shared with SearchPreAdapter, which fills it by tab index. Entries stay null for tabs whose
     * page has not been created yet.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle. Nothing in this class reads arguments
     * back; all state comes from the host activity.
     */
    public static SearchPreFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchPreFragment fragment = new SearchPreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchPreFgPresenter buildPresenter() {
        return new SearchPreFgPresenter();
    }

    @Override
    protected void initView(View view) {
        // The cast requires the host to be a SearchActivity; any other host throws
        // ClassCastException here.
        searchActivity = (SearchActivity) getActivity();
        // The page listener is registered before initIndicator sets the pager's current item, so
        // that initial selection is also reported to the activity. isPrepared is raised before
        // lazyLoad so the load check sees the view as ready.
        initListener();
        initIndicator();
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Forwards a search to the host activity. It does nothing while no activity reference is held.
     */
    public void doSearch(SearchBean searchBean) {
        if (searchActivity != null) {
            searchActivity.doSearch(searchBean);
        }
    }

    // ==============================================指示器================================================

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        // Builds the navigator and pager only once. It runs only when the activity has at least
        // one tab and the pager has no adapter yet, so a repeated initView does not attach a
        // second adapter.
        if (searchActivity.getSearchTabs() != null && !searchActivity.getSearchTabs().isEmpty() && search_pre_view_pager.getAdapter() == null) {
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The title count follows the activity's tab list as it stands at each call.
                    return searchActivity.getSearchTabs().size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleViewSearchTab clipPagerTitleViewSearchTab = new ClipPagerTitleViewSearchTab(context);
                    clipPagerTitleViewSearchTab.setNormalColor(context.getResources().getColor(R.color.color_888888));
                    clipPagerTitleViewSearchTab.setSelectedColor(context.getResources().getColor(R.color.color_333333));
                    clipPagerTitleViewSearchTab.setText(searchActivity.getSearchTabs().get(index).getName());
                    clipPagerTitleViewSearchTab.setTextSize(15F);
                    clipPagerTitleViewSearchTab.setPadding(UIUtil.dip2px(context, 20), 0, UIUtil.dip2px(context, 20), 0);
                    // Tapping a title moves the pager to that tab. The page-change listener then
                    // passes the index on to the activity, and the click is reported to the
                    // analytics helper.
                    clipPagerTitleViewSearchTab.setOnClickListener(v -> {
                        search_pre_view_pager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    return clipPagerTitleViewSearchTab;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicatorSearchTab indicator = new LinePagerIndicatorSearchTab(context);
                    indicator.setMode(2);
                    // The underline is 17 dp wide and 3 dp tall with 2 dp rounded corners, each
                    // converted to pixels for the screen density.
                    indicator.setLineWidth(UIUtil.dip2px(context, 17));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    return indicator;
                }
            });
            search_pre_indicator.setNavigator(commonNavigator);
            // The offscreen limit equals the tab count, so every tab page is kept once created.
            // With 3 tabs, a limit of 3 covers all of them from any position.
            search_pre_view_pager.setOffscreenPageLimit(searchActivity.getSearchTabs().size());
            // fragmentList is shared with the adapter, which stores each created fragment at its
            // tab index, so its order matches tab order.
            search_pre_view_pager.setAdapter(new SearchPreAdapter(getChildFragmentManager(), searchActivity.getSearchTabs(), fragmentList));
            // Links the indicator to the pager's scroll and selection events so the underline
            // follows swipes as well as taps.
            ViewPagerHelper.bind(search_pre_indicator, search_pre_view_pager);
            // Opens on the tab the activity already has selected rather than on the first tab.
            search_pre_view_pager.setCurrentItem(searchActivity.getCurrentTabPosition());
        }
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        search_pre_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selected page is written back to the activity, which is where both this
                // page and the result page read the current tab index from.
                if (searchActivity != null) {
                    searchActivity.setCurrentTabPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // ==============================================指示器适配器================================================

    private static class SearchPreAdapter extends FragmentPagerAdapter {
        /**
         * The same list object as the activity's tabs, so getCount and getItem agree with the
         * indicator titles.
         */
        private List<SearchTab> tabs;
        private List<Fragment> fragments = new ArrayList<>();

        public SearchPreAdapter(FragmentManager fm, List<SearchTab> tabs, List<Fragment> fragments) {
            super(fm);
            this.tabs = tabs;
            this.fragments = fragments;
        }

        /**
         * FragmentPagerAdapter calls this only when no page exists yet for a position. The tab
         * type picks the page: 0 gives the Tb page, 1 the Pdd page, 2 the Jd page, and any other
         * type falls back to the Tb page.
         */
        @Override
        public Fragment getItem(int position) {
            BaseMvpLazyFragment baseMvpLazyFragment = null;
            int type = tabs.get(position).getType();
            switch (type) {
                case 0:
                    baseMvpLazyFragment = SearchPreTbFragment.newInstance();
                    break;
                case 1:
                    baseMvpLazyFragment = SearchPrePddFragment.newInstance();
                    break;
                case 2:
                    baseMvpLazyFragment = SearchPreJdFragment.newInstance();
                    break;
                default:
                    baseMvpLazyFragment = SearchPreTbFragment.newInstance();
                    break;
            }
            // Each created fragment is stored at its tab position in the shared list; slots of
            // tabs not yet created stay null.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, baseMvpLazyFragment);
            return baseMvpLazyFragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }

    // ==============================================相关生命周期================================================

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Re-reads the activity before delegating to the base class, so the reference is set
        // before view setup continues.
        searchActivity = (SearchActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Refreshes the activity reference again before the base class handles activity creation.
        searchActivity = (SearchActivity) getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-reads the selected tab from the activity, marks only that child as visible and every
     * other created child as hidden, then moves the pager there. Example: position 1 with list [A,
     * B, null] gives A false and B true, and index 2 is skipped.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (searchActivity != null) {
            currentPosition = searchActivity.getCurrentTabPosition();
        }
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) == null) {
                    continue;
                }
                if (i == currentPosition) {
                    fragmentList.get(i).setUserVisibleHint(true);
                } else {
                    fragmentList.get(i).setUserVisibleHint(false);
                }
            }
        }
        search_pre_view_pager.setCurrentItem(currentPosition);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || isPrepared) {
            return;
        }
    }

    @Override
    protected void onInvisible() {
        // Hides every created child page from the user while this fragment is not shown. Null
        // slots are skipped.
        super.onInvisible();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) == null) {
                    continue;
                }
                fragmentList.get(i).setUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hide transition is handled here; becoming shown again gets nothing beyond the
        // base call.
        if (hidden) {
            onInvisible();
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void showToast(String msg) {
        // Toasts go straight through ToastUtil instead of the base implementation.
        ToastUtil.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_search_fragemnt_search_pre;
    }
}
