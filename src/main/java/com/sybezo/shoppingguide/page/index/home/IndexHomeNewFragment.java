/*
 * Runs the home screen. It has a header with search, sign-in and message buttons, a tab strip over
 * a paged HackyViewPager, a category grid that opens as a pop-up over the pages, and floating
 * buttons and an ad. inflateRootView inflates the layout and stores several views in static
 * fields, which other classes read through static getters. onCreateView binds the annotated fields
 * and sets the float margin, and initView wires the listeners and asks the HomePresenter made in
 * initPresenter to load data. The presenter reaches views back through the HomeView getters, while
 * setCategoryPopVisible keeps categoryPopState, isCategoryPopShown and the second background layer
 * in step.
 */
package com.sybezo.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.sybezo.shoppingguide.statistics.core.StatisticsReporter;
import com.sybezo.shoppingguide.user.UserManager;
import com.sybezo.shoppingguide.page.index.home.presenter.HomePresenter;
import com.sybezo.shoppingguide.page.personal.login.LoginActivity;
import com.sybezo.shoppingguide.page.personal.msg.MessageActivity;
import com.sybezo.shoppingguide.page.point.SignInActivity;
import com.sybezo.shoppingguide.util.common.ScreenUtil;
import com.sybezo.shoppingguide.util.track.analytics.event.TrackEvent;
import com.sybezo.shoppingguide.util.track.analytics.event.TrackSender;
import com.sybezo.shoppingguide.util.track.analytics.TrackHelper;
import com.sybezo.shoppingguide.widget.HackyViewPager;
import com.sybezo.shoppingguide.widget.MyGridView;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_base.mvp.BaseChildFragment;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.tablayout.CustomTabLayout;
import com.elrador.ljxh.R;

