/*
 * Connects HomeModuleBrandSaleVH to its layout. Construction looks up the required
 * R.id.home_brand_sale view as a HomeModuleBrandSaleView and stores it in the holder's field;
 * unbind clears that field and drops the target.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.view.brand.HomeModuleBrandSaleView;

/**
 * Describe: 品牌抢先购模块
 */
public final class HomeModuleBrandSaleVH_ViewBinding implements Unbinder {
  private HomeModuleBrandSaleVH target;

  @UiThread
  public HomeModuleBrandSaleVH_ViewBinding(HomeModuleBrandSaleVH target, View source) {
    this.target = target;

    target.homeModuleBrandSaleView = Utils.findRequiredViewAsType(source, R.id.home_brand_sale, "field 'homeModuleBrandSaleView'", HomeModuleBrandSaleView.class);
  }

  @Override
  public void unbind() {
    HomeModuleBrandSaleVH target = this.target;
    // A second unbind call fails fast, because the target reference is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeModuleBrandSaleView = null;
  }
}
