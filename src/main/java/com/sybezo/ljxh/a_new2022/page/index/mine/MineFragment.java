/*
 * Drives the personal-center screen: a skeleton placeholder shows until the presenter's first load
 * ends, then presenter callbacks fill the user card, income figures, sign-in state, service grids
 * and banners. Data flows from getmPresenter() loads into the View callbacks (getMineInfoSuccess,
 * onGetSignInfo, onGetWeChatRemindInfo, onHaveNewUpdate, onSetWeChatSuccess), which write into
 * views bound by ButterKnife. State shared across methods includes the attached activity, the
 * current invite code and the adapters. initView must build the adapters before any data callback
 * uses them. Login changes, from EventBus or onResume, go through onUserLoginChanged, which swaps
 * between the guest and member layouts and triggers a reload.
 */
package com.sybezo.ljxh.a_new2022.page.index.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.sybezo.ljxh.a_new2022.config.UcmManager;
import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.dialog.CommonShareDialogFragment1;
import com.sybezo.ljxh.a_new2022.interfaces.OperateCallBack;
import com.sybezo.ljxh.a_new2022.page.index.mine.adapter.GridPersonalTkToolsAdapter;
import com.sybezo.ljxh.a_new2022.page.index.mine.adapter.GridPersonalToolsAdapter;
import com.sybezo.ljxh.a_new2022.page.index.mine.adapter.MineProxyGridAdapter;
import com.sybezo.ljxh.a_new2022.page.personal.browse_goods.BrowseGoodsActivity;
import com.sybezo.ljxh.a_new2022.page.personal.cashout.cashout.EarningsWithdrawActivity;
import com.sybezo.ljxh.a_new2022.page.personal.collect_goods.CollectGoodsListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.custom_service.CustomServiceActivity;
import com.sybezo.ljxh.a_new2022.page.personal.earnings_detail.EarningsDetailActivity;
import com.sybezo.ljxh.a_new2022.page.personal.fans.FansTabActivity;
import com.sybezo.ljxh.a_new2022.page.personal.intro.NewUserIntroActivity;
import com.sybezo.ljxh.a_new2022.page.personal.invite.InviteActivity;
import com.sybezo.ljxh.a_new2022.page.personal.market_material.UserMarketingMaterialActivity;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_list.OrderListActivity;
import com.sybezo.ljxh.a_new2022.page.personal.order.order_search.OrderSearchActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.UserSettingNewActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.feedback.UserFeedbackActivity;
import com.sybezo.ljxh.a_new2022.page.user.invite_code.InputInviteCodeActivity;
import com.sybezo.ljxh.a_new2022.update.AppUpdateNewUtil;
import com.sybezo.ljxh.a_new2022.update.DownloadTaskBean;
import com.sybezo.ljxh.a_new2022.util.AuthUtil;
import com.sybezo.ljxh.a_new2022.util.base.ClipboardUtil;
import com.sybezo.ljxh.a_new2022.util.base.DensityUtil;
import com.sybezo.ljxh.a_new2022.util.jump.JumpHelper;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.perm.PermissionUtil;
import com.sybezo.ljxh.a_new2022.view.PersonalProxyLevelRemindView;
import com.sybezo.ljxh.a_new2022.widget.CircleImageView;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.entity.EventBusBean;
import com.lordatix.lib_base.entity.LoginPoster;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_base.entity.PersonalToolsBean;
import com.lordatix.lib_base.entity.PersonalWeChatRemindBean;
import com.lordatix.lib_base.entity.ShareContentBean;
import com.lordatix.lib_base.entity.TbAuthStatusBean;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.config.AppConfig;
import com.lordatix.lib_base.entity.new_2022.bean.home.MineInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.SignInfoBean;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.storage.SharedPrefsUtil;
import com.lordatix.lib_base.statuebar.StatusBarHeightUtil;
import com.lordatix.lib_base.statuebar.StatusBarUtil;
import com.lordatix.lib_base.utinity.PriceUtil;
import com.lordatix.lib_common.database.table.Update_Info;
import com.lordatix.lib_share.ShareManager;
import com.lordatix.lib_view.MyGridView;
import com.lordatix.lib_view.autofit.AutofitTextView;
import com.lordatix.lib_view.dialog.WeChatRemindDialogFragment;
import com.lordatix.lib_view.dialog.WeChatSettingDialogFragment;
import com.lordatix.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.lordatix.lib_view.rv.ScrollerGridLayoutManager;
import com.lordatix.lib_view.rv.SpacesItemDecoration;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心新页面逻辑页
 *
 */
