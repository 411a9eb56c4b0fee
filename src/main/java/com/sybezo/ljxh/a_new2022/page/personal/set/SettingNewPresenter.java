/*
 * Drives the settings screen for a view that supplies its activity, its launch intent and its
 * rows. loadSettings wires each row to a handler and shows the app version. refreshRemind then
 * syncs the reminder badges from login state, authorization state, a user-info request and the
 * notification setting, and it also refreshes the cache size. The loggedIn flag written by that
 * refresh decides whether the user-info and account rows open their pages or the login page.
 * Clearing the cache reports progress through a Handler, and destroy removes that Handler's
 * pending messages.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sybezo.ljxh.a_new2022.config.UserInfoManager;
import com.sybezo.ljxh.a_new2022.net.api.ExPhpApiHelper;
import com.sybezo.ljxh.a_new2022.page.personal.set.about.PersonalAboutUsActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.account_safe.UserSettingAccountSafeActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.feedback.UserFeedbackActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.notify.UserSettingNotificationActivity;
import com.sybezo.ljxh.a_new2022.page.personal.set.userinfo.UserSettingUserInfoActivity;
import com.sybezo.ljxh.a_new2022.util.jump.PageNavigator;
import com.sybezo.ljxh.a_new2022.util.base.CacheUtil;
import com.sybezo.ljxh.a_new2022.util.base.NotificationUtil;
import com.sybezo.ljxh.a_new2022.widget.toast.ToastUtil;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.new_2022.bean.BaseJump;
import com.lordatix.lib_base.entity.new_2022.bean.user.UserInfoBean;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.log.Logger;
import com.lordatix.lib_view.dialog.CustomDialog;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingNewPresenter implements ISettingNewAcPresenter {

    private final ISettingNewActivity view;
    private final Activity activity;
    private final Context context;
    /**
     * Each clearCache call creates a new one and only the latest is held, so destroy removes
     * messages queued to that handler alone.
     */
    private Handler cacheHandler;
    private final Intent intent;
    private IntentDataBean intentBean;
    /**
     * Only updateLoginState writes this flag. Until refreshRemind first runs it stays false, so
     * the user-info and account rows send users to the login page.
     */
    private boolean loggedIn = false;

    /**
     * Reads the activity, the application context and the launch intent once from the view, so the
     * view must already return them when the presenter is built.
     */
    public SettingNewPresenter(ISettingNewActivity view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = activity.getApplicationContext();
        this.intent = view.getSettingIntent();
    }

    @Override
    public void start() {

    }

    @Override
    public void loadSettings() {
        // Stays null when the launch intent carries no "intentBean" extra.
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        bindClickListeners();
    }


    /**
     * Each listener only forwards to a private handler, so behaviour changes belong in those
     * handlers. Calling this twice just replaces the listeners.
     */
    private void bindClickListeners(){
        view.getLinearSettingUserInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openUserInfo();
            }
        });


        view.getLinearSettingAccountSafe().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openAccountSafe();
            }
        });

        view.getLinearSettingNotification().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openNotificationSettings();
            }
        });

        view.getLinearSettingClearCache().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearCache();
            }
        });


        view.getLinearPersonalSuggestion().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFeedback();
            }
        });

        view.getLinearPersonalAboutUs().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openAboutUs();
            }
        });


        // Prefixes the version name with v, so a version name of 2.1.0 displays as v2.1.0.
        String versionText = "v" + AppInfoUtil.getVersionName(context);
        view.getTvPersonalAboutUsVersionName().setText(versionText);

        view.getTvSettingLogout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmLogout();
            }
        });
    }

    /**
     * Later steps overwrite views set earlier. updateAuthState resets both badges that
     * updateLoginState just set, and the async user-info result may change them again after this
     * method returns.
     */
    @Override
    public void refreshRemind() {

        //0. 登录状态
        updateLoginState();
        //1. 授权状态
        updateAuthState();
        //2. userInfo
        loadUserInfo();
        //3. 通知状态
        updateNotificationState();
    }


    /**
     * When logged in, both badges and the logout button show, with the button text reset. When
     * logged out, all three are set GONE so they take no space.
     */
    private void updateLoginState() {
        if (UserInfoManager.getInstance().isLoggedIn(context)) {
            loggedIn = true;
            view.getTvSettingUserInfoRemind().setVisibility(View.VISIBLE);
            view.getTvSettingAccountSafeRemind().setVisibility(View.VISIBLE);
            view.getTvSettingLogout().setText("退出登录");
            view.getTvSettingLogout().setVisibility(View.VISIBLE);
        } else {
            loggedIn = false;
            view.getTvSettingUserInfoRemind().setVisibility(View.GONE);
            view.getTvSettingAccountSafeRemind().setVisibility(View.GONE);
            view.getTvSettingLogout().setVisibility(View.GONE);
        }
    }

    /**
     * Maps the state code to the account badge. 1 hides it and sets the text to authorized, 2
     * shows "authorization expired", and any other value, including 0, shows "not authorized". The
     * user-info badge is set INVISIBLE every time, so it keeps its space.
     */
    private void updateAuthState() {
        view.getTvSettingUserInfoRemind().setVisibility(View.INVISIBLE);
        int authState = UserInfoManager.getInstance().getAuthorizedState();
        if (authState == 1) {
            view.getTvSettingAccountSafeRemind().setVisibility(View.INVISIBLE);
            view.getTvSettingAccountSafeRemind().setText("已授权");
        } else if (authState == 2) {
            view.getTvSettingAccountSafeRemind().setVisibility(View.VISIBLE);
            view.getTvSettingAccountSafeRemind().setText("授权已过期");
        } else {
            view.getTvSettingAccountSafeRemind().setVisibility(View.VISIBLE);
            view.getTvSettingAccountSafeRemind().setText("未授权");
        }
    }

    /**
     * load user info
     */
    private void loadUserInfo() {
        // The request runs on the scheduler returned by Schedulers.io() and delivers on the main
        // thread, so handleUserInfo may touch views. Errors only print a stack trace and leave the
        // remind views as refreshRemind left them.
        ExPhpApiHelper.INSTANCE.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleUserInfo(result), e -> printError(e));
    }

    /**
     * Acts only on code 0, and other codes leave every view untouched. The cached user info is
     * replaced even when data is null, but badges change only for non-null data. An empty or null
     * nick shows the user-info badge, and then updateAuthState runs again.
     */
    private void handleUserInfo(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            UserInfoBean userInfoBean = (UserInfoBean) result.getData();
            UserInfoManager.getInstance().updateUserInfo(userInfoBean);
            if (userInfoBean != null) {
                if (!TextUtils.isEmpty(userInfoBean.getNick())) {
                    view.getTvSettingUserInfoRemind().setVisibility(View.GONE);
                } else {
                    view.getTvSettingUserInfoRemind().setVisibility(View.VISIBLE);
                }

                updateAuthState();
            }
        }
    }

    /**
     * Declared to throw Exception so it fits RxJava's Consumer signature as the error callback.
     */
    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * Shows the notification badge only when notifications are off for the app. It then rereads
     * the cache size, so each refresh also picks up the size after a clear.
     */
    private void updateNotificationState() {
        if (NotificationUtil.isNotificationEnabled(context)) {
            view.getTvSettingNotificationRemind().setVisibility(View.GONE);
        } else {
            view.getTvSettingNotificationRemind().setVisibility(View.VISIBLE);
        }

        view.getTvSettingCacheSize().setText(CacheUtil.getCacheSize(context));
    }

    // click start

    private void openUserInfo() {
        // Uses the flag from the last refresh rather than a fresh login check, so a logout
        // elsewhere is seen only after refreshRemind runs again.
        if (loggedIn) {
            Intent intent = new Intent(activity, UserSettingUserInfoActivity.class);
            activity.startActivity(intent);
        } else {
            PageNavigator.goLogin(context);
        }
    }

    /**
     * Same gate as openUserInfo, and just as current as the last refreshRemind.
     */
    private void openAccountSafe() {
        if (loggedIn) {
            Intent intent = new Intent(activity, UserSettingAccountSafeActivity.class);
            activity.startActivity(intent);
        } else {
            PageNavigator.goLogin(context);
        }
    }

    private void openNotificationSettings() {
        Intent intent = new Intent(activity, UserSettingNotificationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Nothing changes unless the user confirms. The positive button dismisses the dialog, clears
     * the stored user info, then goes home with a "main" jump.
     */
    private void confirmLogout() {

        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(activity);
        builder.setMessage("确定退出登录？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();

            UserInfoManager.getInstance().clearUserInfo();
            PageNavigator.goHome(context, new BaseJump("main"));
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public void clearCache() {
        // Built before the dialog so CacheUtil can receive it. It binds to the calling thread's
        // Looper, here the UI thread that runs click callbacks. Messages 0, 30 and 50 show a
        // clearing label, 100 blanks the size and toasts completion, and any other value is only
        // logged.
        cacheHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Skips view updates when the handling thread is flagged interrupted. The base
                // handleMessage still runs either way.
                if (!Thread.currentThread().isInterrupted()) {
                    Logger.logDebug("UserSettingAcPresenter-cleanCache_handleMessage--msg.what-->" + msg.what);
                    switch (msg.what) {
                        case 0:
                            view.getTvSettingCacheSize().setText("正在清除...");
                            break;
                        case 30:
                            view.getTvSettingCacheSize().setText("正在清除...");
                            break;
                        case 50:
                            view.getTvSettingCacheSize().setText("正在清除...");
                            break;
                        case 100:
                            view.getTvSettingCacheSize().setText("");
                            ToastUtil.show("清除完成");
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };
        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(activity);
        builder.setMessage("是否清除缓存？");
        // On confirm, CacheUtil's clear reports progress through the handler, while Fresco's
        // memory and disk image caches are emptied right away. clearCaches then covers both of
        // them again.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();

            CacheUtil.clearCache(context, cacheHandler);
            Fresco.getImagePipeline().clearMemoryCaches();
            Fresco.getImagePipeline().clearDiskCaches();
            Fresco.getImagePipeline().clearCaches();
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void openFeedback() {
        // setFlags replaces any flags that createIntent set, leaving only FLAG_ACTIVITY_NEW_TASK.
        Intent intent = UserFeedbackActivity.createIntent(activity, 0, null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private void openAboutUs() {
        Intent intent = new Intent(activity, PersonalAboutUsActivity.class);
        // The page title travels in the "intent_title" extra.
        intent.putExtra("intent_title", "关于我们");
        activity.startActivity(intent);
    }

    /**
     * Drops queued progress messages so none reach the view after the screen is gone. Does nothing
     * if the cache was never cleared.
     */
    @Override
    public void destroy() {

        if (cacheHandler != null) {
            cacheHandler.removeCallbacksAndMessages(null);
        }
    }
}
