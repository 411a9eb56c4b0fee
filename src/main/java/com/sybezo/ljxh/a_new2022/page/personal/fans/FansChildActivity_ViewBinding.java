/*
 * Binds FansChildActivity's topBar field to the view with id top_bar and clears it again in
 * unbind.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

public class FansChildActivity_ViewBinding implements Unbinder {
  private FansChildActivity target;

  @UiThread
  public FansChildActivity_ViewBinding(FansChildActivity target) {
    // The activity form searches the window's decor view, so the layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansChildActivity_ViewBinding(FansChildActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansChildActivity target = this.target;
    // A second unbind call throws here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
