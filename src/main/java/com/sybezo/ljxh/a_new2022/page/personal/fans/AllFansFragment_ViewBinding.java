/*
 * Connects AllFansFragment's four @BindView fields to views found under the given root by id,
 * using Utils.findRequiredViewAsType, which fails if a view is missing or has another type. unbind
 * clears the fields again.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class AllFansFragment_ViewBinding implements Unbinder {
  private AllFansFragment target;

  @UiThread
  public AllFansFragment_ViewBinding(AllFansFragment target, View source) {
    this.target = target;

    target.load_status_view = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'load_status_view'", LoadStatusView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.skeleton_root = Utils.findRequiredViewAsType(source, R.id.skeleton_root, "field 'skeleton_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is dropped first, so a second unbind call hits the guard and throws
    // IllegalStateException instead of clearing the fields twice.
    AllFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the fragment with no references to the views bound above.
    target.load_status_view = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.skeleton_root = null;
  }
}
