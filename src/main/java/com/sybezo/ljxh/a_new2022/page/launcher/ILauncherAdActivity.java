/*
 * View contract through which the launch presenter reaches the screen. getActivity gives the host,
 * and the getters return the splash-ad views and the guide views. LauncherAdActivity implements it
 * by returning the fields bound from its layout.
 */
package com.sybezo.ljxh.a_new2022.page.launcher;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordatix.lib_view.HackyViewPager;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

/**
 * 启动页契约：presenter 通过这些方法拿到启动页的视图
 */
public interface ILauncherAdActivity {
    Activity getActivity();

    // 广告
    RelativeLayout getRelativeLauncherAdBase();

    LinearLayout getLinearAppInfoBase();

    ImageView getImageLauncherGoods();

    LinearLayout getLinearLauncherSkip();

    TextView getTvLauncherDisplaySecond();

    ImageView getImageLauncherAppIcon();

    TextView getTvLauncherAppName();

    // 引导页
    RelativeLayout getRelativeLauncherGuideBase();

    LinearLayout getLinearLauncherGuideSkip();

    HackyViewPager getViewpagerLauncherGuide();

    CustomTabLayout getTabLayout();
}
