/*
 * Binds HomeFloatMsgView's reminder icon, scrolling text and close icon by id from source, which
 * in the one-argument constructor is the view itself. Each lookup fails if the id is absent or the
 * view is not of the declared type. unbind clears those fields.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.float_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.ScrollTextView;

public class HomeFloatMsgView_ViewBinding implements Unbinder {
  private HomeFloatMsgView target;

  @UiThread
  public HomeFloatMsgView_ViewBinding(HomeFloatMsgView target) {
    this(target, target);
  }

  @UiThread
  public HomeFloatMsgView_ViewBinding(HomeFloatMsgView target, View source) {
    this.target = target;

    target.homeImgMsgRemind = Utils.findRequiredViewAsType(source, R.id.home_img_msg_remind, "field 'homeImgMsgRemind'", AppCompatImageView.class);
    target.homeStvMsgContent = Utils.findRequiredViewAsType(source, R.id.home_stv_msg_content, "field 'homeStvMsgContent'", ScrollTextView.class);
    target.homeImgMsgClose = Utils.findRequiredViewAsType(source, R.id.home_img_msg_close, "field 'homeImgMsgClose'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFloatMsgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.homeImgMsgRemind = null;
    target.homeStvMsgContent = null;
    target.homeImgMsgClose = null;
  }
}
