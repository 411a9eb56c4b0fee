/*
 * Binds the five @BindView fields of HomePickFragment to views found in the inflated layout and
 * clears them again on unbind. The constructor must run after inflation, and unbind may run only
 * once per binding.
 */
package com.sybezo.ljxh.a_new2022.page.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeStickyView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

public class HomePickFragment_ViewBinding implements Unbinder {
  private HomePickFragment target;

  @UiThread
  public HomePickFragment_ViewBinding(HomePickFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing, and the field text is included in the error
    // message.
    target.vHomePickBac = Utils.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvHome'", BetterRecyclerView.class);
    target.homeStickView = Utils.findRequiredViewAsType(source, R.id.home_stick_view, "field 'homeStickView'", HomeStickyView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePickFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment holds no view references after the view is destroyed.
    target.vHomePickBac = null;
    target.rvHome = null;
    target.homeStickView = null;
    target.swipeToLoadLayout = null;
    target.loadStatusView = null;
  }
}
