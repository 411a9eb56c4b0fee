/*
 * Fills and clears the fragment's RecyclerView field. The constructor finds the view by ID under
 * source and throws if it is absent or not a RecyclerView. unbind() releases the fragment first,
 * so a second call throws IllegalStateException.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeModuleNavigationNewFragment_ViewBinding implements Unbinder {
  private HomeModuleNavigationNewFragment target;

  @UiThread
  public HomeModuleNavigationNewFragment_ViewBinding(HomeModuleNavigationNewFragment target,
      View source) {
    this.target = target;

    // initView sets the layout manager and adapter on this view, so the view must be found here.
    target.recycler_home_modules_guidance_slide = Utils.findRequiredViewAsType(source, R.id.recycler_home_modules_guidance_slide, "field 'recycler_home_modules_guidance_slide'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeModuleNavigationNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_home_modules_guidance_slide = null;
  }
}
