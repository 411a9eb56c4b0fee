/*
 * Queues startup dialogs (new-user intro, app update, search promo, home ad) and shows them one at
 * a time, highest priority first. Each add method stores the activity and payload in shared fields
 * and appends a DialogDisplayerBean to pendingDialogs. showNextDialog picks the top entry and
 * calls the matching show method. The isDisplaying flag keeps a second dialog from opening while
 * one is up; dismiss or button handlers clear it, drop the style through a reset method and call
 * showNextDialog again. A Handler can also trigger showNextDialog once every style it tracks
 * reports finished.
 */
package com.sybezo.ljxh.a_new2022.config;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.personal.intro.NewUserIntroActivity;
import com.sybezo.ljxh.a_new2022.update.AppUpdateNewUtil;
import com.sybezo.ljxh.a_new2022.update.DownloadTaskBean;
import com.sybezo.ljxh.a_new2022.util.perm.PermissionUtil;
import com.sybezo.ljxh.a_new2022.view.dialog.HomeAdDialog;
import com.sybezo.ljxh.a_new2022.view.search.SearchHelper;
import com.lordatix.lib_base.log.LogHelper;
import com.lordatix.lib_base.entity.DialogDisplayerBean;
import com.lordatix.lib_base.entity.new_2022.bean.BasePhpAdBean;
import com.lordatix.lib_base.entity.new_2022.bean.search.SearchDialogPro;
import com.lordatix.lib_base.util.AppInfoUtil;
import com.lordatix.lib_base.utinity.ServerTimeUtil;
import com.lordatix.lib_common.database.table.Update_Info;
import com.lordatix.lib_view.dialog.NewIntroTipDialogFragment;
import com.lordatix.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.sybezo.ljxh.a_new2022.util.prefs.AppConfigPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog管理类 - 包含展示优先级 及 已展示Dialog法
 */
public class DialogManager {

  // Dialog Style
  public static final String STYLE_UPDATE = "DIALOG_STYLE_UPDATE";
  public static final String STYLE_HOME_AD = "DIALOG_STYLE_HOME_AD";
  public static final String STYLE_SEARCH_PRO = "DIALOG_STYLE_SEARCH_PRO";
  public static final String STYLE_NEW_INTRO = "DIALOG_STYLE_NEW_INTRO";

  // Dialog TYPE
  public static final int TYPE_NEW_INTRO = 0;
  public static final int TYPE_UPDATE = 1;

  /**
   * Message code on handler that runs showNextDialog; codes 0 and 1 carry per-style progress
   * instead.
   */
  public static final int MSG_SHOW_NEXT = 200;
  private static final String LOG_TAG = "DtkDialogManager";

  /**
   * The holder class defers building the singleton until getInstance first runs, and
   * class-initialization locking ensures a single instance.
   */
  private static class DialogManagerHolder {

    private static final DialogManager instance = new DialogManager();
  }

  public static DialogManager getInstance() {
    return DialogManagerHolder.instance;
  }

  /**
   * Larger numbers are shown first: intro 101, update 100, search promo 99, home ad 98.
   */
  public static final int PRIORITY_NEW_INTRO = 101;
  public static final int PRIORITY_UPDATE = 100;
  public static final int PRIORITY_SEARCH_PRO = 99;
  public static final int PRIORITY_HOME_AD = 98;
  /**
   * Entries waiting to be shown. An entry leaves only when a reset method for its style runs or
   * clearDialogs empties the list.
   */
  private List<DialogDisplayerBean> pendingDialogs = Collections.synchronizedList(new ArrayList<>());
  /**
   * Styles already handled; addDialogDisplayer refuses any style found here. The reset methods
   * move a style here and then strip it out again, so after a reset this list holds no entry of
   * that style.
   */
  private List<DialogDisplayerBean> completedDialogs = Collections.synchronizedList(new ArrayList<>());

