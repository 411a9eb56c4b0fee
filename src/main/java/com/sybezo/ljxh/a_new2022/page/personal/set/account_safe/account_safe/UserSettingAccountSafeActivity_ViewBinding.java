/*
 * Connects the nine view fields of UserSettingAccountSafeActivity to views found by id under a
 * root view, and routes clicks on the logout-account row to onLogoutClick; unbind reverses this.
 * Every lookup is required, so a layout missing any of these ids fails while binding, with an
 * exception naming the field or method. Other click handling for this screen, such as the back row
 * and the rows the presenter wires, is set up in the activity and presenter, not here.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.account_safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class UserSettingAccountSafeActivity_ViewBinding implements Unbinder {
  private UserSettingAccountSafeActivity target;

  private View logoutView;

  @UiThread
  public UserSettingAccountSafeActivity_ViewBinding(UserSettingAccountSafeActivity target) {
    // Searches the window's decor view, so ids resolve against the activity's entire content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingAccountSafeActivity_ViewBinding(final UserSettingAccountSafeActivity target,
      View source) {
    this.target = target;

    View view;
    target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.linear_account_safe_tb_auth = Utils.findRequiredViewAsType(source, R.id.linear_account_safe_tb_auth, "field 'linear_account_safe_tb_auth'", LinearLayout.class);
    target.tv_account_safe_tb_auth_remind = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_tb_auth_remind, "field 'tv_account_safe_tb_auth_remind'", TextView.class);
    target.linear_account_safe_alipay = Utils.findRequiredViewAsType(source, R.id.linear_account_safe_alipay, "field 'linear_account_safe_alipay'", LinearLayout.class);
    target.tv_account_safe_alipay_remind = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_alipay_remind, "field 'tv_account_safe_alipay_remind'", TextView.class);
    target.linear_setting_edt_pass = Utils.findRequiredViewAsType(source, R.id.linear_setting_edt_pass, "field 'linear_setting_edt_pass'", LinearLayout.class);
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.linear_setting_wechat = Utils.findRequiredViewAsType(source, R.id.linear_setting_wechat, "field 'linear_setting_wechat'", LinearLayout.class);
    // The description string names the method in the error raised when this id is absent.
    view = Utils.findRequiredView(source, R.id.linear_setting_logout_account, "method 'onLogoutClick'");
    logoutView = view;
    // Debounced, so a quick repeated tap does not start CanCelAccountActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingAccountSafeActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null logoutView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.linear_account_safe_tb_auth = null;
    target.tv_account_safe_tb_auth_remind = null;
    target.linear_account_safe_alipay = null;
    target.tv_account_safe_alipay_remind = null;
    target.linear_setting_edt_pass = null;
    target.layout_title_setting = null;
    target.linear_setting_wechat = null;

    // Clearing the listener releases the anonymous class's captured reference to the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
