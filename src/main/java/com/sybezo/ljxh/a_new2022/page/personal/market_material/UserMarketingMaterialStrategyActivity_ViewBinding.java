/*
 * Binds the strategy page's title bar and picture view to their layout ids, using the window's
 * decor view when no root is given, and clears both fields on unbind.
 */
package com.sybezo.ljxh.a_new2022.page.personal.market_material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class UserMarketingMaterialStrategyActivity_ViewBinding implements Unbinder {
  private UserMarketingMaterialStrategyActivity target;

  @UiThread
  public UserMarketingMaterialStrategyActivity_ViewBinding(
      UserMarketingMaterialStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMarketingMaterialStrategyActivity_ViewBinding(
      UserMarketingMaterialStrategyActivity target, View source) {
    this.target = target;

    // Both views are required; a missing or mistyped id fails here with the quoted field name.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.user_marketing_mat_strategy_pic = Utils.findRequiredViewAsType(source, R.id.user_marketing_mat_strategy_pic, "field 'user_marketing_mat_strategy_pic'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMarketingMaterialStrategyActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.user_marketing_mat_strategy_pic = null;
  }
}
