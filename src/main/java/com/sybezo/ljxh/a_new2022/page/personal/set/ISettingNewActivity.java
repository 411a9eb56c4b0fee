package com.sybezo.ljxh.a_new2022.page.personal.set;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the settings activity exposes so its presenter can reach views, the intent and the
 * disposable container without knowing the activity class.
 */
public interface ISettingNewActivity {
    /**
     * 获取对应的 Disposables
     *
     * @return
     */
    CompositeDisposable getDisposables();

    /**
     * 获取 Activity
     *
     * @return
     */
    Activity getActivity();

    /**
     * 获取 Intent
     *
     * @return
     */
    Intent getSettingIntent();

    /******基础******/

    /**
     * 用户信息
     *
     * @return
     */
    LinearLayout getLinearSettingUserInfo();

    /**
     * 用户信息提示
     *
     * @return
     */
    TextView getTvSettingUserInfoRemind();

    /**
     * 账户安全
     *
     * @return
     */
    LinearLayout getLinearSettingAccountSafe();

    /**
     * 账户安全提示
     *
     * @return
     */
    TextView getTvSettingAccountSafeRemind();

    /**
     * 消息通知
     *
     * @return
     */
    LinearLayout getLinearSettingNotification();

    /**
     * 消息通知提示
     *
     * @return
     */
    TextView getTvSettingNotificationRemind();

    /**
     * 清理缓存
     *
     * @return
     */
    LinearLayout getLinearSettingClearCache();

    /**
     * 展示缓存大小
     *
     * @return
     */
    TextView getTvSettingCacheSize();

    /**
     * 意见建议
     *
     * @return
     */
    LinearLayout getLinearPersonalSuggestion();

    /**
     * 关于我们
     *
     * @return
     */
    LinearLayout getLinearPersonalAboutUs();

    /**
     * 展示app 版本号
     *
     * @return
     */
    TextView getTvPersonalAboutUsVersionName();


    /**
     * 退出登录
     *
     * @return
     */
    TextView getTvSettingLogout();
}