public class MineFragment extends BaseMvpFragment<IndexMinePresenter> implements IndexMineContract.View {
  /*标识常量*/
  public static final int TYPE_ORDER_SEARCH = -1;
  /*标识常量*/
  public static final int TYPE_SERVICE = 1;
  /*标识常量*/
  public static final int TYPE_SHARE_APP = 2;
  /*标识常量*/
  public static final int TYPE_FEEDBACK = 3;
  /*标识常量*/
  public static final int TYPE_HELP_CENTER = 4;
  /*标识常量*/
  public static final int TYPE_DOWNLOAD_APP = 5;
  /*标识常量*/
  public static final int TYPE_SHARE_APP_INVITE = 6;
  /*标识常量*/
  public static final int TYPE_NEW_INTRO = 8;
  /*标识常量*/
  public static final int TYPE_COLLECT = 9;
  /**
   * 标识常量
   */
  public static final int TYPE_FOOTMARK = 10;
  /**
   * 标识常量 -- 营销素材
   */
  public static final int TYPE_MARKETING_MAT = 12;
  /**
   * 标识常量 -- 微信号
   */
  public static final int TYPE_WE_CHAT = 14;
  /**
   * Collapsing header whose vertical offset drives the fade of mine_topbar in initView.
   */
  @BindView(R.id.app_bar)
  AppBarLayout appBarLayout;
  @BindView(R.id.mine_topbar)
  RelativeLayout mine_topbar;
  @BindView(R.id.tv_mine_title)
  AppCompatTextView tv_mine_title;
  @BindView(R.id.icon_setting)
  ImageView icon_setting;
  /* 个人中心状态栏 */
  @BindView(R.id.linear_personal_to_setting1)
  LinearLayout linear_personal_to_setting1;
  /* 内容区布局 */
  @BindView(R.id.layout_content)
  LinearLayout layout_content;
  /* TbAuth状态考虑区域 */
  @BindView(R.id.layout_auth_tip)
  RelativeLayout layoutAuthTip;
  /* 授权按钮 */
  @BindView(R.id.tv_go_auth)
  AppCompatTextView tvGoAuth;
  /* 人物模块区Layout */
  @BindView(R.id.layout_personal_module_user)
  RelativeLayout layout_personal_module_user;
  /* 人物信息区Layout */
  @BindView(R.id.layout_user_info)
  RelativeLayout layout_user_info;
  /* 登录logo */
  @BindView(R.id.img_personal_user_logo)
  CircleImageView img_personal_user_logo;
  /* 别名 */
  @BindView(R.id.tv_user_alias)
  AppCompatTextView tv_user_alias;
  /* 等级 */
  @BindView(R.id.tv_user_level)
  AppCompatTextView tv_user_level;
  /* 登录 */
  @BindView(R.id.tv_personal_login_register)
  TextView tv_personal_login_register;
  /* 邀请码区域 */
  @BindView(R.id.layout_invite_input)
  LinearLayout layout_invite_input;
  @BindView(R.id.tv_invite_code_input)
  AppCompatTextView tv_invite_code_input;
  @BindView(R.id.layout_invite_copy)
  LinearLayout layout_invite_copy;
  @BindView(R.id.tv_invite_code)
  AppCompatTextView tv_invite_code;
  @BindView(R.id.tv_invite_code_copy)
  AppCompatTextView tv_invite_code_copy;
  @BindView(R.id.tv_tip2)
  AppCompatTextView tv_tip2;
  /* 签到提醒 */
  @BindView(R.id.linear_not_sign_remind)
  LinearLayout linearNotSignRemind;
  @BindView(R.id.tv_not_sign_remind)
  TextView tvNotSignRemind;
  /* 签到 */
  @BindView(R.id.linear_personal_sign_in)
  LinearLayout linearPersonalSignIn;
  @BindView(R.id.tv_sign_remind)
  TextView tvSignRemind;
  @BindView(R.id.relative_card)
  RelativeLayout relative_card;
  /* 即将到账 */
  @BindView(R.id.tv_money_can_get)
  AppCompatTextView tv_money_can_get;
  /* 提现信息 */
  @BindView(R.id.linear_personal_withdraw_fail)
  LinearLayout linear_personal_withdraw_fail;
  /* 收益情况 */
  @BindView(R.id.ll_mine_earning)
  LinearLayout ll_mine_earning;
  /* 收益情况 */
  @BindView(R.id.tv_today_predict)
  AutofitTextView tv_today_predict;
  @BindView(R.id.tv_last_day_predict)
  AutofitTextView tv_last_day_predict;
  @BindView(R.id.tv_month_predict)
  AutofitTextView tv_month_predict;
  @BindView(R.id.tv_last_month_predict)
  AutofitTextView tv_last_month_predict;
  @BindView(R.id.tv_last_month_predict1)
  AppCompatTextView tv_last_month_predict1;
  @BindView(R.id.linear_personal_center_config_act_base)
  LinearLayout linear_personal_center_config_act_base;
  /* 内容区域 */
  @BindView(R.id.nested_scroll_view)
  NestedScrollView nested_scroll_view;
  @BindView(R.id.smart_divider)
  View smart_divider;
  @BindView(R.id.tv_mine_settle_date)
  AppCompatTextView tv_mine_settle_date;
  /* 代理区 */
  @BindView(R.id.proxy_level_remind)
  PersonalProxyLevelRemindView proxyLevelRemindView;
  @BindView(R.id.rv_mine_hot_proxy_area)
  RecyclerView rv_mine_hot_proxy_area;
  /* 代理信息区背景 */
  @BindView(R.id.layout_proxy_control)
  FrameLayout layout_proxy_control;
  @BindView(R.id.layout_proxy_control1)
  FrameLayout layout_proxy_control1;
  @BindView(R.id.layout_proxy_control2)
  FrameLayout layout_proxy_control2;
  @BindView(R.id.layout_proxy_control3)
  FrameLayout layout_proxy_control3;
  /* 配置广告区 */
  @BindView(R.id.linear_personal_center_proxy_config)
  LinearLayout linear_personal_center_proxy_config;
  @BindView(R.id.img_personal_center_proxy_config)
  SuperDraweeView img_personal_center_proxy_config;
  @BindView(R.id.img_personal_center_config_act)
  SuperDraweeView img_personal_center_config_act;
  /* TK服务 */
  @BindView(R.id.linear_personal_center_tk_tools_base)
  LinearLayout linearPersonalCenterTkServiceBase;
  @BindView(R.id.grid_personal_center_tk_tools)
  MyGridView gridPersonalCenterTkService;
  /* 工具 */
  @BindView(R.id.linear_personal_center_tools_base)
  LinearLayout linearPersonalCenterToolsBase;
  @BindView(R.id.grid_personal_center_tools)
  MyGridView gridPersonalCenterTools;
  @BindView(R.id.relative_sign_base)
  RelativeLayout relativeSignBase;
  /* 骨架区域 */
  @BindView(R.id.skeleton_root)
  LinearLayout skeleton_root;
  /**
   * Grid manager for the proxy shortcut row; setOrderIncomeAdapter resets its span count to the
   * item count.
   */
  private ScrollerGridLayoutManager gridLayoutManager;
  /**
   * Host activity, set in onAttach and cleared in onDetach, so every method that reads it needs
   * the fragment to be attached.
   */
  private Activity activity;
  /**
   * Filled by updateUserInfoView; copyCode copies it and the invite shortcut reads it to choose
   * between entering a code and the invite page.
   */
  private String inviteCode;
  private MineProxyGridAdapter mineProxyGridAdapter;
  private GridPersonalToolsAdapter personalToolsAdapter;
  private GridPersonalTkToolsAdapter personalTkServiceAdapter;
  /**
   * Cached once in initToolsModule and handed to checkAppUpdate when the download-app tool is
   * tapped.
   */
  private int appVersionCode;
  private String appVersionName;
  private SkeletonScreen skeletonScreen;
  /**
   * Set at the end of initView; onVisible reloads data only when it is true, so the
   * onUserLoginChanged call inside initView does not cause a second load.
   */
  private boolean haveInit = false;
  /**
   * Cleared by any button of the WeChat reminder dialog, which stops lazyLoad from asking for the
   * reminder again while this instance lives.
   */
  private boolean isRequestShowWeChatRemindInfo = true;
  private WeChatRemindDialogFragment weChatRemindDialogFragment;
  private WeChatSettingDialogFragment weChatSettingDialogFragment;

  /**
   * Always attaches an empty argument bundle; the fragment reads no arguments.
   */
  public static MineFragment newInstance() {
    Bundle bundle = new Bundle();
    MineFragment mineFragment = new MineFragment();
    mineFragment.setArguments(bundle);
    return mineFragment;
  }