/**
 * IndexHomeNewFragment
 * 首页主界面
 */

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener,
        HomeView {

    /**
     * Static view references, filled by inflateRootView from the most recently inflated layout and
     * shared with other classes through the static getters. onDestroyView does not clear them, so
     * they keep pointing at the last view tree.
     */
    private static View lineSnapTop;
    private static View lineSnapBottom;
    public static View bannerBackground;
    public static View normalBackground;
    public static boolean isFragmentActive = false;
    private static LinearLayout strategyBaseView;
    /** 数量文本控件 **/
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNumBase;
    private static LinearLayout floatBtnToTopBase;
    private static RelativeLayout floatBtnBase;
    static LinearLayout dragFloatAdView;
    //主页上悬浮广告
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;//分类btn
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gidViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base; //搜索
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;  //搜索推荐词
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base; //签到图标
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base; //未签到UI
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;//  未签到图片
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;//未签到提示
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base; //已签到UI  线性布局
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;//已签到图片
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;// 消息按钮
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;// 有消息显示
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;//引入tablayout
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    /**
     * Four header overlay rows plus backing views. Rows 3 and 4 are paired with normalBackground1
     * and normalBackground2 and are switched together by the two layer methods. floatBase is set
     * in onCreateView, not in inflateRootView.
     */
    public static LinearLayout pickFixationBase1, pickFixationBase2, pickFixationBase3, pickFixationBase4;
    public static LinearLayout floatBase;
    public static View normalBackground1;
    public static View normalBackground2;
    private CustomTabLayout tabLayout;
    /**
     * 0 while the category pop is closed and 1 while it is open. The open button branches on it,
     * and setCategoryPopVisible sets it to 1 on open, but to 0 on close only when the pop was
     * actually on screen.
     */
    private int categoryPopState;
    private int statusBarHeight;
    private Animation popAnimation;
    /**
     * Static mirror of the last requested pop state. It is written on every setCategoryPopVisible
     * call, so it becomes false even when the pop was already hidden.
     */
    public static boolean isCategoryPopShown = false;
    /**
     * Created in initPresenter. onPageShown and onPageHidden check it for null, while initView,
     * onNewIntent and the click paths call it directly.
     */
    private HomePresenter presenter;
    private IndexHomeNewFragment.VisibilityListener visibilityListener;

    /**
     * 获取当前Fragment的实例
     *
     * @param tag 标签
     * @return IndexHomeNewFragment
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        // The tag goes into the arguments bundle under "tag", which the framework keeps when it
        // re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The static getters let other classes reach views without holding this fragment. They return
     * null until inflateRootView has run, and after that they return the views of the latest
     * inflation.
     */
    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNormalBackground() {
        return normalBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getStrategyBaseView() {
        return strategyBaseView;
    }

    public static LinearLayout getDragFloatAdView() {
        return dragFloatAdView;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopBase() {
        return floatBtnToTopBase;
    }

    /**
     * Fades normalBackground1 and pickFixationBase3 together. Only exactly 1.0f makes them
     * VISIBLE, and only exactly 0 makes them GONE. A value in between, e.g. 0.5f, sets the alpha
     * but keeps the current visibility, so a GONE layer stays off screen until 1.0f arrives.
     * Exceptions, such as from a view not looked up yet, are caught and discarded.
     */
    private static void updateFirstLayerAlpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                normalBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                normalBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            normalBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Follows the same rule as updateFirstLayerAlpha, for normalBackground2 and pickFixationBase4.
     * setCategoryPopVisible shows this layer on open and removes it on close.
     */
    private static void updateSecondLayerAlpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                normalBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                normalBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            normalBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * 返回键时隐藏分类弹窗；非返回键一律返回 true
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // For the back key, true is returned only when a visible pop was closed; otherwise false
        // reports the key as not handled here. isShown also needs every ancestor to be visible, so
        // a pop inside a hidden parent counts as not shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearIndexHomePopBase.isShown()) {
                setCategoryPopVisible(false);
                return true;
            }
            return false;
        }
        return true;
    }

    public void onPageShown() {
        // Both page hooks forward to the presenter and do nothing before initPresenter has set it.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    public void onPageHidden() {
        if (presenter != null) {
            presenter.onPageHidden();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the view returned by the base class, then gives floatBase
        // a right margin of 10dp.
        ButterKnife.bind(this, v);
        floatBase = v.findViewById(R.id.linear_float_base);
        ViewGroup.LayoutParams lp = floatBase.getLayoutParams();
        // With no params, a WRAP_CONTENT pair is made first. Plain params like that are copied
        // into new MarginLayoutParams with margins 0, 0, 10dp, 0. Existing margin params keep
        // their other margins and change only the right one.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams layoutParams;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            layoutParams = (ViewGroup.MarginLayoutParams) lp;
            layoutParams.rightMargin = ScreenUtil.dp2px(10d);
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(lp);
            layoutParams.setMargins(0, 0, ScreenUtil.dp2px(10d), 0);
        }
        floatBase.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        // The this. prefix still writes static fields, so every instance shares these views and a
        // later inflation overwrites them.
        this.bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        this.normalBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        this.normalBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        this.normalBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);

        this.pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        this.pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        this.pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        this.pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlay layers start hidden at alpha 0. The first appears when a page other than 0
        // is selected, and the second when the pop opens.
        updateFirstLayerAlpha(0.0f);
        updateSecondLayerAlpha(0.0f);
        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // Same id as the bound index_home_strategy_base field. This static copy is what
        // getStrategyBaseView and getStrategyBaseLayout return.
        strategyBaseView = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        /** 返回顶部按钮区域 **/
        floatBtnToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatAdView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePresenter(this);
    }

    @Override
    protected void initView() {
        statusBarHeight = ScreenUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the header contents below the status
        // bar.
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);

        // The tab layout is inflated into its frame at runtime and then looked up inside that
        // frame, so tabLayout is only valid after this step.
        frame_index_home_tab_base.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14, 14);
        int scrollOffset = -ScreenUtil.dp2px(28d);
        tabLayout.setScrollOffset(scrollOffset);

        presenter.loadData();
        presenter.loadSignState();
        presenter.loadMessageState();
        presenter.loadHomePopup();

        linear_index_home_search_base.setOnClickListener(this);//     搜索
        relative_index_home_sign_base.setOnClickListener(this);//  签到
        linear_index_home_msg_base.setOnClickListener(this);//消息

        // The category button starts with its closed icon and state 0. setCategoryPopVisible swaps
        // the icon on each open and close.
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });
        // A tap on the close view or on the pop's backdrop both close the pop.
        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // categoryPopState decides the toggle: 0 loads the grid and opens it, 1 closes it.
                // Each open calls initCategoryPop again, so the presenter reloads the grid every
                // time.
                if (categoryPopState == 0) {
                    initCategoryPop();
                    setCategoryPopVisible(true);
                } else if (categoryPopState == 1) {
                    setCategoryPopVisible(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 uses color_white for the label and removes the first overlay layer. Any
                // other page uses color_white_70 and shows that layer fully.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white));
                    updateFirstLayerAlpha(0.0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white_70));
                    updateFirstLayerAlpha(1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll and goes to page 0. scrollToPage also closes the
                // pop.
                tabLayout.scrollTo(0, 0);
                scrollToPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
    }

    /**
     * 显示或隐藏分类弹窗
     */
    private void setCategoryPopVisible(boolean visible) {
        // Opening runs every step. The float buttons become INVISIBLE, which keeps their space,
        // and the draggable ad becomes GONE. Closing resets the icon and the flag every time but
        // does the rest only if the pop is on screen. If an ancestor is hidden, isShown is false,
        // and categoryPopState then stays 1.
        IndexHomeNewFragment.isCategoryPopShown = visible;
        if (visible) {
            updateSecondLayerAlpha(1.0f);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gidViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtnBase.setVisibility(View.INVISIBLE);
            dragFloatAdView.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (linearIndexHomePopBase.isShown()) {
                updateSecondLayerAlpha(0.0f);
                // The ad reappears on close, but floatBtnBase is not restored here, so it stays
                // INVISIBLE.
                dragFloatAdView.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                gidViewIndexHomePop.startAnimation(popAnimation);
                // The pop base stays VISIBLE while the dismiss animation runs. The remind row
                // hides when the animation starts, and the base is set GONE only when it ends.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                categoryPopState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Presenter errors are caught and discarded, and a null presenter's NullPointerException
        // is caught too, so the visibility listener is still told.
        TrackHelper.track(hostActivity.getApplicationContext(), "");
        try {
            presenter.reportHomePopup();
            presenter.onVisible();
        } catch (Exception e) {

        }

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        // The listener is told before the presenter, the reverse of onVisible. Presenter errors
        // are discarded.
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.onInvisible();
        } catch (Exception e) {

        }
    }

    public void setVisibilityListener(IndexHomeNewFragment.VisibilityListener visibilityListener) {
        // Only one listener is held. A later call replaces the earlier one, and passing null stops
        // notifications.
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.logDebug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean bean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        Logger.logDebug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Acts only when both the INTENT_FROM_TYPE extra and the intentBean extra are present.
        // Bean types other than 6 and 13 are ignored.
        if (intent_from_type != null) {
            if (bean != null) {
                int type = bean.getType();
                // Type 6 closes the pop first, then has the presenter open the bean's url.
                if (type == 6) {
                    String url = bean.getUrl();
                    setCategoryPopVisible(false);
                    presenter.openUrl(url);
                } else if (type == 13) {
                    // 首页总Fragment将 viewpager 跳转到首页
                    indexHomeViewPager.setCurrentItem(0, false);
                    // 首页Fragment 处理跳转
                    presenter.getPageFragment(0).onNewIntent(intent);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls only the @Bind fields. The static views from inflateRootView keep their
        // references, and isFragmentActive is cleared for readers of that static flag.
        ButterKnife.unbind(this);
        StatisticsReporter.report("-1");
        isFragmentActive = false;
    }

    @Override
    protected void lazyLoad() {
    }

    private void scrollToPage(int position) {
        // Closes the pop, then changes page with a smooth scroll. Both the fixed pick row, which
        // goes to page 0, and the grid items come through here.
        setCategoryPopVisible(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    private void initCategoryPop() {
        presenter.loadCategoryPop();
        // The grid position is used directly as the pager page index, so tapping item 2 selects
        // page 2; the grid order must match the pages. The listener is replaced on each open.
        gidViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                scrollToPage(position);
                floatBtnBase.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three header buttons registered in initView. Other ids do nothing.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转 “搜索页面”
     */
    private void openSearch() {
        setCategoryPopVisible(false);
        presenter.openSearch();
    }

    /**
     * 跳转 “消息界面”
     */
    private void openMessage() {
        // Closes the pop, sends a click event and builds an event route. When logged in, the route
        // is carried to MessageActivity inside an IntentDataBean under "intentBean". Without a
        // login, the login screen opens and the route is dropped.
        setCategoryPopVisible(false);
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventType("click");
        trackEvent.setEventName("");
        trackEvent.setPageName("");
        trackEvent.setParamTitle("normal");
        TrackSender.sendEvent(getContext().getApplicationContext(), trackEvent.getEventType(), trackEvent.getEventName(), trackEvent.getPageName(), trackEvent.getParamTitle(), trackEvent.getExtra());
        String eventRoute = TrackSender.buildEventRoute(false, trackEvent.getPageName(), trackEvent.getEventName());

        if (UserManager.getInstance().isLoggedIn(getContext().getApplicationContext())) {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            hostActivity.startActivity(intent);
        } else {
            hostActivity.startActivity(LoginActivity.getStartIntent(hostActivity));
        }
    }

    /**
     * 跳转 “签到界面”
     */
    private void openSignIn() {
        // Uses the same tracking as openMessage, but the built route is discarded and
        // SignInActivity starts with no extras.
        setCategoryPopVisible(false);
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventType("click");
        trackEvent.setEventName("");
        trackEvent.setPageName("");
        trackEvent.setParamTitle("normal");
        TrackSender.sendEvent(getContext().getApplicationContext(), trackEvent.getEventType(), trackEvent.getEventName(), trackEvent.getPageName(), trackEvent.getParamTitle(), trackEvent.getExtra());
        TrackSender.buildEventRoute(false, trackEvent.getPageName(), trackEvent.getEventName());

        if (UserManager.getInstance().isLoggedIn(getContext().getApplicationContext())) {
            Intent intent = new Intent(getActivity(), SignInActivity.class);
            hostActivity.startActivity(intent);
        } else {
            hostActivity.startActivity(LoginActivity.getStartIntent(hostActivity));
        }
    }

    /**
     * 以下关于界面元素的控件返回
     */

    @Override
    public TextView getSearchRecommendView() {
        // The HomeView getters let the presenter update these views. The bound ones return null
        // before binding and after onDestroyView.
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBaseView() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBaseView() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedBaseView() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgBaseView() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseLayout() {
        // Returns the static copy looked up in inflateRootView, which has the same id as the bound
        // index_home_strategy_base field.
        return strategyBaseView;
    }

    @Override
    public LinearLayout getStrategyBtnView() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGridView() {
        return gidViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBase() {
        // Returns the static floatBase set in onCreateView, so ButterKnife.unbind does not clear
        // it.
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatAdImageView() {
        return imageFloatContent;
    }


    /**
     * Gets true from onVisible and false from onInvisible, for the single listener set through
     * setVisibilityListener.
     */
    public interface VisibilityListener {

        /**
         * 当可见性发生变化时回调
         *
         * @param visibility 可见性
         */
        void onVisibilityChanged(boolean visibility);

    }

}
