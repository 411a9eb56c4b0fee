/*
 * ButterKnife binding for MsgDetailActivity. The constructor looks up each annotated view by id in
 * the window's decor view, or in a given root, and assigns it to the matching Activity field. The
 * lookup fails when an id is missing or has the wrong type. unbind nulls those fields and may run
 * only once.
 */
package com.sybezo.ljxh.a_new2022.page.personal.msg.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

import im.delight.android.webview.AdvancedWebView;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Uses the Activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    // The description text names the field in the exception thrown when the view is missing or has
    // the wrong type.
    target.layout_title_message = Utils.findRequiredViewAsType(source, R.id.layout_title_message, "field 'layout_title_message'", LinearLayout.class);
    target.linear_left_back = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.webviewMsg = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'webviewMsg'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails fast.
    this.target = null;

    target.layout_title_message = null;
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.webviewMsg = null;
  }
}
