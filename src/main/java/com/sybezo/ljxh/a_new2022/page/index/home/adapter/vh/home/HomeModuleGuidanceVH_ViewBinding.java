/*
 * Connects HomeModuleGuidanceVH to its layout. Construction looks up the required
 * R.id.home_guidance view as a HomeModuleNavigationNewView and stores it in the holder's field;
 * unbind clears that field and drops the target.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.view.navigation.HomeModuleNavigationNewView;

/**
 * Describe: 新导视
 */
public final class HomeModuleGuidanceVH_ViewBinding implements Unbinder {
  private HomeModuleGuidanceVH target;

  @UiThread
  public HomeModuleGuidanceVH_ViewBinding(HomeModuleGuidanceVH target, View source) {
    this.target = target;

    target.homeModuleNavigationNewView = Utils.findRequiredViewAsType(source, R.id.home_guidance, "field 'homeModuleNavigationNewView'", HomeModuleNavigationNewView.class);
  }

  @Override
  public void unbind() {
    HomeModuleGuidanceVH target = this.target;
    // A second unbind call fails fast, because the target reference is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeModuleNavigationNewView = null;
  }
}
