/*
 * Connects HomeModuleDdqVH to its layout. Construction looks up the required R.id.home_ddq view as
 * a HomeModuleDdqView and stores it in the holder's field; unbind clears that field and drops the
 * target.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.view.ddq.HomeModuleDdqView;

public final class HomeModuleDdqVH_ViewBinding implements Unbinder {
  private HomeModuleDdqVH target;

  @UiThread
  public HomeModuleDdqVH_ViewBinding(HomeModuleDdqVH target, View source) {
    this.target = target;

    target.homeModuleDdqView = Utils.findRequiredViewAsType(source, R.id.home_ddq, "field 'homeModuleDdqView'", HomeModuleDdqView.class);
  }

  @Override
  public void unbind() {
    HomeModuleDdqVH target = this.target;
    // A second unbind call fails fast, because the target is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeModuleDdqView = null;
  }
}
