/*
 * Connects the activity's view fields to the views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one looks up
 * each id under the given view and casts it to the field's type. unbind clears the target first
 * and then every bound field, so the activity keeps no view references and a second unbind fails.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class UserMarketingMaterialActivity_ViewBinding implements Unbinder {
  private UserMarketingMaterialActivity target;

  @UiThread
  public UserMarketingMaterialActivity_ViewBinding(UserMarketingMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMarketingMaterialActivity_ViewBinding(UserMarketingMaterialActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or holds another view type, and uses the
    // quoted field name in its message; all seven views must exist in the layout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.user_img_mat_content1 = Utils.findRequiredViewAsType(source, R.id.user_img_mat_content1, "field 'user_img_mat_content1'", AppCompatImageView.class);
    target.user_img_mat_content_strategy_enter = Utils.findRequiredViewAsType(source, R.id.user_img_mat_content_strategy_enter, "field 'user_img_mat_content_strategy_enter'", AppCompatImageView.class);
    target.user_img_mat_content2 = Utils.findRequiredViewAsType(source, R.id.user_img_mat_content2, "field 'user_img_mat_content2'", AppCompatImageView.class);
    target.user_linear_mat_baidu_cloud = Utils.findRequiredViewAsType(source, R.id.user_linear_mat_baidu_cloud, "field 'user_linear_mat_baidu_cloud'", LinearLayout.class);
    target.user_tv_mat_baidu_cloud = Utils.findRequiredViewAsType(source, R.id.user_tv_mat_baidu_cloud, "field 'user_tv_mat_baidu_cloud'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMarketingMaterialActivity target = this.target;
    // target is cleared before the fields, so any later unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.loadStatusView = null;
    target.user_img_mat_content1 = null;
    target.user_img_mat_content_strategy_enter = null;
    target.user_img_mat_content2 = null;
    target.user_linear_mat_baidu_cloud = null;
    target.user_tv_mat_baidu_cloud = null;
  }
}