  /**
   * True while a dialog is on screen; showNextDialog and each show method return early while it is
   * set.
   */
  private boolean isDisplaying;
  /**
   * Last activity passed to any add method. Whichever dialog shows next uses it, even if that
   * dialog was queued from another activity.
   */
  private FragmentActivity currentActivity;
  private AppUpdateRemindDialogFragment updateRemindDialog;
  private Update_Info updateInfo;
  private SearchDialogPro searchPro;
  private BasePhpAdBean homeAd;

  private DialogManager() {
  }

  public void showNextDialog() {
    LogHelper.logDebug("DtkDialogManager",
        "displayDialogByTypeWithPriority==" + (isDisplaying + "   " + JSON.toJSONString(pendingDialogs)));
    // Does nothing with an empty queue or while a dialog is up; the dismiss paths call back here
    // once the flag clears.
    if (pendingDialogs == null || pendingDialogs.isEmpty() || isDisplaying) {
      return;
    }
    LogHelper.logDebug("DtkDialogManager", "displayDialogByTypeWithPriority==" + JSON.toJSONString(pendingDialogs));
    String style = "";
    // Strict greater-than keeps the first of equal priorities. Example: pending [HOME_AD 98,
    // NEW_INTRO 101, UPDATE 100] gives max 101 and style NEW_INTRO. Entries at -1 or below are
    // never picked, which leaves style empty.
    int max = -1;
    for (DialogDisplayerBean dialog : pendingDialogs) {
      if (dialog.getPriority() > max) {
        max = dialog.getPriority();
        style = dialog.getStyle();
      }
    }
    LogHelper.logDebug("DtkDialogManager", "STYLE=" + style);
    if (!TextUtils.isEmpty(style)) {
      int type = -1;
      // Maps the style to a dispatch code; an unknown style leaves -1, and no dialog is shown.
      switch (style) {
        case STYLE_NEW_INTRO:
          type = TYPE_NEW_INTRO;
          break;
        case STYLE_UPDATE:
          type = TYPE_UPDATE;
          break;
        case STYLE_HOME_AD:
          type = 2;
          break;
        case STYLE_SEARCH_PRO:
          type = 3;
      }

      switch (type) {
        case TYPE_NEW_INTRO: {
          showNewIntroTipDialog(currentActivity);
          break;
        }
        case TYPE_UPDATE: {
          showUpdateDialog(currentActivity, updateInfo);
          // The update entry is removed from both lists as soon as it is shown. The other styles
          // are removed from their dismiss or button handlers instead.
          resetUpdateDialog();
          break;
        }
        case 2: {
          showHomeAdDialog();
          break;
        }
        case 3: {
          showSearchProDialog(currentActivity, searchPro);
        }
      }
    }
  }

