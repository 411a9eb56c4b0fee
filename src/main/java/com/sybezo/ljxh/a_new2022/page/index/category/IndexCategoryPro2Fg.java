/*
 * Category page with a left column of top-level category tabs and a right DummyViewPager with one
 * page per category, each selection driving the other. lazyLoad builds the content once, when the
 * page is visible and prepared and the pager has no adapter yet. setContentDate shows a skeleton,
 * reads the category list from OpenApiCategoryData, feeds the same list to the tab adapter and the
 * page adapter, then hides the skeleton. onRefresh and the retry button call setContentDate
 * directly and rebuild everything.
 */
package com.sybezo.ljxh.a_new2022.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.page.index.category.adapter.CategoryProFgAdapter;
import com.sybezo.ljxh.a_new2022.page.index.category.adapter.CategoryTabAdapter;
import com.sybezo.ljxh.a_new2022.page.index.category.contract.CategoryProContract;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.vertical.DummyViewPager;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout.TabView;
import com.sybezo.ljxh.a_new2022.page.index.category.view.viewpager.verticaltablayout.VerticalTabLayout;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.entity.new_2022.bean.category.CategoryProBean;
import com.lordatix.lib_base.entity.new_2022.bean.category.OpenApiCategoryData;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseFragment;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * 新分类Fragment
 */
