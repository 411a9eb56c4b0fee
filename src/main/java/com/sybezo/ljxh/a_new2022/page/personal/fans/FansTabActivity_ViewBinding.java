/*
 * Binds FansTabActivity's top bar, pager and tab indicator fields to the views with matching ids,
 * searching the window's decor view when only the activity is given, and sets them back to null in
 * unbind.
 */
package com.sybezo.ljxh.a_new2022.page.personal.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.topbar.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FansTabActivity_ViewBinding implements Unbinder {
  private FansTabActivity target;

  @UiThread
  public FansTabActivity_ViewBinding(FansTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansTabActivity_ViewBinding(FansTabActivity target, View source) {
    // Keeps the activity so that unbind can clear its fields later; a null target afterwards marks
    // the bindings as cleared.
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansTabActivity target = this.target;
    // A second unbind call throws here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.view_pager = null;
    target.magicIndicator = null;
  }
}