  /**
   * Bound to the looper of the thread that builds the singleton. Code 1 marks the style in msg.obj
   * as busy. Code 0 marks it done and, once the values of all tracked styles add up to 0, posts
   * MSG_SHOW_NEXT. Example: A=1 and B=1; A sends 0 giving sum 1, so nothing happens; B then sends
   * 0 giving sum 0, and the next dialog is shown.
   */
  @SuppressLint("HandlerLeak")
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0: {
          inProgressByStyle.put((String) msg.obj, 0);
          int sum = 0;
          for (Map.Entry<String, Integer> entry : inProgressByStyle
              .entrySet()) { // 遍历map中的值
            int value = entry.getValue();
            sum += value;
          }
          if (sum == 0) {
            handler.sendEmptyMessage(MSG_SHOW_NEXT);
          }
          break;
        }
        case 1: {
          inProgressByStyle.put((String) msg.obj, 1);
          break;
        }
        case MSG_SHOW_NEXT:
          showNextDialog();
          break;
      }
    }
  };

  /**
   * Lets dialog code elsewhere release the gate; it does not show the next dialog by itself.
   */
  public void setDisplaying(boolean isDisplaying) {
    this.isDisplaying = isDisplaying;
    LogHelper.logDebug("DtkDialogManager", "setIsDialogDisplaying==" + isDisplaying);
  }

  /**
   * Per-style progress values, written only by handler codes 0 and 1. A style never reported stays
   * out of the sum.
   */
  private HashMap<String, Integer> inProgressByStyle = new HashMap<>();

  public void addNewIntroDialog(FragmentActivity activity) {
    this.currentActivity = activity;
    addDialogDisplayer(new DialogDisplayerBean(PRIORITY_NEW_INTRO, STYLE_NEW_INTRO));
  }

  public void addUpdateDialog(FragmentActivity activity, Update_Info updateInfo) {
    this.currentActivity = activity;
    this.updateInfo = updateInfo;
    // Dismisses an update dialog still on screen and clears the gate, so the new entry can be
    // shown with the fresh update info.
    if (updateRemindDialog != null) {
      updateRemindDialog.dismiss();
      isDisplaying = false;
    }
    addDialogDisplayer(new DialogDisplayerBean(PRIORITY_UPDATE, STYLE_UPDATE));
  }

  public void addSearchProDialog(FragmentActivity activity,
                                 SearchDialogPro proDialogDisplayer) {
    this.currentActivity = activity;
    this.searchPro = proDialogDisplayer;
    addDialogDisplayer(new DialogDisplayerBean(PRIORITY_SEARCH_PRO, STYLE_SEARCH_PRO));
  }

  public void addHomeAdDialog(FragmentActivity activity, BasePhpAdBean basePhpAdBean) {
    this.currentActivity = activity;
    this.homeAd = basePhpAdBean;
    addDialogDisplayer(new DialogDisplayerBean(PRIORITY_HOME_AD, STYLE_HOME_AD));
  }

  /**
   * Null is ignored, and a style found in completedDialogs is skipped. The same style can be
   * queued twice while neither copy has been reset.
   */
  public void addDialogDisplayer(DialogDisplayerBean item) {
    LogHelper.logDebug("DtkDialogManager", "addDialogDisplayer==" + JSON.toJSONString(pendingDialogs));
    if (item == null) {
      return;
    }
    if (!hasCompletedStyle(item)) {
      LogHelper.logDebug("DtkDialogManager", "addDialogDisplayer==" + JSON.toJSONString(item));
      pendingDialogs.add(item);
    }
  }

  /**
   * Each reset method takes the same two steps. First it moves pending entries of its style to
   * completedDialogs, then it rebuilds completedDialogs without that style. The net effect removes
   * the style from both lists, so it can be queued again later.
   */
  private void resetNewIntroDialog() {
    moveDialogToCompleted(STYLE_NEW_INTRO);
    List<DialogDisplayerBean> list = new ArrayList<>();
    for (DialogDisplayerBean displayerBean : completedDialogs) {
      if (displayerBean.getStyle() != STYLE_NEW_INTRO) {
        list.add(displayerBean);
      }
    }
    completedDialogs = list;
  }

  private void resetUpdateDialog() {
    moveDialogToCompleted(STYLE_UPDATE);
    List<DialogDisplayerBean> list = new ArrayList<>();
    for (DialogDisplayerBean displayerBean : completedDialogs) {
      if (displayerBean.getStyle() != STYLE_UPDATE) {
        list.add(displayerBean);
      }
    }
    completedDialogs = list;
  }

  public void resetHomeAdDialog() {
    moveDialogToCompleted(STYLE_HOME_AD);
    List<DialogDisplayerBean> list = new ArrayList<>();
    for (DialogDisplayerBean displayerBean : completedDialogs) {
      if (displayerBean.getStyle() != STYLE_HOME_AD) {
        list.add(displayerBean);
      }
    }
    completedDialogs = list;
  }

  public void resetSearchProDialog() {
    moveDialogToCompleted(STYLE_SEARCH_PRO);
    List<DialogDisplayerBean> list = new ArrayList<>();
    for (DialogDisplayerBean displayerBean : completedDialogs) {
      if (displayerBean.getStyle() != STYLE_SEARCH_PRO) {
        list.add(displayerBean);
      }
    }
    completedDialogs = list;
  }

  private void moveDialogToCompleted(String style) {
    // Builds a fresh pending list of the other styles and swaps it in. Entries whose style matches
    // are handed to completedDialogs.
    List<DialogDisplayerBean> list = new ArrayList<>();
    for (DialogDisplayerBean item : pendingDialogs) {
      if (item.getStyle() != style) {
        list.add(item);
      } else {
        completedDialogs.add(item);
      }
    }
    pendingDialogs = list;
    LogHelper.logDebug("DtkDialogManager", "removeDisplayer==" + JSON.toJSONString(pendingDialogs));
  }

  private boolean hasCompletedStyle(DialogDisplayerBean item) {
    // Scans the whole list and reports true if any completed entry has the same style.
    boolean isExist = false;
    for (DialogDisplayerBean completed : completedDialogs) {
      if (completed.getStyle() == item.getStyle()) {
        isExist = true;
      }
    }
    return isExist;
  }


  /**
   * 显示首次启动APP的提示弹框
   *
   * @param fragmentActivity 当前Activity 或 Fragment所在Activity
   */
  private void showNewIntroTipDialog(FragmentActivity fragmentActivity) {
    // Fills the app name into the string resource's format to build the tip text.
    String appName = AppInfoUtil.getAppName(fragmentActivity.getApplicationContext());
    String bindTip =
        String.format(
            fragmentActivity.getString(
                R.string.new_2022_view_dialog_new_intro_proxy_open_tip),
            appName);

    // Set before showing, so a showNextDialog call made in between cannot open a second dialog.
    isDisplaying = true;
    LogHelper.logDebug("DtkDialogManager","显示介绍弹框");
    NewIntroTipDialogFragment newIntroTipDialog = NewIntroTipDialogFragment.newInstance(bindTip);
    newIntroTipDialog.show(fragmentActivity.getSupportFragmentManager(), "newIntroTipDialogFragment");
    // The left button closes the tip, opens the intro page, releases the gate and drops the intro
    // entry. It does not call showNextDialog itself.
    newIntroTipDialog.setmLeftClickListener(view -> {
      newIntroTipDialog.dismiss();
      fragmentActivity.startActivity(NewUserIntroActivity.newIntent(fragmentActivity));
      DialogManager.getInstance().setDisplaying(false);
      DialogManager.getInstance().resetNewIntroDialog();
    });
    // Any dismissal releases the gate, drops the intro entry from both lists and advances the
    // queue.
    newIntroTipDialog.setOnDismissListener(dialog -> {
      DialogManager.getInstance().setDisplaying(false);
      DialogManager.getInstance().resetNewIntroDialog();
      isDisplaying = false;
      showNextDialog();
    });
  }

  /**
   * 显示更新dialog
   */
  private void showUpdateDialog(FragmentActivity activity, Update_Info updateInfo) {
    // Guards direct callers; when reached from showNextDialog the flag is already false.
    if (isDisplaying) {
      return;
    }
    if (updateRemindDialog != null) {
      updateRemindDialog.dismiss();
    }
    isDisplaying = true;
    if (updateInfo != null) {
      LogHelper.logDebug("DtkDialogManager","显示更新弹框");
      updateRemindDialog = AppUpdateRemindDialogFragment.newInstance();
      String updateContent = "最新版本：" + updateInfo.getVersion() + "\n" +
          updateInfo.getContent();
      SpannableString content = new SpannableString(updateContent);
      updateRemindDialog.setMessage(content);
      // Only a must_upgrade of exactly 1 makes the dialog forced.
      boolean force = updateInfo.getMust_upgrade() == 1;
      updateRemindDialog.setForce(force);
      updateRemindDialog.setOnUpdateClickListener(view -> {
        // The download starts only when the permission check returns true. The file name is the
        // app name plus the version plus ".apk", so name App and version 2.3 give App2.3.apk.
        if (
            PermissionUtil.checkAndRequestPermissions(activity, getRequiredPermissions())) {
          updateRemindDialog.dismiss();
          DownloadTaskBean downloadTaskBean = new DownloadTaskBean();
          downloadTaskBean.setFileName(
              AppInfoUtil.getAppName(activity.getApplicationContext())
                  + updateInfo.getVersion() + ".apk");
          downloadTaskBean.setFileUrl(updateInfo.getDown_url());
          downloadTaskBean.setFileVersionName(updateInfo.getVersion());
          downloadTaskBean.setForce(force);
          AppUpdateNewUtil.startDownload(activity, activity.getSupportFragmentManager(),
              downloadTaskBean);
        }
      });
      // Close and ignore behave alike: each stores the current server time in prefs, releases the
      // gate and shows the next dialog.
      updateRemindDialog.setOnCloseClickListener(view -> {
        updateRemindDialog.dismiss();
        AppConfigPrefs.setCheckUpdateDialogTime(ServerTimeUtil.currentTime());
        isDisplaying = false;
        showNextDialog();
      });
      updateRemindDialog.setOnIgnoreClickListener(view -> {
        updateRemindDialog.dismiss();
        AppConfigPrefs.setCheckUpdateDialogTime(
            ServerTimeUtil.currentTime());
        isDisplaying = false;
        showNextDialog();
      });
      // The isAdded check keeps the same fragment from being added twice. commitAllowingStateLoss
      // lets the commit go ahead even after the activity has saved its state.
      if (!updateRemindDialog.isAdded()) {
        FragmentTransaction transaction =
            activity.getSupportFragmentManager().beginTransaction();
        transaction.add(updateRemindDialog, "appUpdateRemindDialogFragment");
        transaction.commitAllowingStateLoss();
      }
    } else {
      // Without update info nothing is shown: the gate is released, the update entry is dropped
      // and the queue advances.
      isDisplaying = false;
      resetUpdateDialog();
      showNextDialog();
    }
  }

  // 获取申请的权限
  protected String[] getRequiredPermissions() {
    // READ_EXTERNAL_STORAGE is requested only from API 16 (Jelly Bean), where that permission was
    // introduced.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      return new String[]{
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.INTERNET};
    } else {
      // Android version is lesser than 4.1
      return new String[]{
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.INTERNET};
    }
  }

  public void showSearchProDialog(FragmentActivity activity, SearchDialogPro proDialogDisplayer) {
    if (isDisplaying) {
      return;
    }
    isDisplaying = true;
    // With data, the search dialog is shown and the gate stays set here; setDisplaying and
    // resetSearchProDialog are public so the code that ends that dialog can release it. Without
    // data, the entry is dropped and the queue moves on.
    if (proDialogDisplayer != null) {
      SearchHelper.showSearchDialog(activity, proDialogDisplayer);
    } else {
      DialogManager.getInstance().setDisplaying(false);
      DialogManager.getInstance().resetSearchProDialog();
      showNextDialog();
    }
  }

  public void showHomeAdDialog() {
    LogHelper.logDebug("DtkDialogManager", "showHomeAdDialog==" + isDisplaying);
    if (isDisplaying) {
      return;
    }
    isDisplaying = true;
    // Shown on currentActivity, the activity from the latest add call. Its dismissal clears the
    // gate, drops the entry and advances the queue.
    if (homeAd != null) {
      HomeAdDialog homeAdDialog = HomeAdDialog.newInstance(homeAd);
      homeAdDialog.setOnDismissListener(dialog -> {
        DialogManager.getInstance().setDisplaying(false);
        DialogManager.getInstance().resetHomeAdDialog();
        isDisplaying = false;
        showNextDialog();
      });
      homeAdDialog.show(currentActivity.getSupportFragmentManager(), "homeAdDialog");
    } else {
      DialogManager.getInstance().setDisplaying(false);
      DialogManager.getInstance().resetHomeAdDialog();
      isDisplaying = false;
      showNextDialog();
    }
  }

  /**
   * Empties both lists but leaves isDisplaying, the activity and the stored payloads as they are.
   * Any style cleared this way can be queued again.
   */
  public void clearDialogs() {
    if (pendingDialogs != null) {
      pendingDialogs.clear();
    }
    if (completedDialogs != null) {
      completedDialogs.clear();
    }
  }
}
