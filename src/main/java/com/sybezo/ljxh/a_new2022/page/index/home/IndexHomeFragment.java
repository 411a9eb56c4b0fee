/*
 * Drives the home tab screen: it asks its presenter for home data when the view is set up and on
 * retry, and the presenter answers through the IView callbacks, which fill the top bar, floating
 * banners, ad dialog and category pager. The category list received in onGetTopCategory is shared
 * state, because the pager adapter, the tab strip and the category popup are all bound from it, so
 * a tab or popup position is also a pager page index. The popup's visibility is changed only in
 * setPopVisibility, which also keeps the second background view's alpha in step with whether page
 * 0 is on display. Login changes arrive over EventBus between the register in onCreateView and the
 * unregister in onDestroyView, and they refresh the login tip banner, which is never shown while
 * the message banner is visible.
 */
package com.sybezo.ljxh.a_new2022.page.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.constants.TipTexts;
import com.sybezo.ljxh.a_new2022.config.DialogManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.page.index.home.presenter.HomeFragmentPresenter;
import com.sybezo.ljxh.a_new2022.page.index.home.adapter.IndexHomeFragmentAdapterEx;
import com.sybezo.ljxh.a_new2022.page.index.home.contract.IndexHomeFgContract;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeCategoryPopView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeCategoryView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.float_view.HomeFloatAdViewEx;
import com.sybezo.ljxh.a_new2022.page.index.home.view.float_view.HomeFloatMsgView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.topview.HomeTopView;
import com.sybezo.ljxh.a_new2022.page.personal.msg.MsgListActivity;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.sybezo.ljxh.a_new2022.widget.HomeLoginTipView;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.home.HomeResponseDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.utinity.ColorUtil;
import com.lordatix.lib_common.database.table.Today_Classify;
import com.lordatix.lib_view.AppBarStateChangeListener;
import com.lordatix.lib_view.HackyViewPager;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.tablayout.IndicatorBean;
import com.sensorsdata.analytics.android.sdk.PropertyBuilder;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页主页标签界面
 */
