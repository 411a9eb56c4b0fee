/*
 * ButterKnife binder that fills the activity's four view fields from the layout and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the search root, and unbind
 * may run only once.
 */
package com.sybezo.ljxh.a_new2022.page.personal.set.account_safe.set_wechat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.edittext.CleanableEditText;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class UserWeChatSettingActivity_ViewBinding implements Unbinder {
  private UserWeChatSettingActivity target;

  @UiThread
  public UserWeChatSettingActivity_ViewBinding(UserWeChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWeChatSettingActivity_ViewBinding(UserWeChatSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, quoting the
    // field description in its message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.userEdtWeChat = Utils.findRequiredViewAsType(source, R.id.user_edt_wechat, "field 'userEdtWeChat'", CleanableEditText.class);
    target.tvWeChatCommit = Utils.findRequiredViewAsType(source, R.id.tv_wechat_commit, "field 'tvWeChatCommit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWeChatSettingActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topBar = null;
    target.loadStatusView = null;
    target.userEdtWeChat = null;
    target.tvWeChatCommit = null;
  }
}
