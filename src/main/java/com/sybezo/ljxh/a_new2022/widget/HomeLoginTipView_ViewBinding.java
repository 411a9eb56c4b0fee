/*
 * Sets HomeLoginTipView's tv_login field by looking up its view in a source view, and clears that
 * field on unbind. The one-argument constructor uses the view itself as the source.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class HomeLoginTipView_ViewBinding implements Unbinder {
  private HomeLoginTipView target;

  @UiThread
  public HomeLoginTipView_ViewBinding(HomeLoginTipView target) {
    this(target, target);
  }

  @UiThread
  public HomeLoginTipView_ViewBinding(HomeLoginTipView target, View source) {
    this.target = target;

    // Looks up the view by id and casts it, with the field name passed for the error raised when
    // the view is missing.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLoginTipView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
  }
}
