/*
 * Runs the launcher screen. If the app's version name differs from the stored one, it shows a
 * swipeable guide. Otherwise it shows the app icon and name, requests a "flash" ad, and counts
 * down before opening the home page. startLauncher picks the path. On the ad path, loadAdData
 * starts startCountdown, whose Timer posts ticks to countdownHandler until finishLauncher runs,
 * while a tap on the ad image sets adClicked and leaves through jumpToAd instead. The timer, the
 * adClicked flag and the request subscription are shared by these callbacks, and release stops all
 * three. startTracking separately sends an install report until one succeeds.
 */
package com.sybezo.ljxh.a_new2022.page.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.sybezo.ljxh.GuideApplication;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.adapter.PagerLauncherGuideAdapter;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.net.bi.ExBiApiHelper;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.json.JsonUtils;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_stat.util.StatLogUtil;
import com.lordatix.lib_stat.util.StatUtil;
import com.lordatix.lib_view.imageview.PicLoadUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LauncherAdPresenter implements ILauncherAdAcPresenter {

    /**
     * Source of the activity and of every widget. All UI access goes through its getters, which
     * must return the views bound for this screen.
     */
    private final ILauncherAdActivity view;
    private final Activity activity;
    private final Context appContext;

    public LauncherAdPresenter(ILauncherAdActivity view) {
        this.view = view;
        this.activity = view.getActivity();
        this.appContext = activity.getApplicationContext();
    }

    /**
     * The running and stored version names. Comparing them in startLauncher decides between the
     * guide path and the ad path.
     */
    private String currentVersion;
    private String storedVersion;

    private PagerLauncherGuideAdapter guideAdapter;
    private final List<Integer> guideResIds = new ArrayList<>();

    private final IntentDataBean intentData = null;

    /**
     * 跳页
     */
    boolean adClicked = false;

    @Override
    public void startLauncher() {
        currentVersion = AppInfoUtil.getVersionName(appContext);
        storedVersion = AppConfigPrefs.getLauncherVersionName();
        // Example: stored "1.2.0" and running "1.3.0" shows the guide, while matching names go
        // straight to the app info and the ad request.
        if (currentVersion.equals(storedVersion)) {
            view.getRelativeLauncherGuideBase().setVisibility(View.GONE);
            // 显示应用logo、应用名称、设置图片
            showAppInfo();
            // 加载广告数据
            loadAdData();
        } else {
            view.getRelativeLauncherGuideBase().setVisibility(View.VISIBLE);
            initGuideListeners();
            initGuidePager();

            // The running version is saved as soon as the guide is shown, not when it is finished,
            // so a user who quits mid-guide gets the ad path on the next launch.
            AppConfigPrefs.setLauncherVersionName(currentVersion);
        }
    }

    private void finishLauncher() {
        // After an ad tap, jumpToAd owns navigation, so this skips both the home jump and the
        // finish.
        if (!adClicked) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // A null jump opens the home page with no further target.
            PageNavigator.goHome(appContext, (BaseJump) null);
            activity.finish();
        }
    }

    private void showAppInfo() {
        PicLoadUtil
                .loadRoundedResourceImage(appContext, R.mipmap.ic_launcher2022, view.getImageLauncherAppIcon(), 4);
        String appName = AppInfoUtil.getAppName(appContext);
        view.getTvLauncherAppName().setText(appName);

        // INVISIBLE keeps the skip control's space in the layout while hiding it, until an ad
        // arrives and startCountdown can reveal it.
        view.getLinearLauncherSkip().setVisibility(View.INVISIBLE);
    }

    private Timer countdownTimer;
    private int countdownSeconds;
    private Disposable adDisposable;

    /**
     * 开始倒计时
     *
     * @param displaySkip   是否展示跳过按钮
     * @param displaySecond 显示的秒数
     */
    private void startCountdown(boolean displaySkip, int displaySecond) {
        // Trace for displaySecond 3: ticks at 0, 1 and 2 seconds post 3, 2 and 1. The tick for 1
        // finishes the launcher about two seconds after the start.
        this.countdownSeconds = displaySecond;
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The post-decrement sends the current value and then lowers the counter for the
                // next tick. The Timer thread only posts a message, and the Handler does the UI
                // work.
                countdownHandler.sendEmptyMessage(countdownSeconds--);
            }
        }, 0, 1000);

        if (displaySkip) {
            showSkipButton();
        }
    }

    private void showSkipButton() {
        view.getLinearLauncherSkip().setVisibility(View.VISIBLE);
        view.getLinearLauncherSkip().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancelled here so that no tick already scheduled can reach the handler while the
                // screen closes.
                if (null != countdownTimer)
                    countdownTimer.cancel();
                finishLauncher();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The value 1 is the last tick: it shows "1" and then leaves. Values 2 and above,
                // and 0, only update the text. Negative values also leave.
                if (msg.what == 1) {
                    if (view.getTvLauncherDisplaySecond() != null)
                        view.getTvLauncherDisplaySecond().setText(msg.what + "");
                    finishLauncher();
                    if (null != countdownTimer)
                        countdownTimer.cancel();
                } else if (msg.what >= 0) {
                    if (view.getTvLauncherDisplaySecond() != null)
                        view.getTvLauncherDisplaySecond().setText(msg.what + "");
                } else {
                    finishLauncher();
                    if (null != countdownTimer)
                        countdownTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 加载广告数据
     */
    private void loadAdData() {
        Map<String, String> requestParams = new HashMap<>();
        // "flash" selects the ad list for this splash position in the request.
        requestParams.put("page", "flash");

        adDisposable = ExPhpApiHelper.INSTANCE
                .getAdList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<BasePhpAdBean>>>() {
                    @Override
                    public void accept(BaseResult<List<BasePhpAdBean>> result) throws Exception {
                        // Success needs code 0 and a non-empty list, and only the first ad is
                        // used. Anything else falls through to finishLauncher and the home page.
                        if (result.getCode() == 0
                                && result.getData() != null
                                && result.getData().size() > 0) {
                            BasePhpAdBean adBean = result.getData().get(0);
                            view.getRelativeLauncherAdBase().setVisibility(View.VISIBLE);
                            // 广告显示秒数
                            int show_time = adBean.getShow_time();
                            Logger.logDebug("LauncherAdAcPresenter--setLauncherAdData--splashDisplaySecond-->" + show_time);
                            // Example: a show_time of 1 becomes 3, while 5 stays 5. The ad
                            // therefore stays up for at least the three-tick countdown.
                            if (show_time < 3) {
                                show_time = 3;
                            }
                            // 开始倒计时
                            startCountdown(true, show_time);

                            String image_url = adBean.getImage_url();
                            PicLoadUtil.loadImageWithCallback(appContext, image_url, view.getImageLauncherGoods(),
                                    new PicLoadUtil.LoadCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            // The app info bar and the click target appear only
                                            // once the image has loaded, so a failed image cannot
                                            // be tapped.
                                            if (view.getImageLauncherGoods() != null) {
                                                view.getLinearAppInfoBase().setVisibility(View.VISIBLE);
                                                // 设置广告图点击事件
                                                view.getImageLauncherGoods().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    @SensorsDataInstrumented
                                                    public void onClick(View v) {
                                                        adClicked = true;
                                                        jumpToAd(adBean);
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onFailed() {
                                        }
                                    });
                        } else {
                            Logger.logDebug("LauncherAdAcPresenter--setLauncherAdData--launcherAdBean-->" + null);
                            finishLauncher();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logDebug("LauncherAdAcPresenter--setLauncherAdData--onError-->" +
                                Log.getStackTraceString(throwable));
                        finishLauncher();
                    }
                });
    }

    /**
     * 跳转到广告
     */
    private void jumpToAd(BasePhpAdBean adBean) {
        if (adBean != null) {
            // Passes the ad's jump data to the home page so it can route to the ad's target. A
            // null ad falls back to a plain home jump.
            PageNavigator.goHome(activity, adBean.getJump());
        } else {
            PageNavigator.goHome(activity, (BaseJump) null);
        }
        // Closes the launcher directly, because finishLauncher is blocked once adClicked is set.
        activity.finish();
    }

    /**
     * BI启动
     */
    @Override
    public void startTracking() {
        // Skipped once a report has succeeded. After a failure or error the flag stays unset, so a
        // later call sends the report again.
        if (!AppConfigPrefs.isAppInstall()) {
            // 定义BI请求体
            String jsonStr = JsonUtils.toJson(StatUtil.buildInstallReport(GuideApplication.getInstance()));
            // The install report is serialized to JSON and posted with a UTF-8 JSON content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

            ExBiApiHelper.INSTANCE
                    .report(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isSuccess) throws Exception {
                            StatLogUtil.log("reportInstallBI-->" + isSuccess);
                            // Stores the returned flag, so a false result leaves the report
                            // pending for the next call.
                            AppConfigPrefs.setAppInstall(isSuccess.booleanValue());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            StatLogUtil.log("reportInstallBI-->" + Log.getStackTraceString(throwable));
                        }
                    });
        }
    }

    /**
     * 定义引导页面滑动监听事件
     */
    private void initGuideListeners() {
        // Skip on the guide goes home through finishLauncher. Since no ad exists on this path,
        // adClicked stays false and the jump always happens.
        view.getLinearLauncherGuideSkip().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finishLauncher();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        view.getViewpagerLauncherGuide().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 4 guide images, selecting position 3 hides the indicator and
                // positions 0 to 2 show it.
                if (position == view.getViewpagerLauncherGuide().getAdapter().getCount() - 1) {
                    view.getTabLayout().setVisibility(View.GONE);
                } else {
                    view.getTabLayout().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化引导图片资源
     */
    private void initGuidePager() {
        // The array lists drawable resources for the guide pages. getResourceId returns 0 for an
        // entry that is not a resource reference.
        TypedArray bannerResIds = appContext.getResources().obtainTypedArray(R.array.ljxh_app_intro_res_id);
        if (bannerResIds != null && bannerResIds.length() > 0) {
            for (int i = 0; i < bannerResIds.length(); i++) {
                guideResIds.add(bannerResIds.getResourceId(i, 0));
            }
        }
        // The adapter receives the same list object, so the ids added above are the pages it
        // shows.
        guideAdapter = new PagerLauncherGuideAdapter(activity, null, guideResIds);
        view.getViewpagerLauncherGuide().setAdapter(guideAdapter);

        // The indicator is attached after the adapter is set, so it can read the page count.
        view.getTabLayout().setViewPager(view.getViewpagerLauncherGuide(), null);
    }

    /**
     * Stops the countdown and closes the activity without opening the home page, regardless of
     * adClicked.
     */
    private void cancelAndFinish() {
        if (null != countdownTimer)
            countdownTimer.cancel();
        if (null != activity)
            activity.finish();
    }

    @Override
    public void initStatistics() {
    }

    @Override
    public void release() {
        if (null != adDisposable) {
            adDisposable.dispose();
        }
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
        if (null != countdownHandler) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }
}
