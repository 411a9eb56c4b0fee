/*
 * ButterKnife binding for the notification page: it looks up the page's five views and writes them
 * straight into the activity's package-visible fields, then nulls them again on unbind. Each
 * lookup is required, so a layout missing any id makes construction throw an exception whose
 * message names the field. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. unbind works once; a second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.suke.widget.SwitchButton;

public class UserSettingNotificationActivity_ViewBinding implements Unbinder {
  private UserSettingNotificationActivity target;

  @UiThread
  public UserSettingNotificationActivity_ViewBinding(UserSettingNotificationActivity target) {
    // getDecorView returns the window root that holds the content view, so every id in the layout
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingNotificationActivity_ViewBinding(UserSettingNotificationActivity target, View source) {
    this.target = target;

    target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Looked up without a type cast because the field is a plain View.
    target.view_title_cut_line = Utils.findRequiredView(source, R.id.view_title_cut_line, "field 'view_title_cut_line'");
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingNotificationActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds nothing
    // even though the activity lives on.
    this.target = null;

    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.view_title_cut_line = null;
    target.layout_title_setting = null;
    target.switch_btn = null;
  }
}
