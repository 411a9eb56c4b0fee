/*
 * Gives the notification presenter the hosting activity, its RxJava disposable set and the intent
 * that launched it.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.notify;

import android.app.Activity;
import android.content.Intent;

public interface ISettingNotificationActivity {

  // 获取活动
  Activity getActivity();

  io.reactivex.disposables.CompositeDisposable getDisposable();

  Intent getLaunchIntent();

}
