/*
 * Hosts the search result tab pager. It takes the tab list, selected tab and current search from
 * the enclosing SearchActivity, builds a title indicator and a ViewPager whose result page depends
 * on each tab's type, and writes the selected tab back to the activity. When it becomes visible,
 * it refreshes position and search, posts the current tab name on the default EventBus and moves
 * the pager. Once visible and prepared, it has the presenter record the search. Public getters
 * expose the activity's layout mode, the layout toggle and the back-to-top view.
 */
package com.sybezo.ljxh.a_new2022.page.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.bean.SearchTab;
import com.sybezo.ljxh.a_new2022.page.search.presenter.SearchResultFgPresenter;
import com.sybezo.ljxh.a_new2022.page.search.contract.SearchResultFgContract;
import com.sybezo.ljxh.a_new2022.page.search.search_jd.SearchResultJdFragment;
import com.sybezo.ljxh.a_new2022.page.search.search_pdd.SearchResultPddFragment;
import com.sybezo.ljxh.a_new2022.page.search.search_tb.SearchPreTbFragment;
import com.sybezo.ljxh.a_new2022.page.search.search_tb.SearchResultTbFragment;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.sybezo.ljxh.a_new2022.widget.navigator.ClipPagerTitleViewSearchTab;
import com.sybezo.ljxh.a_new2022.widget.navigator.LinePagerIndicatorSearchTab;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.SearchBean;
import com.lordatix.lib_base.entity.SearchResultFgVisibleChangePoster;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索结果页
 */
public class SearchResultFragment extends BaseMvpLazyFragment<SearchResultFgPresenter> implements SearchResultFgContract.IView {
    @BindView(R.id.search_result_indicator)
    MagicIndicator search_result_indicator;
    @BindView(R.id.search_result_view_pager)
    HackyViewPager search_result_view_pager;
    /**
     * Host activity. It owns the tabs, the selected tab and the search; the getters here return
     * false or null when it is absent.
     */
    private SearchActivity searchActivity;
    private boolean isFirstLoad = true;
    /**
     * Filled by SearchResultAdapter in the order pages are created, not by tab index. It is only
     * used to clear visibility hints.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab index last read from the activity. onVisible uses it to pick both the tab name to post
     * and the page to show.
     */
    private int currentPosition = 0;
    /**
     * Snapshot of the activity's search, refreshed in initIndicator and onVisible. It is null
     * until one of those has run with an activity.
     */
    private SearchBean currentSearchBean = null;
    @BindView(R.id.float_view_back_top)
    FloatViewBackTop floatViewBackTop;

    public static SearchResultFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Exposes the back-to-top view bound from this fragment's layout; the field is null after
     * unbind.
     */
    public FloatViewBackTop getFloatViewBackTop() {
        return floatViewBackTop;
    }

    @Override
    protected SearchResultFgPresenter buildPresenter() {
        return new SearchResultFgPresenter();
    }

