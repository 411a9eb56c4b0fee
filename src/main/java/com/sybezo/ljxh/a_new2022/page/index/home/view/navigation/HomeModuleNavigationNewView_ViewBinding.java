/*
 * Fills and clears the five bound views of HomeModuleNavigationNewView. Each view is looked up by
 * ID under the source view and cast to its field type, and the lookup throws if a view is absent
 * or of another type. unbind() drops the view reference before nulling the fields, so a second
 * call throws IllegalStateException.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.navigation;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.WrapContentHeightViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class HomeModuleNavigationNewView_ViewBinding implements Unbinder {
  private HomeModuleNavigationNewView target;

  @UiThread
  public HomeModuleNavigationNewView_ViewBinding(HomeModuleNavigationNewView target) {
    // Searches under the target itself, because the module layout is inflated directly into the
    // view.
    this(target, target);
  }

  @UiThread
  public HomeModuleNavigationNewView_ViewBinding(HomeModuleNavigationNewView target, View source) {
    this.target = target;

    target.img_home_modules_guidance_bac = Utils.findRequiredViewAsType(source, R.id.img_home_modules_guidance_bac, "field 'img_home_modules_guidance_bac'", ImageView.class);
    target.linear_home_modules_guidance_base = Utils.findRequiredViewAsType(source, R.id.linear_home_modules_guidance_base, "field 'linear_home_modules_guidance_base'", LinearLayout.class);
    target.recycler_home_modules_guidance_fixed = Utils.findRequiredViewAsType(source, R.id.recycler_home_modules_guidance_fixed, "field 'recycler_home_modules_guidance_fixed'", RecyclerView.class);
    // The pager in the XML must be a WrapContentHeightViewPager or a subclass of it, or this typed
    // lookup throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", WrapContentHeightViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    HomeModuleNavigationNewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_home_modules_guidance_bac = null;
    target.linear_home_modules_guidance_base = null;
    target.recycler_home_modules_guidance_fixed = null;
    target.viewpager = null;
    target.indicator = null;
  }
}
