/*
 * Connects HomeModuleBannerFixVH to its layout. Construction looks up the two background views as
 * plain Views and the base, carousel and indicator container by type, storing each in the holder's
 * matching field. unbind nulls all five fields and drops the target.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.youth.banner.Banner;

public final class HomeModuleBannerFixVH_ViewBinding implements Unbinder {
  private HomeModuleBannerFixVH target;

  @UiThread
  public HomeModuleBannerFixVH_ViewBinding(HomeModuleBannerFixVH target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails here rather than at
    // first use.
    target.banner_bac_act_lollipop = Utils.findRequiredView(source, R.id.banner_bac_act_lollipop, "field 'banner_bac_act_lollipop'");
    target.banner_bac_nor_lollipop = Utils.findRequiredView(source, R.id.banner_bac_nor_lollipop, "field 'banner_bac_nor_lollipop'");
    target.bannerBase = Utils.findRequiredViewAsType(source, R.id.relative_index_home_pick_modules_banner_base, "field 'bannerBase'", RelativeLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.index_home_pick_modules_banner_fix, "field 'topBanner'", Banner.class);
    target.indicatorBase = Utils.findRequiredViewAsType(source, R.id.linear_banner_indicator_base, "field 'indicatorBase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeModuleBannerFixVH target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_bac_act_lollipop = null;
    target.banner_bac_nor_lollipop = null;
    target.bannerBase = null;
    target.topBanner = null;
    target.indicatorBase = null;
  }
}