    @Override
    protected void initView(View view) {
        // The cast requires the host to be a SearchActivity; any other host throws
        // ClassCastException.
        searchActivity = (SearchActivity) getActivity();
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        initListener();
        initIndicator();
        // isPrepared is set before lazyLoad, so if the fragment is already visible, the search is
        // recorded right away.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Returns the snapshot, which can differ from the activity's search until the next
     * initIndicator or onVisible.
     */
    public SearchBean getCurrentSearch() {
        return currentSearchBean;
    }

    public void setCurrentSearch(SearchBean searchBean) {
        this.currentSearchBean = searchBean;
    }

    /**
     * 当前是否为多列展示
     *
     * @return true 当前为多列展示
     */
    public boolean isListLayoutGird() {
        // Reads the layout mode from the activity. Without an activity, it reports false, meaning
        // not multi-column.
        if (searchActivity != null) {
            return searchActivity.isLayoutGrid();
        } else {
            return false;
        }
    }

    /**
     * 执行搜索
     *
     * @param search 搜索相关实体
     */
    public void doSearch(SearchBean search) {
        if (searchActivity != null) {
            searchActivity.doSearch(search);
        }
    }

    /**
     * 获取列表展示方式按钮
     *
     * @return ToggleButton
     */
    public ToggleButton getLayoutSwitchTgGrid() {
        // Returns null without an activity, so callers have to check before using the toggle.
        if (searchActivity != null) {
            return searchActivity.getLayoutSwitchTgGrid();
        } else {
            return null;
        }
    }

    // ==============================================指示器================================================

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        // Requires an activity with at least one tab. The position and search snapshots are
        // refreshed on every call, but the navigator and adapter are built only while the pager
        // has no adapter.
        if (searchActivity != null && searchActivity.getSearchTabs() != null && !searchActivity.getSearchTabs().isEmpty()) {
            currentPosition = searchActivity.getCurrentTabPosition();
            setCurrentSearch(searchActivity.getCurrentSearch());
            if (search_result_view_pager.getAdapter() == null) {
                CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // The title count follows the activity's tab list as it stands at each
                        // call.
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
                        // Tapping a title selects that page; the page listener passes the index to
                        // the activity, and the click is sent to the analytics helper.
                        clipPagerTitleViewSearchTab.setOnClickListener(v -> {
                            search_result_view_pager.setCurrentItem(index);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        return clipPagerTitleViewSearchTab;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicatorSearchTab indicator = new LinePagerIndicatorSearchTab(context);
                        indicator.setMode(2);
                        // The underline is 17 dp by 3 dp with 2 dp rounded corners, converted to
                        // pixels for the screen density.
                        indicator.setLineWidth(UIUtil.dip2px(context, 17));
                        indicator.setLineHeight(UIUtil.dip2px(context, 3));
                        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                        return indicator;
                    }
                });
                search_result_indicator.setNavigator(commonNavigator);
                // The offscreen limit equals the tab count, so all result pages are kept around
                // once created, e.g. 3 tabs give a limit of 3.
                search_result_view_pager.setOffscreenPageLimit(searchActivity.getSearchTabs().size());
                search_result_view_pager.setAdapter(new SearchResultAdapter(getChildFragmentManager(), searchActivity.getSearchTabs(), fragmentList));
                ViewPagerHelper.bind(search_result_indicator, search_result_view_pager);
                // Opens on the activity's currently selected tab, the same index the pre-search
                // pager uses.
                search_result_view_pager.setCurrentItem(searchActivity.getCurrentTabPosition());
            }
        }
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        search_result_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the activity's selected tab in step with swipes and title taps.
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

    private static class SearchResultAdapter extends FragmentStatePagerAdapter {
        private List<SearchTab> tabs;
        private List<Fragment> fragments = new ArrayList<>();

        public SearchResultAdapter(FragmentManager fm, List<SearchTab> tabs, List<Fragment> fragments) {
            super(fm);
            this.tabs = tabs;
            this.fragments = fragments;
        }

        /**
         * Types 0, 1 and 2 map to the Tb, Pdd and Jd result pages. Each call appends the new page,
         * so fragmentList follows creation order. If the state adapter calls getItem again for a
         * position, the list can hold more entries than there are tabs.
         */
        @Override
        public Fragment getItem(int position) {
            BaseMvpLazyFragment baseMvpLazyFragment = null;
            int type = tabs.get(position).getType();
            switch (type) {
                case 0:
                    baseMvpLazyFragment = SearchResultTbFragment.newInstance();
                    break;
                case 1:
                    baseMvpLazyFragment = SearchResultPddFragment.newInstance();
                    break;
                case 2:
                    baseMvpLazyFragment = SearchResultJdFragment.newInstance();
                    break;
                default:
                    baseMvpLazyFragment = SearchPreTbFragment.newInstance();
                    break;
            }
            fragments.add(baseMvpLazyFragment);
            return baseMvpLazyFragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }

    // ==============================================相关生命周期================================================

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (searchActivity != null) {
            // Refreshes position and search from the activity before they are used below.
            currentPosition = searchActivity.getCurrentTabPosition();
            setCurrentSearch(searchActivity.getCurrentSearch());
        }
        // A null activity, a null tab list or an out-of-range position throws inside this block
        // and is swallowed, which skips both the event and the pager move. Example: position 1
        // with tabs [X, Y] posts Y's name and shows page 1.
        try {
            EventBus.getDefault().post(new SearchResultFgVisibleChangePoster(searchActivity.getSearchTabs().get(currentPosition).getName()));
            search_result_view_pager.setCurrentItem(currentPosition);
        } catch (Exception e) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Records the activity's current search through the presenter with the application
        // context. This happens only when the fragment is both visible and prepared.
        if (isVisible && isPrepared) {
            getPresenter().recordSearch(getActivity().getApplicationContext(), searchActivity.getCurrentSearch());
        }
    }

    @Override
    protected void onInvisible() {
        // Marks every created result page as hidden. No entry is null, because the adapter only
        // appends pages it has just created.
        super.onInvisible();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).setUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        }
    }

    /**
     * Loading display is suppressed here: unlike onError, neither loading callback calls the base
     * class.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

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
        return R.layout.new_2022_search_fragemnt_search_result;
    }
}