public class IndexCategoryPro2Fg extends BaseFragment implements View.OnClickListener,
        OnRefreshListener, CategoryProContract.ICategoryPro {

    /**
     * Found by hand in initRootView and padded at the top by the status bar height.
     */
    LinearLayout index_category_top_base;

    /**
     * Tab column and pager are looked up manually in initRootView, not by the binding, so they
     * exist as soon as the root is inflated.
     */
    VerticalTabLayout verticalTab;
    DummyViewPager verticalViewpager;

    /**
     * Made INVISIBLE while loading, so it keeps its space, and the skeleton is drawn over it.
     */
    @BindView(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    /**
     * 搜索
     */
    @BindView(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @BindView(R.id.tv_search_keyword)
    TextView tvSearch;
    /**
     * Loading
     */
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Only the latest skeleton is kept; showLoading hides the previous one before creating a new
     * one.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Captured in initRootView and used for the support fragment manager, resources and search
     * navigation.
     */
    FragmentActivity mActivity;

    /**
     * Created in setContentDate; setFragmentsData does nothing while this is still null.
     */
    CategoryProFgAdapter categoryLevel2FgAdapter;

    public static IndexCategoryPro2Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.new_2022_fragment_index_category_pro, container, false);

        // The top bar is pushed down by the status bar height, for example 24 px of top padding
        // when that is the reported height.
        index_category_top_base = (LinearLayout) mRootView.findViewById(R.id.index_category_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();

        index_category_top_base.setPadding(0, statusBarHeight, 0, 0);

        verticalTab = (VerticalTabLayout) mRootView.findViewById(R.id.tab_layout_category_level1);
        verticalViewpager = (DummyViewPager) mRootView.findViewById(R.id.vertical_viewpager_category_level1);
        // The pager always shows its overscroll effect, unlike the grids inside its pages.
        verticalViewpager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        mActivity = getActivity();

        isPrepared = true;
        // Content loads here only if isVisible is also set; otherwise loading waits for a later
        // lazyLoad call.
        lazyLoad();
    }

    @Override
    protected void initEvents() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search page with no preset keyword and a fixed channel string.
                PageNavigator.goSearch(mActivity, null, "taobao");
            }
        });
        // Only installs the retry click handler and does not load anything itself.
        reTry();

        initContentView();
    }

    /**
     * 搜索
     */
    private void setTopSearchData() {
        if (tvSearch != null) {
            tvSearch.setText(TipTexts.searchHint);
        }
    }

    /**
     * Describe:一级分类导航
     */
    private void initContentView() {
        //一级分类点击切换
        verticalTab.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                // Tapping a tab moves the pager to the page at the same index.
                verticalViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {

            }
        });

        //一级分类手滑动
        verticalViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager selects the matching tab, which keeps both sides in step.
                verticalTab.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every key is reported as not handled (false), so the host goes on with its own handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key gets the same false result as every other key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {

            setTopSearchData();
            try {
                // The null-adapter check keeps repeated visibility changes from rebuilding the
                // pages. Errors in the whole load are caught and logged.
                if (verticalViewpager.getAdapter() == null) {
                    setContentDate();
                }

            } catch (Exception e) {
                Logger.logError("IndexFragments-error-->" + e.toString());
            }

        }
    }

    private void setContentDate() {

        // The skeleton appears first, and the real content stays invisible until both adapters
        // have their data.
        showLoading("");

        linearCategoryBase.setVisibility(View.INVISIBLE);

        // The page adapter starts with an empty list and receives the categories later through
        // setCategories.
        ArrayList<CategoryProBean> childBeanArrayList = new ArrayList<>();

        // Pages are managed by the activity's support fragment manager, and the adapter gets the
        // pager and the "超级分类" label.
        categoryLevel2FgAdapter = new CategoryProFgAdapter(mActivity.getSupportFragmentManager(), childBeanArrayList, verticalViewpager, "超级分类");
        verticalViewpager.setAdapter(categoryLevel2FgAdapter);

        // Pages are separated by an 80 dp gap painted white.
        verticalViewpager.setPageMargin(DensityUtil.dp2px(80));
        verticalViewpager.setPageMarginDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.color_white)));

        // The list is read synchronously, and the same list feeds tabs and pages, so tab i always
        // matches page i.
        List<CategoryProBean> categoryProList = OpenApiCategoryData.getCategoryProList(getContext());
        setTabData(categoryProList);
        setFragmentsData(categoryProList);

        linearCategoryBase.setVisibility(View.VISIBLE);

        // The skeleton is hidden only after tabs and pages are filled and the content is visible
        // again.
        hideLoading();

    }

    /**
     * 设置一级分类的数据
     */
    public void setTabData(List<CategoryProBean> categoryProList) {
        // Both widths are 0 with weights 0.25 and 0.75, so the tabs take a quarter of the row and
        // the pager three quarters.
        LinearLayout.LayoutParams tabLp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.25F);
        verticalTab.setLayoutParams(tabLp);

        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.75F);
        verticalViewpager.setLayoutParams(contentLp);

        // Each tab is 45 dp high.
        verticalTab.setTabHeight(DensityUtil.dp2px(45));

        //设置CategoryTabAdapter
        CategoryTabAdapter verFragment_tabAdapter = new CategoryTabAdapter(mActivity, categoryProList);

        verticalTab.setTabAdapter(verFragment_tabAdapter);
    }

    /**
     * 设置fragment
     */
    public void setFragmentsData(List<CategoryProBean> fragmentData) {
        // Guards against a call made before setContentDate has created the adapter.
        if (categoryLevel2FgAdapter != null) {
            categoryLevel2FgAdapter.setCategories(fragmentData);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {setContentDate();}

    @Override
    public void showLoading(String msg) {
        // Hiding the old skeleton first keeps a single skeleton on screen.
        hideLoading();
        // Shimmering skeleton over the content area, with a 1000 ms sweep at a 30 degree angle.
        skeletonScreen = Skeleton.bind(linearCategoryBase)
                .load(R.layout.view_layout_skeleton_tab_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();

    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            // Switches the status view to its success state; both parts are null-checked so this
            // works after unbind.
            loadStatusView.success();
        }

        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();

        if (loadStatusView != null) {
            // Any error is shown as the no-network state once loading has been cleared.
            loadStatusView.noNetwork();
        }
    }

    @Override
    public void onEmpty() {
        hideLoading();

        if (loadStatusView != null) {
            // An empty result shows the status view's empty state.
            loadStatusView.empty();
        }
    }

    @Override
    public void reTry() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reruns the full load, just as onRefresh does.
                    setContentDate();
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
