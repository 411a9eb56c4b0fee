/*
 * Launch-screen host that holds bound views for a user-agreement dialog, the splash ad and the
 * guide pages. It hands the ad and guide views to LauncherAdPresenter through the
 * ILauncherAdActivity getters. Lifecycle hooks drive the presenter: initData starts
 * InitDataManager and creates it, initViews runs statistics and install tracking, lazyLoad calls
 * startLauncher, and onDestroy releases it. initViews and lazyLoad dereference the presenter, so
 * both depend on initData having run first.
 */
package com.sybezo.ljxh.a_new2022.page.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.base.BaseActivity;
import com.sybezo.ljxh.a_new2022.config.InitDataManager;
import com.lordatix.lib_view.HackyViewPager;
import com.lordatix.lib_view.tablayout.CustomTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 启动页：本版本首次启动显示引导页，之后显示开屏广告（倒计时、跳过），然后进入首页
 */
public class LauncherAdActivity extends BaseActivity implements ILauncherAdActivity {

    // 用户协议弹窗（布局中默认隐藏）
    @BindView(R.id.relative_launcher_user_agree_base)
    RelativeLayout relative_launcher_user_agree_base;
    @BindView(R.id.linear_user_agree_dialog_base)
    LinearLayout linear_user_agree_dialog_base;
    @BindView(R.id.tv_user_agree_site)
    TextView tv_user_agree_site;
    @BindView(R.id.tv_user_agree_click)
    TextView tv_user_agree_click;
    @BindView(R.id.linear_dialog_norm_pos_btn)
    LinearLayout linear_dialog_norm_pos_btn;
    @BindView(R.id.linear_dialog_norm_neg_btn)
    LinearLayout linear_dialog_norm_neg_btn;
    @BindView(R.id.linear_user_agree_again_dialog_base)
    LinearLayout linear_user_agree_again_dialog_base;
    @BindView(R.id.btn_agree_again_not)
    Button btn_agree_again_not;
    @BindView(R.id.btn_agree_again_yes)
    Button btn_agree_again_yes;

    // 开屏广告
    @BindView(R.id.relative_launcher_ad_base)
    RelativeLayout relativeLauncherAdBase;
    @BindView(R.id.linear_app_info_base)
    LinearLayout linearAppInfoBase;
    @BindView(R.id.linear_launcher_ad)
    LinearLayout linear_launcher_ad;
    @BindView(R.id.image_launcher_goods)
    ImageView imageLauncherGoods;
    @BindView(R.id.linear_launcher_skip)
    LinearLayout linearLauncherSkip;
    @BindView(R.id.tv_launcher_display_second)
    TextView tvLauncherDisplaySecond;
    @BindView(R.id.image_launcher_app_icon)
    ImageView imageLauncherAppIcon;
    @BindView(R.id.tv_launcher_app_name)
    TextView tvLauncherAppName;

    // 引导页
    @BindView(R.id.relative_launcher_guide_base)
    RelativeLayout relativeLauncherGuideBase;
    @BindView(R.id.linear_launcher_guide_skip_base)
    LinearLayout linear_launcher_guide_skip_base;
    @BindView(R.id.linear_launcher_guide_skip)
    LinearLayout linearLauncherGuideSkip;
    @BindView(R.id.viewpager_launcher_guide)
    HackyViewPager viewpagerLauncherGuide;
    /**
     * Declared as a FrameLayout here, but getTabLayout hands it out as a CustomTabLayout.
     */
    @BindView(R.id.tab_launcher_guide)
    FrameLayout tabLauncherGuide;

    private ILauncherAdAcPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.new_2022_activity_launcher_ad;
    }

    @Override
    protected void setPageId() {
    }

    @Override
    public void initData() {
        // 拉取应用配置（商学院等地址），首页各tab会用到
        InitDataManager.getInstance().init(getApplicationContext());
        presenter = new LauncherAdPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter.initStatistics();
        presenter.startTracking();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void lazyLoad() {
        // The launch flow, guide or splash ad, starts here rather than in initViews.
        presenter.startLauncher();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only reports the click to analytics; this handler takes no view action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has created the presenter.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        // Returns itself, because the activity is also the view the presenter works with.
        return this;
    }

    @Override
    public RelativeLayout getRelativeLauncherAdBase() {
        return relativeLauncherAdBase;
    }

    @Override
    public LinearLayout getLinearAppInfoBase() {
        return linearAppInfoBase;
    }

    @Override
    public ImageView getImageLauncherGoods() {
        return imageLauncherGoods;
    }

    @Override
    public LinearLayout getLinearLauncherSkip() {
        return linearLauncherSkip;
    }

    @Override
    public TextView getTvLauncherDisplaySecond() {
        return tvLauncherDisplaySecond;
    }

    @Override
    public ImageView getImageLauncherAppIcon() {
        return imageLauncherAppIcon;
    }

    @Override
    public TextView getTvLauncherAppName() {
        return tvLauncherAppName;
    }

    @Override
    public RelativeLayout getRelativeLauncherGuideBase() {
        return relativeLauncherGuideBase;
    }

    @Override
    public LinearLayout getLinearLauncherGuideSkip() {
        return linearLauncherGuideSkip;
    }

    @Override
    public HackyViewPager getViewpagerLauncherGuide() {
        return viewpagerLauncherGuide;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        // The view at tab_launcher_guide must be a CustomTabLayout, or this cast throws
        // ClassCastException.
        return (CustomTabLayout) tabLauncherGuide;
    }
}
