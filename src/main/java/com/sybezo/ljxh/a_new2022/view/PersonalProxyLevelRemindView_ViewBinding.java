/*
 * Wires PersonalProxyLevelRemindView's three package-private view fields to the views found under
 * a source root, and clears them again on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails at bind time if an id is absent or has the wrong type.
 * unbind may succeed only once per binding.
 */
package com.sybezo.ljxh.a_new2022.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.MarqueeTextView;

public class PersonalProxyLevelRemindView_ViewBinding implements Unbinder {
  private PersonalProxyLevelRemindView target;

  @UiThread
  public PersonalProxyLevelRemindView_ViewBinding(PersonalProxyLevelRemindView target) {
    // Uses the target view itself as the search root, which suits a custom view that inflated its
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public PersonalProxyLevelRemindView_ViewBinding(PersonalProxyLevelRemindView target,
      View source) {
    this.target = target;

    target.personal_tv_proxy_level_remind = Utils.findRequiredViewAsType(source, R.id.personal_tv_proxy_level_remind, "field 'personal_tv_proxy_level_remind'", MarqueeTextView.class);
    target.personal_proxy_level_go = Utils.findRequiredViewAsType(source, R.id.personal_proxy_level_go, "field 'personal_proxy_level_go'", LinearLayout.class);
    target.personal_tv_proxy_level_go = Utils.findRequiredViewAsType(source, R.id.personal_tv_proxy_level_go, "field 'personal_tv_proxy_level_go'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProxyLevelRemindView target = this.target;
    // A second unbind is rejected, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personal_tv_proxy_level_remind = null;
    target.personal_proxy_level_go = null;
    target.personal_tv_proxy_level_go = null;
  }
}
