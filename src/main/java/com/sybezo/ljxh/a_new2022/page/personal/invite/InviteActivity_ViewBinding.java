/*
 * Connects InviteActivity's view fields and click handlers to views found under a root view, and
 * clears them again. Constructed with only the activity, it searches the window's decor view. Each
 * required lookup carries the field or method name in its error text for when the view is missing
 * or has the wrong type. unbind nulls the activity's fields and detaches the three click
 * listeners, and it can run only once.
 */
package com.sybezo.ljxh.a_new2022.page.personal.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept so that unbind can remove the click listeners again.
   */
  private View shareView;
  private View copyView;
  private View copyView1;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    target.recycerview = Utils.findRequiredViewAsType(source, R.id.recycerview, "field 'recycerview'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", AppCompatTextView.class);
    target.load_status_view = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'load_status_view'", LoadStatusView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", AppCompatTextView.class);
    target.qr_img = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qr_img'", AppCompatImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layout_invite = Utils.findRequiredViewAsType(source, R.id.card_invite, "field 'layout_invite'", CardView.class);
    target.layout_action = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layout_action'", LinearLayout.class);
    // tv_share is first looked up untyped and then cast, because the same view also receives the
    // share click listener.
    shareView = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'share'");
    target.tv_share = Utils.castView(shareView, R.id.tv_share, "field 'tv_share'", AppCompatTextView.class);
    // The debouncing listeners drop rapid repeated clicks before calling the activity method.
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    copyView = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyCode'");
    copyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
    // Both copy buttons call the same copyCode method.
    copyView1 = Utils.findRequiredView(source, R.id.tv_copy1, "method 'copyCode'");
    copyView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycerview = null;
    target.topBar = null;
    target.tv_invite_code = null;
    target.load_status_view = null;
    target.tv_code = null;
    target.qr_img = null;
    target.image = null;
    target.layout_invite = null;
    target.layout_action = null;
    target.tv_share = null;

    // Listeners are removed so the views no longer hold references to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    copyView1.setOnClickListener(null);
    copyView1 = null;
  }
}