  /**
   * Shows the login page; the other login-gated handlers call it when the user is not logged in.
   */
  @OnClick(2131297945)
  void toLogin() {
    PageNavigator.goLogin(getActivity());
  }

  /**
   * Logged-in users go on to the Alibc login check in AuthUtil; guests are sent to login first.
   */
  @OnClick(2131297813)
  void toTbAuth() {
    if (UserInfoManager.getInstance().isLoggedIn(activity)) {
      AuthUtil.checkAlibcLogin(activity);
    } else {
      toLogin();
    }
  }

  /**
   * Each login-gated handler follows the same pattern: check UserInfoManager, open the target on
   * success, otherwise fall back to toLogin.
   */
  @OnClick(2131298148)
  void toSign() {
    if (UserInfoManager.getInstance().isLoggedIn(activity)) {
      PageNavigator.goDefaultHome(activity);
    } else {
      toLogin();
    }
  }

  @OnClick(2131296960)
  void toWithDraw() {
    if (UserInfoManager.getInstance().isLoggedIn(this.activity)) {
      Activity activity = this.activity;
      activity.startActivity(EarningsWithdrawActivity.newIntent(activity));
    } else {
      toLogin();
    }
  }

  @OnClick(2131296927)
  void toInvite() {
    if (UserInfoManager.getInstance().isLoggedIn(activity)) {
      intentInputInvite();
    } else {
      toLogin();
    }
  }

  /**
   * One handler serves two view ids, so both views open the earnings detail page under the same
   * login check.
   */
  @OnClick({2131297733, 2131297202})
  void toEarningsDetail() {
    if (UserInfoManager.getInstance().isLoggedIn(getActivity())) {
      Activity activity = this.activity;
      activity.startActivity(EarningsDetailActivity.createIntent(activity));
    } else {
      toLogin();
    }
  }

  /**
   * Copies whatever inviteCode holds at tap time, which updateUserInfoView sets from the latest
   * user info.
   */
  @OnClick(2131296926)
  void copyCode() {
    ClipboardUtil.copy(inviteCode);
    ToastUtil.show("复制成功");
  }

