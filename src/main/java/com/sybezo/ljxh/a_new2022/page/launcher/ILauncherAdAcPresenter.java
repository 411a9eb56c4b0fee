/*
 * Presenter contract for the launch screen. LauncherAdActivity calls initStatistics and
 * startTracking in initViews, startLauncher in lazyLoad, and release in onDestroy.
 */
package com.sybezo.ljxh.a_new2022.page.launcher;

/**
 * 启动页 presenter 契约
 */
public interface ILauncherAdAcPresenter {
    /**
     * 首次启动本版本显示引导页，否则加载开屏广告
     */
    void startLauncher();

    /**
     * 上报安装（BI）
     */
    void startTracking();

    void initStatistics();

    void release();
}
