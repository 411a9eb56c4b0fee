/*
 * Presenter for the notification settings page. The constructor takes the activity, its
 * application context and the launch intent from the view interface once, so the view must already
 * answer getActivity and getLaunchIntent when the presenter is built. loadData then reads the
 * "intentBean" extra into intentData and hands control to onDataLoaded, whose body is empty.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lordatix.lib_base.entity.IntentDataBean;

public class SettingNotificationPresenter implements ISettingNotificationAcPresenter {

  private Context context;
  private Activity activity;
  private Intent intent;
  private ISettingNotificationActivity activityView;
  IntentDataBean intentData;

  public SettingNotificationPresenter(ISettingNotificationActivity view) {
    activityView = view;
    activity = activityView.getActivity();
    context = activity.getApplicationContext();
    intent = activityView.getLaunchIntent();
  }

  /**
   * ---------------------------- 实现接口 - Start ----------------------------
   */
  @Override
  public void loadData() {
    // getSerializableExtra returns null when the extra is absent, and a value of another type
    // makes this cast throw ClassCastException.
    intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");

    onDataLoaded();
  }

  @Override
  public void onDataLoaded() {

  }

  /**
   * ---------------------------- 实现接口 - End ----------------------------
   */
}