  /**
   * Bound to two views, so both open the settings page; no login check is made.
   */
  @OnClick({2131297135, 2131297136})
  void intentSetting() {
    Intent intent = new Intent(activity, UserSettingNewActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Runs on the main thread because onUserLoginChanged touches views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LoginPoster event) {
    onUserLoginChanged();
  }

  /**
   * Only the one event code checked here hides the auth tip; all other codes are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusBean event) {
    if (event.getCode() == 10005) {
      layoutAuthTip.setVisibility(View.GONE);
    }
  }

  /**
   * The cast requires the host context to be an Activity; any other context would throw
   * ClassCastException here.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.activity = (Activity) context;
  }

  /**
   * Clearing the reference keeps the detached activity from being held by this fragment.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    activity = null;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // Registration happens on the first view creation only and is undone in onDestroy. The check there
    // avoids unregistering twice.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Refreshes the login card each time the fragment resumes, which also reloads data through
   * onVisible once haveInit is true.
   */
  @Override
  public void onResume() {
    super.onResume();
    onUserLoginChanged();
  }

  @Override
  protected IndexMinePresenter buildPresenter() {
    return new IndexMinePresenter();
  }

  /**
   * Sets up every section in order, then loads data; the adapters built by the init helpers must
   * exist before getMineInfoSuccess runs.
   */
  @Override
  protected void initView(View view) {
    // Skeleton overlay stays until hideLoading hides it.
    skeletonScreen = Skeleton.bind(skeleton_root)
        .load(R.layout.view_layout_skeleton_person_center)
        .shimmer(true)
        .duration(1000)
        .color(R.color.skeleton_shimmer_color)
        .angle(30)
        .show();

    // 状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Pads the header and title by the status bar height so their content starts below the
      // status bar.
      int statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(activity.getApplicationContext());
      layout_personal_module_user.setPadding(0, statusBarHeight, 0, 0);
      tv_mine_title.setPadding(0, statusBarHeight, 0, 0);
    }

    // Hidden at first; the offset listener below shows it once the header starts collapsing.
    linear_personal_to_setting1.setVisibility(View.GONE);
    StatusBarUtil.fitStatusBar(activity, linear_personal_to_setting1, false);
    // 顶栏透明度随滚动变化
    appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
      // Fading completes over the first half of the scroll range; e.g. a range of 400 px gives
      // fadeRange 200, so offset 50 yields alpha 0.25 and any offset past 200 yields full alpha.
      int fadeRange = appBarLayout.getTotalScrollRange() / 2;
      int absOffset = Math.abs(verticalOffset);
      if (absOffset <= fadeRange) {
        float percent = (float) absOffset / fadeRange;
        // absOffset is an int, so the 0.15 threshold means the bar becomes clickable and the
        // settings row shows at any offset of 1 px or more.
        mine_topbar.setClickable(absOffset >= 0.15);
        linear_personal_to_setting1.setVisibility(absOffset >= 0.15 ? View.VISIBLE : View.GONE);
        mine_topbar.setAlpha(percent);
      } else {
        mine_topbar.setAlpha(1.0f);
        mine_topbar.setClickable(true);
        linear_personal_to_setting1.setVisibility(View.VISIBLE);

      }
    });

    // App type 0 keeps only the fourth proxy background; any other type shows all four.
    if (AppInfoUtil.getAppType(getActivity().getApplicationContext()) == 0) {
      layout_proxy_control.setVisibility(View.GONE);
      layout_proxy_control1.setVisibility(View.GONE);
      layout_proxy_control2.setVisibility(View.GONE);
      layout_proxy_control3.setVisibility(View.VISIBLE);
    } else {
      layout_proxy_control.setVisibility(View.VISIBLE);
      layout_proxy_control1.setVisibility(View.VISIBLE);
      layout_proxy_control2.setVisibility(View.VISIBLE);
      layout_proxy_control3.setVisibility(View.VISIBLE);
    }

    // 代理区域
    initProxyArea();
    // 推客服务区域
    initTkServiceModule();
    // 其他区域
    initToolsModule();
    // 配置广告区域
    initConfigActModule();
    // 配置代理广告区域
    initConfigProxyAd();

    // 用户登录部分
    onUserLoginChanged();

    // 获取信息
    getmPresenter().loadMineInfo();
    // Sign info is loaded beside the main info; its result arrives in onGetSignInfo.
    getmPresenter().loadSignInfo(activity.getApplicationContext());

    haveInit = true;
    // isPrepared is an inherited flag; lazyLoad needs it together with isVisible before it asks
    // for the WeChat reminder.
    isPrepared = true;
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    if (haveInit) {
      // 获取信息
      getmPresenter().loadMineInfo();
      getmPresenter().loadSignInfo(activity.getApplicationContext());
    }
  }

  @Override
  protected void lazyLoad() {
    // Runs the reminder request only when the fragment is both visible and set up.
    if (isVisible && isPrepared) {
      // 判断是否展示微信提醒
      int showWeChatInfo = (Integer) SharedPrefsUtil.get(getContext(), "ljxh_shared_file_name", "tutor_wechat_show", 0);
      if (isRequestShowWeChatRemindInfo && showWeChatInfo == 0) {
        // 获取微信提醒信息
        getmPresenter().loadWeChatRemind(activity.getApplicationContext());
      }
    }
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();

  }

  @Override
  protected int getLayoutId() {
    return R.layout.new_2022_fragment_index_mine_new;
  }

  /**
   * 更新淘宝的授权UI
   */
  public void updateTbAuthView(boolean isAuth) {
    layoutAuthTip.setVisibility(isAuth ? View.GONE : View.VISIBLE);
  }

  /*
   * 更新个人中心信息
   */
  @Override
  public void getMineInfoSuccess(MineInfoBean mineData) {
    updateUserInfoView(mineData.getUser_info());
    updateIncomeView(mineData.getIncome_info());
    setOrderIncomeAdapter();
    setIntimateServiceSwitch(mineData.getAttentive_service());
    updateMyServiceList(mineData.getMy_service());

    updateAdView(mineData.getAd());

    updateVipAdBanner();

  }

  /**
   * Shows the rights banner on every load with a fixed image, center-cropped and rounded to 10 dp;
   * a tap navigates with the rights jump from InitDataManager.
   */
  private void updateVipAdBanner() {
    linear_personal_center_proxy_config.setVisibility(View.VISIBLE);

    Glide.with(getContext())
        .load("https://cdn.example/cms_pic/20200724/bsd83pf6vrkc9ag8rcu00.jpg")
        .apply(new RequestOptions()
            .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(10.0))}
            ))
        .into(img_personal_center_proxy_config);
    img_personal_center_proxy_config.setOnClickListener((v) -> {
      PageNavigator.goHome(getActivity(), InitDataManager.getInstance().getRightsAndPrivilegesJump());
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  /**
   * 轮播图广告
   */
  private void updateAdView(List<BasePhpAdBean> ads) {
    // Only the first ad is used; a null or empty list leaves the banner's visibility unchanged,
    // hidden by initConfigActModule at setup.
    if (ads != null && ads.size() > 0) {

      BasePhpAdBean bean = ads.get(0);
      if (bean != null) {
        String url = bean.getImage_url();
        if (!TextUtils.isEmpty(url)) {

          int width = bean.getWidth();
          int height = bean.getHeight();

          // Aspect ratio from the ad's own size, e.g. 750 by 250 gives 3.0.
          double widthHeightRatio = width * 1.0 / height * 1.0;

          // Width spans the screen minus 10 dp on each side; on a 1080 px screen with 30 px per 10
          // dp that is 1020 px.
          int designWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2;

          // Height keeps the ad's ratio and is pushed up by 0.5 before rounding; with 1020 px and
          // ratio 3.0, 340 + 0.5 = 340.5 rounds to 341.
          int designHeight = (int) Math.round(designWidth / widthHeightRatio + 0.5);

          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_personal_center_config_act.getLayoutParams();
          layoutParams.width = designWidth;
          layoutParams.height = designHeight;
          img_personal_center_config_act.setLayoutParams(layoutParams);


          ImageLoader.with(activity.getApplicationContext())
              .loadRoundImage(url,
                  img_personal_center_config_act, 10f);
          setRecBannerVisible(true);

          // bean is effectively final here, so the click uses the ad present when the banner was
          // bound; a null jump only records the click.
          img_personal_center_config_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (bean.getJump() != null)
                JumpHelper.openJump(getActivity(), bean.getJump());

              SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
          });
        } else {
          // A first ad without an image URL hides the banner.
          setRecBannerVisible(false);
        }
      } else {
        setRecBannerVisible(false);
      }
    }
  }

  /**
   * 更新我的服务的按钮
   */
  private void updateMyServiceList(MineInfoBean.MyService myService) {
    // The presenter turns the service section of the payload into tool items; replaceData swaps
    // the whole grid content.
    ArrayList<PersonalToolsBean> personalToolsBeans = getmPresenter().buildToolList(myService);
    personalToolsAdapter.replaceData(personalToolsBeans);
  }

  /**
   * A null service block leaves the section as it was, hidden by initTkServiceModule at setup.
   */
  private void setIntimateServiceSwitch(MineInfoBean.Attentive_service attentiveService) {
    if (attentiveService != null) {

      List<PersonalTkConfigBean> personalTkToolsBeans = new ArrayList<>();

      // Any exception while reading the app config or its jump values is caught and ignored,
      // leaving the section unchanged.
      try {
        AppConfig appConfig = InitDataManager.getInstance().getAppConfig();

        // Each flag equal to 1 adds one fixed-image entry whose jump value comes from the local
        // URL config.
        if (attentiveService.getHelp_you_buy() == 1) {
          //有权限添加
          PersonalTkConfigBean helpBuyItem = new PersonalTkConfigBean();
          helpBuyItem.setImg("https://img.example/imgextra/help_buy.png");
          helpBuyItem.setJumpValue(appConfig.getLocal_url().getHelpBuy().getJump_value());

          personalTkToolsBeans.add(helpBuyItem);
        }
        if (attentiveService.getGoods_identify() == 1) {
          //有权限添加
          PersonalTkConfigBean identifyItem = new PersonalTkConfigBean();
          identifyItem.setImg("https://img.example/imgextra/goods_identify.png");
          identifyItem.setJumpValue(appConfig.getLocal_url().getHelpIdentify().getJump_value());

          personalTkToolsBeans.add(identifyItem);
        }

        // The section is shown only when at least one entry was added, otherwise hidden.
        if (personalTkToolsBeans.size() > 0) {
          linearPersonalCenterTkServiceBase.setVisibility(View.VISIBLE);
          personalTkServiceAdapter.replaceData(personalTkToolsBeans);
        } else {
          linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
        }
      } catch (Exception exception) {
      }
    }
  }

  private void setOrderIncomeAdapter() {
    ArrayList<PersonalTkConfigBean> personalTkToolsBeans = new ArrayList<>();

    // The icon array and the label array are paired by index; entries are built only when both
    // have the same length, otherwise the list stays empty.
    TypedArray typedArray = getResources().obtainTypedArray(R.array.view_mine_proxy_area_proxy_icons);
    String[] labels = getResources().getStringArray(R.array.view_mine_proxy_area_proxy_lables);

    if (typedArray != null && typedArray.length() == labels.length) {
      for (int i = 0; i < typedArray.length(); i++) {
        PersonalTkConfigBean personalTkConfigBean = new PersonalTkConfigBean();
        personalTkConfigBean.setImgResourceId(typedArray.getResourceId(i, 0));
        personalTkConfigBean.setText(labels[i]);
        personalTkToolsBeans.add(personalTkConfigBean);
      }
    }

    // Recycling returns the TypedArray to the system and must come after the last getResourceId
    // read.
    if (typedArray != null)
      typedArray.recycle();

    mineProxyGridAdapter.setNewData(personalTkToolsBeans);
    // One column per item puts all entries in a single row, e.g. four labels give a span count of
    // 4.
    if (gridLayoutManager != null)
      gridLayoutManager.setSpanCount(personalTkToolsBeans.size());
  }

  /**
   * 更新收益Part
   */
  private void updateIncomeView(MineInfoBean.IncomeInfo info) {
    // A null block, as for a guest, shows the formatted empty price in all five figures and clears
    // the settlement date.
    if (info == null) {
      tv_today_predict.setText(PriceUtil.formatPrice(""));
      tv_last_day_predict.setText(PriceUtil.formatPrice(""));
      tv_month_predict.setText(PriceUtil.formatPrice(""));
      tv_last_month_predict.setText(PriceUtil.formatPrice(""));
      tv_last_month_predict1.setText(PriceUtil.formatPrice(""));
      tv_mine_settle_date.setText("");
    } else {
      tv_today_predict.setText(PriceUtil.formatPrice(info.getIncome_day()));
      tv_last_day_predict.setText(PriceUtil.formatPrice(info.getIncome_last_day()));
      tv_month_predict.setText(PriceUtil.formatPrice(info.getIncome_mon()));
      tv_last_month_predict.setText(PriceUtil.formatPrice(info.getIncome_last_mon()));
      // Both last-month views show the same last-month income.
      tv_last_month_predict1.setText(PriceUtil.formatPrice(info.getIncome_last_mon()));
      // An empty withdrawable day keeps the settlement text already shown.
      if (!TextUtils.isEmpty(info.getWithdrawable_day())) {
        tv_mine_settle_date.setText(getString(R.string.label_mine_settle_date, info.getWithdrawable_day()));
      }
    }
  }


  /**
   * Also pushes the fresh user object into UserInfoManager, which onUserLoginChanged later reads
   * for the nickname.
   */
  private void updateUserInfoView(UserInfoBean user_info) {
    if (user_info != null) {
      updateTbAuthView(user_info.getIs_authorized() == 1);
      UserInfoManager.getInstance().updateUserInfo(user_info);
      tv_money_can_get.setText(PriceUtil.formatPrice(user_info.getAccount_amount()));

      // A fail record of 1 shows the withdrawal failure strip; any other value hides it.
      if (user_info.getFail_record() == 1) {
        linear_personal_withdraw_fail.setVisibility(View.VISIBLE);
      } else {
        linear_personal_withdraw_fail.setVisibility(View.GONE);
      }

      // Level 1 hides the tag; levels 2, 3 and 4 each get their own text colour and background,
      // with text looked up by the level as a string, e.g. "3"; any other level leaves the tag as
      // it was.
      int level = user_info.getLevel();
      if (level == 1) {
        tv_user_level.setVisibility(View.GONE);
      } else if (level == 2) {
        tv_user_level.setVisibility(View.VISIBLE);
        tv_user_level.setTextColor(Color.parseColor("#EDF1F2"));
        tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic2);

        tv_user_level.setText(UcmManager.getInstance().getUserLevel(level + ""));

      } else if (level == 3) {
        tv_user_level.setVisibility(View.VISIBLE);
        tv_user_level.setTextColor(Color.parseColor("#FFCFC9"));
        tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic3);

        tv_user_level.setText(UcmManager.getInstance().getUserLevel(level + ""));
      } else if (level == 4) {
        tv_user_level.setVisibility(View.VISIBLE);
        tv_user_level.setTextColor(Color.parseColor("#FFEEB5"));
        tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic4);

        tv_user_level.setText(UcmManager.getInstance().getUserLevel(level + ""));
      }

      // An empty code shows the input entry and hides the copy row and tip; otherwise the code is
      // shown with its copy row.
      inviteCode = user_info.getInvite_code();
      if (TextUtils.isEmpty(inviteCode)) {
        layout_invite_input.setVisibility(View.VISIBLE);
        layout_invite_copy.setVisibility(View.GONE);
        tv_tip2.setVisibility(View.GONE);
      } else {
        tv_invite_code.setText(inviteCode);
        tv_tip2.setVisibility(View.VISIBLE);
        layout_invite_input.setVisibility(View.GONE);
        layout_invite_copy.setVisibility(View.VISIBLE);
      }
    } else {
      // Guest path: zero balance, no level tag, both invite rows and the proxy level reminder
      // hidden.
      tv_money_can_get.setText(PriceUtil.formatPrice("0"));
      tv_user_level.setVisibility(View.GONE);

      layout_invite_input.setVisibility(View.GONE);
      layout_invite_copy.setVisibility(View.GONE);
      proxyLevelRemindView.setVisibility(View.GONE);
    }

  }

  //////////////////////////////////////////////代理区域////////////////////////////////////////////////
  private void initProxyArea() {
    // Starts with no data; setOrderIncomeAdapter supplies the items after the main info loads.
    mineProxyGridAdapter = new MineProxyGridAdapter(null);
    // Adds spacing only if none is attached yet, so repeated setup does not stack spacing.
    if (rv_mine_hot_proxy_area.getItemDecorationCount() == 0) {
      rv_mine_hot_proxy_area.addItemDecoration(new SpacesItemDecoration(5,
          false));
    }
    // Starts at three columns; setOrderIncomeAdapter replaces the count with the number of items.
    gridLayoutManager = new ScrollerGridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
    // Grid scrolling and nested scrolling are turned off so the row moves with the outer
    // NestedScrollView.
    gridLayoutManager.setScrollEnabled(false);
    mineProxyGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Routing goes by the item's label text; see intentToProxyArea.
        PersonalTkConfigBean personalTkConfigBean = mineProxyGridAdapter.getItem(position);
        intentToProxyArea(personalTkConfigBean);
      }
    });

    rv_mine_hot_proxy_area.setNestedScrollingEnabled(false);
    rv_mine_hot_proxy_area.setLayoutManager(gridLayoutManager);
    rv_mine_hot_proxy_area.setAdapter(mineProxyGridAdapter);
  }

  private void initTkServiceModule() {
    // Starts empty and hidden; setIntimateServiceSwitch fills it and shows the section.
    personalTkServiceAdapter = new GridPersonalTkToolsAdapter(activity, new ArrayList<>());

    gridPersonalCenterTkService.setAdapter(personalTkServiceAdapter);
    personalTkServiceAdapter.setOnItemClickListener((view, position) -> {
      PersonalTkConfigBean personalToolsBean = personalTkServiceAdapter.getConfig(position);
      PageNavigator.goHome(getContext(), personalToolsBean.getJumpValue());
    });
    // Negative spacing pulls the columns closer than their natural width.
    gridPersonalCenterTkService.setHorizontalSpacing(DensityUtil.dp2px(-8.0));
    linearPersonalCenterTkServiceBase.setVisibility(View.GONE);

  }

  private void initToolsModule() {
    // Version code and name are read once here and reused on every update check.
    appVersionCode = AppInfoUtil.getVersionCode(activity.getApplicationContext());
    appVersionName = AppInfoUtil.getVersionName(activity.getApplicationContext());

    personalToolsAdapter = new GridPersonalToolsAdapter(activity, new ArrayList<>());
    gridPersonalCenterTools.setAdapter(personalToolsAdapter);

    gridPersonalCenterTools.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's tool at the tapped position decides the action through onToolsItemClick.
        PersonalToolsBean toolsBean = personalToolsAdapter.getTool(position);
        onToolsItemClick(toolsBean);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
      }
    });
  }

  private void initConfigActModule() {
    linear_personal_center_config_act_base.setVisibility(View.GONE);
  }

  private void setRecBannerVisible(boolean isVisible) {
    linear_personal_center_config_act_base.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  private void initConfigProxyAd() {
    linear_personal_center_proxy_config.setVisibility(View.GONE);
  }

  /**
   * Logged-in path: hides the login button, shows the nickname or masked phone, reloads info
   * through onVisible and rechecks Taobao authorization; guest path resets income and user views
   * to their empty state.
   */
  private void onUserLoginChanged() {

    if (UserInfoManager.getInstance().isLoggedIn(activity.getApplicationContext())) {
      UserInfoBean user = UserInfoManager.getInstance().getUserInfo();
      tv_personal_login_register.setVisibility(View.GONE);
      layout_user_info.setVisibility(View.VISIBLE);

      if (user != null) {

        if (!TextUtils.isEmpty(user.getNick())) {
          // Nicknames over 11 characters are cut to 8 plus "...", e.g. a 12-character name shows 8
          // characters and the ellipsis; names of 11 or fewer show whole.
          tv_user_alias.setText(user.getNick().length() > 11 ? user.getNick().substring(0, 8) + "..." :
              user.getNick());

        } else {
          // With no nickname the phone number is shown masked by PriceUtil.maskPhone.
          tv_user_alias.setText(PriceUtil.maskPhone(user.getPhone()));
        }

      }

      //更新个人中信息
      onVisible();

      //获取user Tb 信息
      AuthUtil.checkTbAuthStatus(new OperateCallBack<TbAuthStatusBean>() {
        @Override
        public void onSuccess(TbAuthStatusBean t) {
          // Tb_is_auth of 1 hides the auth tip, any other value shows it; a failure leaves it as
          // it was.
          updateTbAuthView(t.getTb_is_auth() == 1);
        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onComplete() {

        }
      });

    } else {
      layout_user_info.setVisibility(View.GONE);
      tv_personal_login_register.setVisibility(View.VISIBLE);
      tv_personal_login_register.setText("登录/注册");

      updateIncomeView(null);
      updateUserInfoView(null);
    }
  }

  /**
   * Matches the item label against string resources, so the label array in setOrderIncomeAdapter
   * and these strings must stay equal; null or empty labels do nothing.
   */
  private void intentToProxyArea(PersonalTkConfigBean personalTkConfigBean) {
    if (personalTkConfigBean == null)
      return;

    String labelText = personalTkConfigBean.getText();

    if (TextUtils.isEmpty(labelText))
      return;

    if (TextUtils.equals(getString(R.string.label_mine_proxy_order), labelText)) {
      //订单
      if (UserInfoManager.getInstance().isLoggedIn(activity))
        activity.startActivity(OrderListActivity.newIntent(activity));
      else
        toLogin();
    } else if (TextUtils.equals(getString(R.string.label_mine_proxy_fans), labelText)) {
      //团队
      if (UserInfoManager.getInstance().isLoggedIn(activity))
        activity.startActivity(FansTabActivity.createIntent(activity));
      else
        toLogin();

    } else if (TextUtils.equals(getString(R.string.label_mine_proxy_invite), labelText)) {
      //邀请
      if (TextUtils.isEmpty(inviteCode)) {
        //去输入邀请码
        activity.startActivity(InputInviteCodeActivity.createIntent(activity));
      } else {
        //邀请有奖
        activity.startActivity(InviteActivity.newIntent(activity));
      }


    } else if (TextUtils.equals(getString(R.string.label_mine_proxy_earning), labelText)) {
      //收益
      activity.startActivity(EarningsDetailActivity.createIntent(activity));
    }
  }

  ////////// 个人工具区域 /////////////

  private void intentInputInvite() {
    activity.startActivity(InputInviteCodeActivity.createIntent(activity));
  }

  /**
   * Dispatches on the tool's jump_type against the TYPE constants of this class; unknown types
   * fall into default and do nothing.
   */
  private void onToolsItemClick(PersonalToolsBean personalToolsBean) {

    int jumpType = personalToolsBean.getJump_type();
    String jumpValue = personalToolsBean.getJump_value();
    switch (jumpType) {
      case TYPE_ORDER_SEARCH:
        intentOrderSearch();
        break;
      case TYPE_HELP_CENTER:
        PageNavigator.goHome(getContext(), personalToolsBean.getJumpValue());
        break;
      case TYPE_SERVICE:
        startActivity(new Intent(getContext(), CustomServiceActivity.class));
        break;
      case TYPE_SHARE_APP:
        // 分享
        shareApp();
        break;
      case TYPE_SHARE_APP_INVITE:
        //分享邀请
        shareAppInvite(jumpValue);
        break;
      case TYPE_FEEDBACK: // 反馈
        intentFeedback();
        break;
      case TYPE_DOWNLOAD_APP:
        // The presenter compares the cached version against the server and calls onHaveNewUpdate
        // when one is found.
        getmPresenter().checkAppUpdate(activity, this, appVersionCode, appVersionName);
        break;
      case TYPE_NEW_INTRO: //新手教程
        activity.startActivity(NewUserIntroActivity.createIntent(activity));
        break;
      case TYPE_COLLECT:
        intentCollect();
        break;
      case TYPE_FOOTMARK:
        intentBrowseGoods();
        break;
      case TYPE_MARKETING_MAT:
        intentMarketingMat();
        break;
      case TYPE_WE_CHAT:
        onStWeChatClick();
        break;
      default:
        break;
    }

  }

  private void intentMarketingMat() {
    if (UserInfoManager.getInstance().isLoggedIn(activity.getApplicationContext())) {
      activity.startActivity(UserMarketingMaterialActivity.createIntent(activity));
    } else {
      toLogin();
    }
  }

  private void intentOrderSearch() {
    if (UserInfoManager.getInstance().isLoggedIn(activity.getApplicationContext())) {
      activity.startActivity(OrderSearchActivity.getStartIntent(activity));
    } else {
      toLogin();
    }
  }

  private void intentCollect() {
    if (UserInfoManager.getInstance().isLoggedIn(activity.getApplicationContext())) {
      Intent intent = new Intent(activity, CollectGoodsListActivity.class);
      activity.startActivity(intent);
    } else {
      toLogin();
    }
  }

  private void intentBrowseGoods() {
    Intent intent = new Intent(activity, BrowseGoodsActivity.class);
    activity.startActivity(intent);
  }

  /**
   * 分享该App
   */
  private void shareApp() {

    // Storage permissions are requested first; the subscription is passed to addDisposable so it
    // is tracked with the fragment's other subscriptions.
    RxPermissions rxPermissions = new RxPermissions(this);
    addDisposable(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
      if (granted) {
        // Falls back to a built-in share address when the config has no Android download URL.
        String shareUrl = InitDataManager.getInstance().getAppConfig().getDownload_url_android();
        if (TextUtils.isEmpty(shareUrl)) {
          shareUrl = "https://share.example/#/invitation/register/app?gift=0&system=1&appEdition=1&token=YOUR_TOKEN";
        }
        ShareContentBean shareContentBean = new ShareContentBean();

        // The app name is inserted into the share title through the %1s placeholder.
        shareContentBean.setTitle(String.format("【%1s】每日万款品质尖货，独家优惠券，抢到手软赶快下载畅享优惠吧\n", AppInfoUtil.getAppName(getActivity().getApplicationContext())));
        // The current invoke token is appended as a query parameter to the share address.
        shareContentBean.setShortUrl(shareUrl + "&token=" + UserInfoManager.getInstance().getInvokeToken());
        shareContentBean.setAbs(" ");
        showShareDialog(getActivity(), shareContentBean);

      } else {
        // 拒绝权限
        Toast.makeText(getActivity().getApplicationContext(), "请授权存储权限", Toast.LENGTH_LONG).show();
      }
    }));
  }

  /**
   * 分享界面
   */
  private void showShareDialog(FragmentActivity activity, ShareContentBean bean) {

    // Index values from the dialog map to targets: 1 QQ, 2 WeChat, 3 Weibo, 4 copy text, 7 WeChat
    // moments; 0 and any other index only dismiss.
    CommonShareDialogFragment1 commonShareDialogFragment1 = CommonShareDialogFragment1.newInstance(true);
    commonShareDialogFragment1.show(activity.getSupportFragmentManager(), "CommonShareDialogFragment");

    commonShareDialogFragment1.setOnItemClickListener(index -> {
        commonShareDialogFragment1.dismiss();


        switch (index) {
          case 0:
            break;
          case 1:
            ShareManager.getInstance().shareWebPageWithText(activity, SHARE_MEDIA.QQ,
                bean.getShortUrl(),
                bean.getTitle(),
                bean.getAbs(),
                R.mipmap.ic_launcher2022, bean.getTitle(), new UMShareListener() {
                  @Override
                  public void onStart(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onResult(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    // Share errors surface only as a toast with the throwable's message; start,
                    // result and cancel are ignored.
                    ToastUtil.show(throwable.getMessage());
                  }

                  @Override
                  public void onCancel(SHARE_MEDIA share_media) {

                  }
                });


            break;
          case 2:
            ShareManager.getInstance().shareWebPageWithText(activity, SHARE_MEDIA.WEIXIN,
                bean.getShortUrl(),
                bean.getTitle(),
                bean.getAbs(),
                R.mipmap.ic_launcher2022, bean.getTitle(), new UMShareListener() {
                  @Override
                  public void onStart(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onResult(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtil.show(throwable.getMessage());

                  }

                  @Override
                  public void onCancel(SHARE_MEDIA share_media) {

                  }
                });
            break;
          case 3:
            // Weibo gets its own text built from the app name instead of the title passed in the
            // bean.
            String sina = String.format("【%1s】每日万款品质尖货，独家优惠券，抢到手软赶快下载畅享优惠吧\n", AppInfoUtil.getAppName(getActivity().getApplicationContext()));
            ShareManager.getInstance().shareWebPageWithText(activity, SHARE_MEDIA.SINA,
                bean.getShortUrl(),
                bean.getTitle(),
                bean.getAbs(),
                R.mipmap.ic_launcher2022, sina, new UMShareListener() {
                  @Override
                  public void onStart(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onResult(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtil.show(throwable.getMessage());

                  }

                  @Override
                  public void onCancel(SHARE_MEDIA share_media) {

                  }
                });

            break;
          case 4:
            // 复制文本链接
            ClipboardUtil.copy(bean.getTitle() + bean.getShortUrl());
            ToastUtil.show("复制成功");

            break;
          case 7:
            ShareManager.getInstance().shareWebPageWithText(activity, SHARE_MEDIA.WEIXIN_CIRCLE,
                bean.getShortUrl(),
                bean.getTitle(),
                bean.getAbs(),
                R.mipmap.ic_launcher2022, bean.getTitle(), new UMShareListener() {
                  @Override
                  public void onStart(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onResult(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtil.show(throwable.getMessage());

                  }

                  @Override
                  public void onCancel(SHARE_MEDIA share_media) {

                  }
                });

            break;
        }

        commonShareDialogFragment1.dismiss();
    });
  }

  private void shareAppInvite(String jump) {

    if (!UserInfoManager.getInstance().isLoggedIn(activity.getApplicationContext())) {
      toLogin();
    }


  }

  /**
   * 意见反馈
   */
  private void intentFeedback() {
    // The new-task flag makes the feedback page start as its own task.
    Intent intent = UserFeedbackActivity.createIntent(activity, 0, null);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  @Override
  public void hideLoading() {
    // Runs after the base class hides its loading state and removes the skeleton overlay from
    // initView; the null check covers calls before initView.
    super.hideLoading();
    if (skeletonScreen != null)
      skeletonScreen.hide();
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in onCreateView; the check avoids unregistering when no
    // registration happened.
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
  }

  @Override
  public void onHaveNewUpdate(Update_Info updateInfo) {
    AppUpdateRemindDialogFragment appUpdateRemindDialogFragment = AppUpdateRemindDialogFragment.newInstance();
    String content = "最新版本：" + updateInfo.getVersion() + "\n" +
        updateInfo.getContent();
    SpannableString string = new SpannableString(content);

    appUpdateRemindDialogFragment.setMessage(string);

    boolean isForceUpdate = updateInfo.getMust_upgrade() == 1;
    appUpdateRemindDialogFragment.setForce(isForceUpdate);
    appUpdateRemindDialogFragment.setOnUpdateClickListener((v) -> {
      // The download starts only when every permission from getNeedPermissions is granted;
      // otherwise the dialog stays open.
      if (PermissionUtil.checkPermissionsWithToast(getActivity(), getNeedPermissions())) {
        appUpdateRemindDialogFragment.dismiss();

        DownloadTaskBean bean = new DownloadTaskBean();
        // File name is app name plus version plus ".apk", e.g. name X and version 2.1.0 give
        // X2.1.0.apk.
        bean.setFileName(AppInfoUtil.getAppName(getActivity()) + updateInfo.getVersion() + ".apk");
        bean.setFileUrl(updateInfo.getDown_url());
        bean.setFileVersionName(updateInfo.getVersion());

        bean.setForce(isForceUpdate);

        AppUpdateNewUtil.startDownload(activity, getChildFragmentManager(), bean);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    appUpdateRemindDialogFragment.setOnCloseClickListener((v) -> {
      appUpdateRemindDialogFragment.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    appUpdateRemindDialogFragment.show(getChildFragmentManager(), "appUpdateRemindDialogFragment");
  }


  /**
   * From Jelly Bean on, read storage is included as well, since that permission exists from that
   * level.
   */
  protected String[] getNeedPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      return new String[]{
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.INTERNET
      };
    } else {
      return new String[]{
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.INTERNET
      };
    }
  }

  /**
   * 获取签到情况
   */
  @Override
  public void onGetSignInfo(SignInfoBean signInfoBean) {
    // A null result changes nothing; sign_switch of 1 shows the sign area, any other value hides
    // it.
    if (signInfoBean != null) {
      if (signInfoBean.getSign_switch() == 1) {
        relativeSignBase.setVisibility(View.VISIBLE);
      } else {
        relativeSignBase.setVisibility(View.GONE);
      }

      // Signed users lose the not-signed reminder and see the signed label; unsigned users only
      // get the sign label, with the reminder's visibility left unchanged.
      if (signInfoBean.getIs_sign() == 1) {
        linearNotSignRemind.setVisibility(View.GONE);
        tvSignRemind.setText("已签到");
      } else {
        tvSignRemind.setText("签到");
      }

    }
  }

  @Override
  public void onGetWeChatRemindInfo(PersonalWeChatRemindBean remindBean) {
    // Shown only when the reminder carries a tutor WeChat id; the stored flag is set before
    // showing so later lazyLoad calls skip the request.
    if (remindBean != null && !TextUtils.isEmpty(remindBean.getTutorWechat())) {

      SharedPrefsUtil.put(getContext(), "ljxh_shared_file_name", "tutor_wechat_show", 1);
      weChatRemindDialogFragment =
          WeChatRemindDialogFragment.newInstance(remindBean);
      weChatRemindDialogFragment.show(getActivity().getSupportFragmentManager(),
          "weChatRemindDialogFragment");

      // Cancel and close both stop further requests in this instance and report 0 to the
      // presenter; copy reports 1.
      weChatRemindDialogFragment.setCancelClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // 后续不在请求获取小助手信息
          isRequestShowWeChatRemindInfo = false;
          weChatRemindDialogFragment.dismiss();
          getmPresenter().reportWeChatCopied(getActivity().getApplicationContext(), 0);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
      weChatRemindDialogFragment.setCloseClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // 后续不在请求获取小助手信息
          isRequestShowWeChatRemindInfo = false;
          weChatRemindDialogFragment.dismiss();
          getmPresenter().reportWeChatCopied(getActivity().getApplicationContext(), 0);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
      });
      weChatRemindDialogFragment.setCopyClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Copies the tutor id, then behaves like cancel except for the report value and a
          // success toast.
          if (!TextUtils.isEmpty(remindBean.getTutorWechat())) {
            ClipboardUtil.copy(remindBean.getTutorWechat());
            // 后续不在请求获取小助手信息
            isRequestShowWeChatRemindInfo = false;
            weChatRemindDialogFragment.dismiss();
            getmPresenter().reportWeChatCopied(getActivity().getApplicationContext(), 1);
            ToastUtil.show("复制成功");
          } else {
            ToastUtil.show("复制失败");
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });

    }
  }

  private void onStWeChatClick() {
    // A new dialog is built on each tap and stored so onSetWeChatSuccess can dismiss it.
    weChatSettingDialogFragment = WeChatSettingDialogFragment.newInstance();
    weChatSettingDialogFragment.show(getActivity().getSupportFragmentManager(),
        "weChatSettingDialogFragment");

    weChatSettingDialogFragment.setCloseClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        weChatSettingDialogFragment.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    weChatSettingDialogFragment.setCommitClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String editString = weChatSettingDialogFragment.getEdtTextString();
        // Empty input shows a prompt; otherwise binding goes to the presenter, whose success path
        // calls onSetWeChatSuccess.
        if (!TextUtils.isEmpty(editString)) {
          getmPresenter().bindWeChat(getActivity().getApplicationContext(), editString);
        } else {
          ToastUtil.show("请输入微信号");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }

  @Override
  public void onSetWeChatSuccess() {
    // The dialog field is set only in onStWeChatClick, so the null check covers a success before
    // any dialog was shown.
    if (weChatSettingDialogFragment != null) {
      ToastUtil.show("设置成功");
      weChatSettingDialogFragment.dismiss();
    }

  }

  /**
   * The back key returns false, so it is reported as not consumed. Every other key returns false too.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        return false;
    }

    return false;
  }
}
