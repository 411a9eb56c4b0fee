/*
 * Exposes the user info activity's nickname field, gender rows, gender check boxes and save button
 * so the presenter can fill them and attach listeners, plus the launch intent and disposable set.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordatix.lib_view.edittext.CleanableEditText;

public interface ISettingUserInfoActivity {

  // 获取活动
  Activity getActivity();

  io.reactivex.disposables.CompositeDisposable getDisposable();

  Intent getLaunchIntent();

  TextView getSaveView();

  CleanableEditText getNicknameEdit();

  LinearLayout getMaleLayout();

  CheckBox getMaleCheckBox();

  LinearLayout getFemaleLayout();

  CheckBox getFemaleCheckBox();

}
