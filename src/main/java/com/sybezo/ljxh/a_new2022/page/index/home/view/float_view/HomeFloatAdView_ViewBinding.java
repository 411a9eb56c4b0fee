/*
 * Connects HomeFloatAdView's three view fields to children found by id. The constructor looks each
 * id up in source, which is the view itself in the one-argument form, and fails if a view is
 * missing or of another type. unbind nulls the fields and marks this binding as cleared.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.float_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeFloatAdView_ViewBinding implements Unbinder {
  private HomeFloatAdView target;

  @UiThread
  public HomeFloatAdView_ViewBinding(HomeFloatAdView target) {
    this(target, target);
  }

  @UiThread
  public HomeFloatAdView_ViewBinding(HomeFloatAdView target, View source) {
    this.target = target;

    target.linearFloatBase = Utils.findRequiredViewAsType(source, R.id.linear_float_base, "field 'linearFloatBase'", LinearLayout.class);
    target.linearFloatClose = Utils.findRequiredViewAsType(source, R.id.linear_float_close, "field 'linearFloatClose'", LinearLayout.class);
    target.imageFloatIndexAd = Utils.findRequiredViewAsType(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFloatAdView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearFloatBase = null;
    target.linearFloatClose = null;
    target.imageFloatIndexAd = null;
  }
}
