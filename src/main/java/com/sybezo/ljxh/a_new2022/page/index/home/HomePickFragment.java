/*
 * Shows one tab of the home page: a two-column staggered list of home modules, followed by a title
 * row and a paged goods feed. It works as the view half of an MVP pair. initView wires the list,
 * adapter, listeners and shared parent views, then asks HomePickPresenter to process the home data
 * cached by the parent IndexHomeFragment. The presenter reports back through
 * onHomeModuleListResult, onGetGoodsList and onLoadMoreGoodsList. Scroll callbacks drive several
 * things from the same lastVisibleItem and titleBarPosition fields: the top background fade, the
 * sticky tab bar, the back-to-top button and load-more.
 */
package com.sybezo.ljxh.a_new2022.page.index.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.holder.FooterViewHolder;
import com.sybezo.ljxh.a_new2022.page.index.home.presenter.HomePickPresenter;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.HomePickRecAdapter2;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleBannerFixVH;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home.HomeModuleRecommendTitleNewVH;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.HomePickContract2;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeModuleItem;
import com.sybezo.ljxh.a_new2022.page.index.home.obj.HomeTextInfo;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomePickSpaceItemDecoration;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeStickyView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeTabHelper;
import com.sybezo.ljxh.a_new2022.page.index.home.view.float_view.HomeFloatAdViewEx;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.detail.IntentGoodsDetailBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseOpenApiGoods;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.utinity.ColorUtil;
import com.lordatix.lib_stat.util.StatUtil;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页推荐模块页
 */
@SensorsDataIgnoreTrackAppViewScreen
public class HomePickFragment extends BaseMvpFragment<HomePickPresenter> implements HomePickContract2.IView, ScreenAutoTracker {

    @BindView(R.id.v_home_pick_bac)
    View vHomePickBac; // 顶部背景
    @BindView(R.id.swipe_target)
    BetterRecyclerView rvHome; // 页面列表
    @BindView(R.id.home_stick_view)
    HomeStickyView homeStickView; // 顶部吸顶效果选项栏
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout; // 数据加载控件
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView; // 加载状态

    /**
     * Copied from the arguments in handleArguments.
     */
    private String pageTitle;
    private String cid;
    private int pageIndex;

    /**
     * Id of the goods tab currently chosen in the title row or the sticky bar; loadMoreListener
     * only pages when it equals HomeStickyView.TAB_FIND.
     */
    private int titleBarSelected = 0; // 首页发现好货 选中项
    /**
     * Adapter position of the inserted title row, equal to the module count before that row is
     * appended; 0 until modules arrive, which keeps the sticky bar hidden.
     */
    private int titleBarPosition = 0; // 首页发现好货 选择 位置

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Largest last-visible position across both columns, refreshed on every scroll and on idle.
     */
    private int lastVisibleItem;

    private HomePickRecAdapter2 recHomePickAdapter;
    /**
     * Replaced by the presenter's list in onHomeModuleListResult; its size is used to offset goods
     * positions for the back-to-top button.
     */
    private List<HomeModuleItem> homeModulesList = new ArrayList<>();
    /**
     * Stored from each goods result but not read here.
     */
    private int totalGoods = 0;

    /**
     * Taken from the parent in initView and reprocessed on retry and on login.
     */
    private HomeResponseDataBean homeResponseDataBean;

    /**
     * 页面埋点来源
     */
    private String eventRouteFrom;
    private String eventRoute;

    /**
     * 首页顶部背景相关
     */
    private View homeBacViewBanner;
    /**
     * Set through onBannerViewReady; null until the banner reports its view, in which case
     * setAlpha's try block skips it.
     */
    View banner_bac_nor_lollipop;
    private String indexTopBacColor;
    private boolean isDark;
    /**
     * Last opacity applied to the top backgrounds, snapped by setAlpha.
     */
    private float alphaTop = 0.00f;
    /**
     * Height of item 0 cached while it is on screen, so the scroll estimate still works after it
     * scrolls away.
     */
    private int firstItemHeight = 0;

    /**
     * 上浮广告、上浮返回到顶部按钮
     */
    private HomeFloatAdViewEx homeFloatAd;
    private FloatViewBackTop upNumFloatView;
    private IndexHomeFragment indexHomeFragment;

