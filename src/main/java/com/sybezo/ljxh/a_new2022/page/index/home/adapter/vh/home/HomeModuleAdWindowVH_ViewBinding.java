/*
 * Connects HomeModuleAdWindowVH to its layout. Construction looks up the required
 * R.id.home_ad_window view as a HomeModuleAdWindowsView and stores it in the holder's field;
 * unbind clears that field and drops the stored target.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.view.advertising.HomeModuleAdWindowsView;

/**
 * Describe: 首页广告模块
 */
public final class HomeModuleAdWindowVH_ViewBinding implements Unbinder {
  private HomeModuleAdWindowVH target;

  @UiThread
  public HomeModuleAdWindowVH_ViewBinding(HomeModuleAdWindowVH target, View source) {
    this.target = target;

    target.homeModuleAdWindowsView = Utils.findRequiredViewAsType(source, R.id.home_ad_window, "field 'homeModuleAdWindowsView'", HomeModuleAdWindowsView.class);
  }

  @Override
  public void unbind() {
    HomeModuleAdWindowVH target = this.target;
    // A second unbind call fails fast, because the target reference is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeModuleAdWindowsView = null;
  }
}
