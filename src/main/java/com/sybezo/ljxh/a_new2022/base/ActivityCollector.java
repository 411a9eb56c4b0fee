/*
 * Keeps a process-wide stack of live activities, so other code can find the newest page, check
 * whether the home page is open, or close every page except the home page. The base activities
 * push themselves at the end of onCreate and remove themselves in onDestroy, so the stack holds
 * pages in creation order and its last element is the most recent one. The singleton and the
 * static stack are both created lazily on first use, with no synchronization.
 */
package com.sybezo.ljxh.a_new2022.base;

import android.app.Activity;

import com.sybezo.ljxh.a_new2022.page.index.IndexActivity;
import com.sybezo.ljxh.a_new2022.page.launcher.LauncherAdActivity;
import com.lordatix.lib_base.log.Logger;

import java.util.Stack;

/**
 * 描述：Activity收集器，用于跟踪所有的Activity，及一次性关闭首页以外的Activity
 */

public class ActivityCollector {
    private static ActivityCollector instance;

    public static ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    private ActivityCollector() {
    }

    /**
     * Static and created on the first addActivity, so it stays null until an activity registers;
     * every method except getCurrentActivity checks for that.
     */
    private static Stack<Activity> activityStack;


    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
        Logger.logDebug("ActivityCollector---addActivity---->" + activity);
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
            Logger.logDebug("ActivityCollector---removeActivity---->" + activity);

        }
    }

    /**
     * Logs each activity that is not already finishing, the home page included, but calls finish()
     * only on the others, so an IndexActivity survives and stays in the stack.
     */
    public void finishAll() {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (!activity.isFinishing()) {
                    Logger.logDebug("ActivityCollector---finishAll---->" + activity);
                    if (!(activity instanceof IndexActivity)) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Returns the newest registered activity and needs at least one prior addActivity: a null
     * stack throws NullPointerException and an empty one makes lastElement throw
     * NoSuchElementException.
     */
    public Activity getCurrentActivity() {
        Activity activity = activityStack.lastElement();
        Logger.logDebug("ActivityCollector---getCurrentActivity---->" + activity.getClass().getName());
        return activity;
    }

    /**
     * 是否为启动页
     *
     * @param activity
     * @return
     */
    public boolean isLauncherAdActivity(Activity activity) {
        return activity instanceof LauncherAdActivity;
    }

    /**
     * 是否 存在为首页
     *
     * @return
     */
    public boolean hasIndexActivity() {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity instanceof IndexActivity) {
                    return true;
                }
            }
        }
        return false;
    }
}