    /**
     * Packs the arguments that handleArguments later reads back under the same keys.
     */
    public static HomePickFragment newInstance(String pageTitle, String cid, int pageIndex, String fromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", pageTitle);
        args.putString("page_id", cid);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", fromStat);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomePickPresenter buildPresenter() {
        return new HomePickPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The guard avoids a double registration when the view is recreated while the same
        // fragment instance survives; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // These views belong to the parent; if the parent is not an IndexHomeFragment they stay
        // null, and the null checks below skip them.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof IndexHomeFragment) {
            indexHomeFragment = (IndexHomeFragment) parentFragment;
            homeBacViewBanner = indexHomeFragment.homeBacViewBanner;
            homeFloatAd = indexHomeFragment.homeFloatAd;
            upNumFloatView = indexHomeFragment.upNumFloatView;
            homeResponseDataBean = indexHomeFragment.homeData;
        }

        handleArguments(getArguments());
        rvHome.setHasFixedSize(true);
        // Two spans, which is why every findFirst/LastVisibleItemPositions call here uses a
        // two-element array.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(staggeredGridLayoutManager);
        rvHome.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        recHomePickAdapter = new HomePickRecAdapter2(getActivity(), homeModulesList, getChildFragmentManager());
        initAdapterListener();
        rvHome.setAdapter(recHomePickAdapter);
        // Resets the stored tab to TAB_FIND before the sticky bar reads it in bindData.
        HomeTabHelper.saveSelectedTab(getActivity().getApplicationContext(), HomeStickyView.TAB_FIND);
        homeStickView.bindData(getActivity().getApplicationContext());
        homeStickView.addTabChangeListener(new HomeStickyView.TabChangeListener() {
            @Override
            public void onTabChanged(int selectedTab) {
                titleBarSelected = selectedTab;
                // Reloads goods for the new tab, then puts the title row 5dp below the top so the
                // new goods start in view.
                getmPresenter().loadGoodsList(getActivity().getApplicationContext(), selectedTab);
                // 滚动设置
                staggeredGridLayoutManager.scrollToPositionWithOffset(titleBarPosition, DensityUtil.dp2px(5.0));
            }
        });
        initRecListener();
        // Pull-to-refresh fetches fresh data through loadHomeData, while retry and first load only
        // reprocess the cached bean.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            getmPresenter().loadHomeData(getActivity().getApplicationContext());
        });
        loadStatusView.setRetryClickListener(view1 -> {
            getmPresenter().handleHomeData(getActivity().getApplicationContext(), homeResponseDataBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        getmPresenter().handleHomeData(getActivity().getApplicationContext(), homeResponseDataBean);
    }

    // 列表滚动 监听
    private void initRecListener() {
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is checked only when scrolling stops, so one fling triggers at most
                // one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 在滚到不动时再加载
                    int[] lastVisibleItems = new int[2];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItems);
                    lastVisibleItem = Math.max(lastVisibleItems[0], lastVisibleItems[1]);
                    int totalItemCount = staggeredGridLayoutManager.getItemCount();
                    loadMoreListener(totalItemCount);
                    if (homeFloatAd != null) {
                        homeFloatAd.startHideAnimTimeCount();
                    }
                } else {
                    // 滚动时关闭动效
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && homeFloatAd != null)
                        homeFloatAd.startHideAnimTimeCount();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (indexHomeFragment != null) {
                    // Lets the parent react to the absolute scroll offset.
                    indexHomeFragment.onChildScollerChanged(recyclerView.computeVerticalScrollOffset());
                }
                // 加载超出一页的商品的滚动位置控制
                int[] lastVisibleItems = new int[2];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItems);
                lastVisibleItem = Math.max(lastVisibleItems[0], lastVisibleItems[1]);
                setTopViewAlpha(dy);
                try {
                    if (upNumFloatView != null)
                        upNumFloatView.bindRecyclerScrollPosition(homeModulesList.size() + 6, lastVisibleItem - homeModulesList.size(), recyclerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after lastVisibleItem is refreshed, because stickListener falls back on it.
                stickListener();
            }
        });
    }

    // 设置顶部透明效果
    private void setTopViewAlpha(int dy) {
        // The fade runs over the first 40dp of scroll: y is clamped to 0..40dp, so alpha stays in
        // 0..1. For example, 20dp of scroll gives 0.5. The checks below only override near the
        // ends.
        float fadeDistance = DensityUtil.dp2px(40.0);
        float y = Math.min(Math.max(getScrollYDistancePro(), 0), fadeDistance);
        float alpha = (y / fadeDistance);
        setAlpha(alpha);
        // 按渐变到0.0
        if (alpha < 0.05d)
            setAlpha(0.0f);
        if (alpha > 1)
            setAlpha(1.0f);
    }

    private void setAlpha(float alpha) {
        // Snaps to fully shown above 0.6 and fully hidden below 0.35, with values in between kept.
        // For example, 0.7 gives 1, 0.5 stays 0.5 and 0.2 gives 0.
        alphaTop = alpha;
        if (alpha > 0.6d) {
            alphaTop = 1.0f;
        }
        if (alpha < 0.35d) {
            alphaTop = 0.0f;
        }
        // Each view is set in its own try, so a missing parent or banner view does not stop the
        // other from updating.
        try {
            indexHomeFragment.homeBacViewActOne.setAlpha(alphaTop);
        } catch (Exception e) {
        }
        try {
            banner_bac_nor_lollipop.setAlpha(alphaTop);
        } catch (Exception e) {
        }
    }

    /**
     * Estimates scroll distance as the first visible position times the cached item-0 height,
     * minus item 0's top while it is visible. For example, item 0 with top -30 gives 30, and
     * position 3 with a cached height of 200 gives 600. The estimate assumes the other rows are
     * about as tall as item 0.
     */
    private int getScrollYDistancePro() {
        // 瀑布流会选哟返回数组
        int[] mFirstVisiblePosition = new int[2];
        mFirstVisiblePosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(mFirstVisiblePosition);
        int firstVisiblePosition = Math.min(mFirstVisiblePosition[0], mFirstVisiblePosition[1]);
        View firstView = staggeredGridLayoutManager.findViewByPosition(firstVisiblePosition);
        int top = 0;
        if (firstVisiblePosition == 0 && firstView != null) {
            firstItemHeight = firstView.getHeight();
            top = firstView.getTop();
        }
        return firstVisiblePosition * firstItemHeight - top;
    }

    // 列表滚动吸顶效果
    private void stickListener() {
        // Finds the child at the horizontal middle, 1px below the list's top edge, which is the
        // row currently under the sticky bar.
        View underView = rvHome.findChildViewUnder((float) homeStickView.getMeasuredWidth() / 2, 1);
        if (underView != null) {
            int pos = rvHome.getChildLayoutPosition(underView);
            // The bar shows once the title row, or anything after it, reaches the top, and stays
            // hidden while titleBarPosition is still 0.
            if (titleBarPosition != 0) {
                if (pos >= titleBarPosition) {
                    homeStickView.setVisibility(View.VISIBLE);
                } else {
                    homeStickView.setVisibility(View.GONE);
                }
            } else {
                homeStickView.setVisibility(View.GONE);
            }
        } else {
            // With no child at that point (a gap between items), it falls back on the last visible
            // position, showing past titleBarPosition + 2 and hiding before titleBarPosition.
            // Between the two it leaves visibility as it was.
            if (lastVisibleItem > (titleBarPosition + 2)) {
                homeStickView.setVisibility(View.VISIBLE);
            } else {
                if (lastVisibleItem < titleBarPosition) {
                    homeStickView.setVisibility(View.GONE);
                }
            }
        }
    }

    // 加载更多监听
    private void loadMoreListener(int totalItemCount) {
        // A single item means only the footer or one row exists, so the footer is put into status
        // 2 and nothing is requested.
        if (totalItemCount == 1) {
            recHomePickAdapter.setStatus(2);
            return;
        }
        if (titleBarSelected == HomeStickyView.TAB_FIND) {
            // A request is made only when the very last item is visible and the footer is neither
            // idle nor in status 2. Setting STATUS_IDLE right after STATUS_LOAD_MORE blocks a
            // repeat request until a result resets the status.
            if ((lastVisibleItem + 1) == totalItemCount) {
                if (recHomePickAdapter.getStatus() != FooterViewHolder.STATUS_IDLE
                        && recHomePickAdapter.getStatus() != 2) {
                    recHomePickAdapter.setStatus(FooterViewHolder.STATUS_LOAD_MORE);
                    recHomePickAdapter.setStatus(FooterViewHolder.STATUS_IDLE);
                    getmPresenter().loadMoreGoods(getActivity().getApplicationContext(), 0);
                }
            }
        } else {
            if ((lastVisibleItem + 1) == totalItemCount) {
                if (recHomePickAdapter.getStatus() != FooterViewHolder.STATUS_IDLE
                        && recHomePickAdapter.getStatus() != 2) {
                    // Tabs other than TAB_FIND never page; reaching the end just shows
                    // STATUS_NO_MORE.
                    recHomePickAdapter.setStatus(FooterViewHolder.STATUS_NO_MORE);
                }
            }
        }
    }

    // 列表适配器监听
    private void initAdapterListener() {
        // 推荐商品监听
        recHomePickAdapter.setOnItemClickListener(new HomePickRecAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 神策数据埋点
                SensorsDataAPI.sharedInstance().setViewID(view, "bi_goods_item");
                // Builds the tracking extras attached to the clicked view before navigation: gid
                // is added only for a non-null goods item, and the platform is fixed.
                JSONObject eventProps = new JSONObject();
                try {
                    // getGoods may return null for this position; gid is added only when goods
                    // exist.
                    BaseOpenApiGoods clickedGoods = recHomePickAdapter.getGoods(position);
                    if (clickedGoods != null) {
                        eventProps.put("gid", clickedGoods.getGoodsId());
                    }
                    eventProps.put("platform", "taobao");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().setViewProperties(view, PropertyBuilder.newInstance()
                        .append("extra", eventProps.toString())
                        .toJSONObject());
                // The goods item is fetched again here; onGoodsItemClick ignores null.
                onGoodsItemClick(recHomePickAdapter.getGoods(position));
            }
        });
        // 首页发现好货 选项 改变监听
        recHomePickAdapter.setOnTitleBarSelectedChanged(new HomeModuleRecommendTitleNewVH.OnTitleBarSelectedChanged() {
            @Override
            public void onTabSelected(int titleBarSelectedMsg) {
                // A tab picked in the list's title row is pushed to the sticky bar via updateTab,
                // so both bars show the same choice.
                titleBarSelected = titleBarSelectedMsg;
                getmPresenter().loadGoodsList(getActivity().getApplicationContext(), titleBarSelectedMsg);
                homeStickView.updateTab(getActivity().getApplicationContext());
            }
        });
        // 顶部背景监听
        recHomePickAdapter.setOnBannerPageChangeListener(new HomeModuleBannerFixVH.OnBannerPageChangeListener() {
            @Override
            public void onPageSelected2(int position) {

            }

            @Override
            public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged2(int state) {

            }

            @Override
            public void onColorBlended(int rgb) {
                // The blended banner colour tints the parent's top background except for these
                // three values, which leave the tint unchanged; tinting assumes homeBacViewBanner
                // was obtained from the parent.
                if (rgb != -63 && rgb != 12125865 && rgb != -169)
                    ViewCompat.setBackgroundTintList(homeBacViewBanner, ColorUtil.toColorStateList(rgb));
            }

            @Override
            public void onBannerViewReady(View view) {
                banner_bac_nor_lollipop = view;
            }
        });
    }

    // 商品点击 处理
    private void onGoodsItemClick(BaseOpenApiGoods goodsBean) {
        if (goodsBean != null) {
            // Opens goods detail with the goods id, the record id and the fixed platform.
            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean(goodsBean.getGoodsId(), goodsBean.getId(), "taobao");
            PageNavigator.goGoodsDetail(getActivity(), intentGoodsDetailBean);
        }
    }

    // 获取页面参数
    private void handleArguments(Bundle arg) {
        if (arg != null) {
            pageTitle = arg.getString("page_name");
            cid = arg.getString("page_id");
            // pageIndex defaults to 1 if missing, and the stat label uses pageIndex + 1; for
            // example, index 0 gives label suffix 1.
            pageIndex = arg.getInt("page_index", 1);
            eventRouteFrom = arg.getString("page_from_stat", "");
            eventRoute = StatUtil.buildRoute(false, eventRouteFrom, "首页顶部分类" + (pageIndex + 1));
            try {
                if (getActivity() != null) {
                    // Logs a click on the top category, guarded so a tracking failure does not
                    // stop argument handling.
                    StatUtil.trackEvent(getActivity().getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), eventRouteFrom, "normal", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_fragment_home_pick;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            if (upNumFloatView != null)
                upNumFloatView.bindRecyclerScrollPosition(homeModulesList.size() + 6, lastVisibleItem - homeModulesList.size(), rvHome);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        try {
            if (upNumFloatView != null)
                upNumFloatView.bindRecyclerScrollPosition(homeModulesList.size() + 6, 1, rvHome);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // The full-page loading state is shown only when no modules are on screen, so a refresh
        // keeps the existing content visible.
        if (homeModulesList != null && homeModulesList.size() > 0) return;
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        loadStatusView.loadComplete();
        // loadComplete runs first so the loading state is cleared before the error state is shown.
        loadStatusView.error();
    }

    @Override
    public void onHomeIndexTopTheme(String topBacColor) {
        indexTopBacColor = topBacColor;
        if (indexHomeFragment != null) indexHomeFragment.updateHomeTheme(indexTopBacColor);
    }

    @Override
    public void updateHomeCategoryAd(List<BasePhpAdBean> adBeanList) {
        if (indexHomeFragment != null) indexHomeFragment.updateHomeCategoryAd(adBeanList);
    }

    @Override
    public void onHomeModuleListResult(List<HomeModuleItem> modules) {
        loadStatusView.loadComplete();
        swipeToLoadLayout.setRefreshing(false);
        if (modules != null && modules.size() > 0) {
            // titleBarPosition is taken before the title row is appended, so it is that row's
            // index; for example, 5 modules put the title at index 5 in a list of 6.
            titleBarPosition = modules.size();
            homeModulesList = assembleRecommendTitleModules(modules);
            recHomePickAdapter.setCategoryItems(homeModulesList);
        } else {
            // An empty or null module list shows the empty state and keeps the previous adapter
            // content.
            loadStatusView.empty();
        }
    }

    // 组装推荐商品模块
    private List<HomeModuleItem> assembleRecommendTitleModules(List<HomeModuleItem> modules) {
        titleBarPosition = modules.size();
        HomeModuleItem recommendTitleModule = new HomeModuleItem();
        recommendTitleModule.setModuleType(9999999);
        HomeTextInfo textInfo = new HomeTextInfo();
        textInfo.setDescription("发现好货");
        recommendTitleModule.setModuleTitle(new Gson().toJson(textInfo));
        modules.add(recommendTitleModule);
        return modules;
    }

    @Override
    public void onGetGoodsList(int totalCount, List<BaseOpenApiGoods> goodsList) {
        totalGoods = totalCount;
        if (goodsList != null && !goodsList.isEmpty()) {
            // Replaces the goods for a new tab or refresh; an empty result moves the footer to
            // status 2 instead.
            recHomePickAdapter.setGoods(goodsList);
            recHomePickAdapter.setStatus(3);
        } else {
            recHomePickAdapter.setStatus(2);
        }
    }

    @Override
    public void onLoadMoreGoodsList(int totalCount, List<BaseOpenApiGoods> goodsList) {
        totalGoods = totalCount;
        if (goodsList != null && !goodsList.isEmpty()) {
            // Appends the next page and returns the footer to status 3, which also ends the block
            // set by loadMoreListener.
            recHomePickAdapter.appendGoods(goodsList);
            recHomePickAdapter.setStatus(3);
        } else {
            recHomePickAdapter.setStatus(2);
        }
    }

    /**
     * 登录成功刷新状态
     *
     * @param loginPoster
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        try {
            // Runs on the main thread after login: reprocesses the cached home data and jumps back
            // to the top; the try covers a detached fragment.
            getmPresenter().handleHomeData(getActivity().getApplicationContext(), homeResponseDataBean);
            staggeredGridLayoutManager.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getScreenUrl() {
        // Screen name reported to the analytics SDK for this page.
        return "bi_home";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }
}
