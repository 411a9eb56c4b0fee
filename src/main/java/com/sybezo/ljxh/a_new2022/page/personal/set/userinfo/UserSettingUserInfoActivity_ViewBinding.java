/*
 * ButterKnife binding for the user info page: it looks up nine views and writes them straight into
 * the activity's package-visible fields, then nulls them all on unbind. Each lookup is required
 * and cast to the field's type, so a missing id or a view of another type makes construction
 * throw, with the field named in the message. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.edittext.CleanableEditText;

public class UserSettingUserInfoActivity_ViewBinding implements Unbinder {
  private UserSettingUserInfoActivity target;

  @UiThread
  public UserSettingUserInfoActivity_ViewBinding(UserSettingUserInfoActivity target) {
    // getDecorView returns the window root that holds the content view, so every id in the layout
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingUserInfoActivity_ViewBinding(UserSettingUserInfoActivity target, View source) {
    // Stored so unbind can find the activity again; unbind sets it back to null.
    this.target = target;

    target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tv_user_info_save = Utils.findRequiredViewAsType(source, R.id.tv_user_info_save, "field 'tv_user_info_save'", TextView.class);
    // Cast to CleanableEditText, so the layout must use that widget for this id.
    target.edt_user_info_nickname = Utils.findRequiredViewAsType(source, R.id.edt_user_info_nickname, "field 'edt_user_info_nickname'", CleanableEditText.class);
    target.linear_user_info_male = Utils.findRequiredViewAsType(source, R.id.linear_user_info_male, "field 'linear_user_info_male'", LinearLayout.class);
    target.cbx_user_info_gender_male = Utils.findRequiredViewAsType(source, R.id.cbx_user_info_gender_male, "field 'cbx_user_info_gender_male'", CheckBox.class);
    target.linear_user_info_female = Utils.findRequiredViewAsType(source, R.id.linear_user_info_female, "field 'linear_user_info_female'", LinearLayout.class);
    target.cbx_user_info_gender_female = Utils.findRequiredViewAsType(source, R.id.cbx_user_info_gender_female, "field 'cbx_user_info_gender_female'", CheckBox.class);
    // The title bar is cast to RelativeLayout here, so the layout must declare it as one.
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingUserInfoActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds nothing
    // even though the activity lives on.
    this.target = null;

    // Each field nulled here makes the matching activity getter return null from now on.
    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.tv_user_info_save = null;
    target.edt_user_info_nickname = null;
    target.linear_user_info_male = null;
    target.cbx_user_info_gender_male = null;
    target.linear_user_info_female = null;
    target.cbx_user_info_gender_female = null;
    target.layout_title_setting = null;
  }
}