public class IndexHomeFragment extends BaseMvpFragment<HomeFragmentPresenter>
        implements IndexHomeFgContract.IView, ScreenAutoTracker {
    @BindView(R.id.home_bac_view_banner)
    View homeBacViewBanner;//布局顶部背景
    /**
     * homeBacViewActOne and homeBacViewActTwo both take the colour from updateHomeTheme, but only
     * ActTwo has its alpha switched: 0 on page 0 with the popup closed, 1 on any other page or
     * while the popup is open.
     */
    @BindView(R.id.home_bac_view_act)
    View homeBacViewActOne;
    @BindView(R.id.home_bac_view_act1)
    View homeBacViewActTwo;
    @BindView(R.id.home_top_view)
    HomeTopView homeTopView;
    @BindView(R.id.home_category)
    HomeCategoryView homeCategory;//顶部分类
    @BindView(R.id.home_category_pop)
    HomeCategoryPopView homeCategoryPop;
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    @BindView(R.id.home_float_ad)
    HomeFloatAdViewEx homeFloatAd;//广告浮窗
    @BindView(R.id.home_login_tip)
    HomeLoginTipView homeLoginTipView; //登陆浮窗提示
    @BindView(R.id.home_float_up_num)
    FloatViewBackTop upNumFloatView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;//协调布局
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout; //appbarlayout
    @BindView(R.id.home_float_msg)
    HomeFloatMsgView homeFloatMsg; //顶部板块消息浮窗

    /**
     * Starts empty and is replaced by reference, not merged, in onGetTopCategory; while empty,
     * jumpCategory falls back to index 0 and trackFragmentAppViewScreen throws inside its own
     * catch.
     */
    private List<Today_Classify> categoryList = new ArrayList<>();  //分类数据
    /**
     * Holds the last animation loaded by setPopVisibility and is overwritten on every open or
     * close.
     */
    private Animation animationPopRadio;
    /**
     * Read once in initView and used as the top view's top padding, so its content sits below the
     * status bar.
     */
    private int statusHeight;
    /**
     * Created on the first non-empty category list and then kept, so later category updates only
     * call setClassifies on the same adapter.
     */
    private IndexHomeFragmentAdapterEx indexHomeFragmentAdapter; //view adapter

    /**
     * fragment 初始化
     */
    public static IndexHomeFragment newInstance(String tag) {
        // The tag goes into the fragment arguments under the key "tag", which Android keeps when
        // it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 回退键处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only to close an open category popup; otherwise it is left to the host.
        // Every non-back key returns false, so callers leave it to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (homeCategoryPop.isShown()) {
                setPopVisibility(false);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    protected HomeFragmentPresenter buildPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; each new view creation registers again,
        // which works only because the previous view's teardown removed the earlier registration,
        // as EventBus rejects a subscriber registered twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_2022_fragment_index_home;
    }

    @Override
    protected void initView(View rootView) {
        // layout params measure
        statusHeight = DensityUtil.getStatusBarHeight();
        // All three top bar actions first close the category popup before navigating.
        homeTopView.setPadding(0, statusHeight, 0, 0);
        homeTopView.setOnTopViewClickListener(new HomeTopView.IClickTopViewListener() {
            @Override
            public void onSignClick() {
                toSign();
            }

            @Override
            public void onMsgClick() {
                toMsg();
            }

            @Override
            public void onSearchClick() {
                toSearch();
            }
        });

        // top category view
        homeCategory.addOpenPopListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The popup is made visible first and then given the list plus the pager's current
                // item, so the entry it highlights matches the page on display.
                setPopVisibility(true);
                homeCategoryPop.updateData(categoryList, indexHomeViewPager.getCurrentItem());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        homeCategory.addClosePopListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setPopVisibility(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        homeCategoryPop.addClosePopListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setPopVisibility(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        homeCategoryPop.setOnCategoryItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Item position maps straight to a pager page, which holds because the popup and
                // the adapter are both bound from the same categoryList.
                setCurrentPage(position);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });

        // float view
        homeFloatMsg.addCloseListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The banner must be GONE before refreshLoginTipFloat runs, since that method does
                // nothing while the message banner is VISIBLE; clearing the text and stopping the
                // scroll keeps the hidden banner idle.
                homeFloatMsg.setVisibility(View.GONE);
                homeFloatMsg.getHomeStvMsgContent().setText("");
                homeFloatMsg.getHomeStvMsgContent().setStopScroll(true);
                refreshLoginTipFloat();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // viewpager
        indexHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the second background view and any other page shows it, matching
                // the rule setPopVisibility restores on close; the page is then reported for
                // tracking.
                if (position == 0) {
                    homeBacViewActTwo.setAlpha(0.0f);
                } else {
                    homeBacViewActTwo.setAlpha(1.0f);
                }

                trackFragmentAppViewScreen(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Every offset change is logged; the three state branches are empty, so the
                // listener has no other effect.
                LogHelper.logError("onStateChanged" , "" + verticalOffset);
                if (state == State.EXPANDED) {
                    //展开状态


                } else if (state == State.COLLAPSED) {
                    //折叠状态


                } else {
                    //中间状态


                }
            }
        });

        // Retry runs the same two presenter loads as the first request.
        loadStatusView.setRetryClickListener(v -> {
            getHomeData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Initial top bar state before any data arrives: message status set and the search box
        // given the default hint.
        homeTopView.setMsgStatus(true, 0);
        homeTopView.setSearchText(TipTexts.searchHint);

        // lazyLoad is empty, so this call is the only automatic home data request; onResume
        // reloads only the sign info.
        getHomeData();
    }

    public void onChildScollerChanged(int y) {
        // Forwards the child page's scroll offset y so the top view can change its layout as
        // content scrolls.
        homeTopView.changeLayoutByScoller(y);
    }

    /**
     * 跳转搜索
     */
    private void toSearch() {
        setPopVisibility(false);
        // The search page is opened with no extra data and the source "taobao".
        PageNavigator.goSearch(getActivity(), null, "taobao");
    }

    /**
     * 跳转签到
     */
    private void toSign() {
        setPopVisibility(false);
        // A logged-in user goes to the default home page; anyone else is sent to login.
        if (UserInfoManager.getInstance().isLoggedIn(getActivity().getApplicationContext())) {
            PageNavigator.goDefaultHome(getActivity().getApplicationContext());
        } else {
            PageNavigator.goLogin(getActivity());
        }
    }

    /**
     * 跳转消息
     */
    private void toMsg() {
        setPopVisibility(false);
        // Logged-in users open the message list; others are sent to login.
        if (UserInfoManager.getInstance().isLoggedIn(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), MsgListActivity.class);
            getActivity().startActivity(intent);
        } else {
            PageNavigator.goLogin(getActivity());
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the sign info and the login tip; any exception is logged with its
        // stack trace and swallowed, so resume still completes.
        try {
            getmPresenter().loadSignInfo(getActivity().getApplicationContext());
            refreshLoginTipFloat();
        } catch (Exception e) {
            Logger.logError(Log.getStackTraceString(e));
        }
    }


    /**
     * 显示隐藏弹窗
     */
    private void setPopVisibility(boolean isShow) {
        try {
            if (isShow) {
                // Opening sets ActTwo opaque whatever the page, shows the popup, plays the show
                // animation on its grid and then tells the tab strip the popup is open.
                homeBacViewActTwo.setAlpha(1.0f);
                homeCategoryPop.setVisibility(View.VISIBLE);
                animationPopRadio = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_pop_rdgp_show);
                homeCategoryPop.getIndexHomeGridPopCategory().startAnimation(animationPopRadio);
                homeCategory.onOpenPop();
            } else {
                // Closing restores alpha 0 only on page 0, the same rule onPageSelected uses, so
                // other pages keep the background opaque.
                if (indexHomeViewPager.getCurrentItem() == 0) {
                    homeBacViewActTwo.setAlpha(0.0f);
                }
                // When the popup is already hidden only the alpha step runs; otherwise onClosePop
                // fires as the dismiss animation starts, and GONE is set only at its end so the
                // animation stays visible.
                if (homeCategoryPop.isShown()) {
                    animationPopRadio = AnimationUtils.loadAnimation(getActivity(),
                            R.anim.anim_pop_rdgp_dismiss);
                    animationPopRadio.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            homeCategory.onClosePop();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            homeCategoryPop.setVisibility(View.GONE);
                        }
                    });
                    homeCategoryPop.getIndexHomeGridPopCategory().startAnimation(animationPopRadio);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed animation leaves the popup in
            // whatever state it reached.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only an intent carrying INTENT_FROM_TYPE and an intentBean of type 6 has an effect; the
        // bean's url field then holds the category id, and other types are ignored.
        String tag = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (tag != null) {
            if (null != intentDataBean) {
                int type = intentDataBean.getType();
                switch (type) {
                    // jump to category
                    case 6:
                        String cateId = intentDataBean.getUrl();
                        setPopVisibility(false);
                        jumpCategory(cateId);
                        break;
                }
            }
        }
    }

    /**
     * 跳转类目
     *
     * @param cateId
     */
    private void jumpCategory(String cateId) {
        try {
            // The id is matched as a string against "" + cid and the last match wins; with cids
            // [-1, 0, 12], cateId "12" gives index 2, while "99" or a null id matches nothing and
            // selects page 0.
            int index = 0;
            if (null != categoryList && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (("" + categoryList.get(i).getCid()).equals(cateId)) {
                        index = i;
                    }
                }
            }
            indexHomeViewPager.setCurrentItem(index, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登陆状态更新
     *
     * @param loginPoster
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster loginPoster) {
        // Delivered on the main thread for every LoginPoster posted while registered.
        refreshLoginTipFloat();
    }

    /**
     * 登陆浮窗显示隐藏
     */
    private void refreshLoginTipFloat() {
        // The tip is shown only to logged-out users and only when the message banner is not
        // visible; a login listener is added on every call.
        if (homeFloatMsg.getVisibility() != View.VISIBLE) {
            homeLoginTipView.setVisibility(
                    UserInfoManager.getInstance().isLoggedIn(getActivity()) ? View.GONE : View.VISIBLE);
            homeLoginTipView.addLoginListener(v -> {
                PageNavigator.goLogin(getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check allows this to run even if registration did not happen, as EventBus refuses to
        // unregister an unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置指定界面
     *
     * @param index
     */
    private void setCurrentPage(int index) {
        // Closes the popup first, then scrolls the pager with animation to the chosen page.
        setPopVisibility(false);
        indexHomeViewPager.setCurrentItem(index, true);
    }


    /**
     * 更新home页面颜色样式
     */
    public void updateHomeTheme(String colors) {
        // A null or empty string leaves the current colours; otherwise the same parsed colour goes
        // to both background views.
        if (!TextUtils.isEmpty(colors)) {
            homeBacViewActOne.setBackgroundColor(ColorUtil.parseColor(colors));
            homeBacViewActTwo.setBackgroundColor(ColorUtil.parseColor(colors));
        }
    }

    public void updateHomeCategoryAd(List<BasePhpAdBean> cateAd) {
        // A null list is ignored; any other list, including an empty one, goes to the presenter
        // with the flag set to true.
        if (cateAd != null) {
            mPresenter.updateTopCategories(cateAd, true);
        }
    }

    /**
     * 请求首页数据
     */
    public void getHomeData() {
        // With no presenter nothing is requested; otherwise each call starts both the home data
        // and the sign info loads.
        if (null != getmPresenter()) {
            getmPresenter().loadHomeData(getActivity().getApplicationContext());
            getmPresenter().loadSignInfo(getActivity().getApplicationContext());
        }

    }

    /**
     * homeresponse 回调
     */
    public HomeResponseDataBean homeData;
    /**
     * Makes the page 0 screen tracking fire only on the first non-empty category callback, since
     * onPageSelected does not fire for the initial page.
     */
    boolean isFirst = true;

    @Override
    public void onGetHomeData(HomeResponseDataBean result) {
        // The last non-null result is kept; a null result shows the error view only if nothing was
        // ever received, so a failed refresh after a success keeps the old data silently.
        if (null != result) {
            homeData = result;
        } else if (null == homeData) {
            onError(null);
        }
    }

    @Override
    public void onGetHomeTopBulletin(List<BasePhpAdBean> list) {
        if (null != list) {
            homeTopView.setTopModuleData(getActivity(), list);
        }
    }

    /**
     * 主分类回调
     */
    @Override
    public void onGetTopCategory(List<Today_Classify> categorys, List<IndicatorBean> tabs) {

        // A null or empty category list shows the error view and leaves the pager and popup as
        // they were.
        if (null != categorys && categorys.size() > 0) {
            this.categoryList = categorys;
            if (null == indexHomeFragmentAdapter) {
                indexHomeFragmentAdapter = new IndexHomeFragmentAdapterEx(getChildFragmentManager());
                indexHomeViewPager.setAdapter(indexHomeFragmentAdapter);
            }
            // notify data list here
            indexHomeFragmentAdapter.setClassifies(categoryList);
            homeCategory.bindData(indexHomeViewPager, tabs);
            // The limit is at least 10 and at least the category count, so every category page
            // stays alive: 4 categories give 10, 15 give 15.
            indexHomeViewPager.setOffscreenPageLimit(Math.max(categoryList.size(), 10));

            // pop
            homeCategoryPop.bindData(getActivity(), categoryList, 0);

            if (isFirst) {
                trackFragmentAppViewScreen(0);
                isFirst = false;
            }
        } else {
            onError(null);
        }
    }

    @Override
    public void onGetAdPop(BasePhpAdBean adPop) {
        if (null != adPop) {
            // A non-null ad is handed to DialogManager together with the activity.
            DialogManager.getInstance().addHomeAdDialog(getActivity(), adPop);
        }
    }

    @Override
    public void onGetAdFloat(BasePhpAdBean adFloat) {
        if (null != adFloat) {
            homeFloatAd.bindData(getActivity(), adFloat);
        }
    }

    @Override
    public void onHomeFloatMsg(BasePhpAdBean floatTopMsg) {
        // A banner with a non-empty ad name is shown and hides the login tip; otherwise the banner
        // is hidden but the login tip is left as it is until the next refresh.
        if (null != floatTopMsg && !TextUtils.isEmpty(floatTopMsg.getAd_name())) {
            homeFloatMsg.setVisibility(View.VISIBLE);
            homeFloatMsg.bindData(floatTopMsg.getAd_name());
            homeLoginTipView.setVisibility(View.GONE);
        } else {
            homeFloatMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetHomeTopSign(SignInfoBean signInfoBean) {
        if (null != signInfoBean) {
            // A sign switch of 1 turns the sign entry on; any other value turns it off.
            homeTopView.setSignStatus(signInfoBean.getSign_switch() == 1, true);
        }
    }


    @Override
    public void showLoading(String msg) {
        loadStatusView.loading();
    }

    @Override
    public void hideLoading() {
        loadStatusView.loadComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is not used, so null is a valid argument, as onGetHomeData and
        // onGetTopCategory pass; loading is ended before the error state is shown.
        loadStatusView.loadComplete();
        loadStatusView.error();
    }

    @Override
    public String getScreenUrl() {
        // Screen name reported for this fragment by automatic screen tracking.
        return "bi_home";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // No extra properties are attached to the automatic screen event.
        return null;
    }

    /**
     * Reports a category page view as a click on its tab: cid -1 gives view id bi_featured with no
     * properties, cid 0 gives bi_category_activity with url and cname, and any other cid gives
     * bi_category with cid and cname; a position outside the list throws into the outer catch and
     * nothing is tracked.
     */
    private void trackFragmentAppViewScreen(int position) {
        try {
            Today_Classify classify = categoryList.get(position);
            View indicatorView = homeCategory.getTabView(position);
            // The tab is excluded from automatic click tracking, so the trackViewAppClick call at
            // the end is what records this visit.
            SensorsDataAPI.sharedInstance().ignoreView(indicatorView);
            JSONObject properties = new JSONObject();
            if (classify.getCid() == -1) {
                SensorsDataAPI.sharedInstance().setViewID(indicatorView, "bi_featured");
            } else if (classify.getCid() == 0) {
                SensorsDataAPI.sharedInstance().setViewID(indicatorView, "bi_category_activity");
                try {
                    properties.put("url", classify.getPageValue());
                    properties.put("cname", classify.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().setViewProperties(indicatorView,
                        PropertyBuilder.newInstance()
                                .append("extra", properties.toString())
                                .toJSONObject());
            } else {
                SensorsDataAPI.sharedInstance().setViewID(indicatorView, "bi_category");
                try {
                    properties.put("cid", classify.getCid());
                    properties.put("cname", classify.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().setViewProperties(indicatorView,
                        PropertyBuilder.newInstance()
                                .append("extra", properties.toString())
                                .toJSONObject());
            }
            // 手动埋点
            SensorsDataAPI.sharedInstance().trackViewAppClick(indicatorView);
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }
}
