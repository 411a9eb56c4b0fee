/*
 * Wires the six child views of an indicator row into an IndicatorVH and clears them again on
 * unbind. The constructor looks up each view by id in source and casts it to the expected type.
 * Utils.findRequiredViewAsType throws if an id is missing or the type does not match, and it uses
 * the quoted field description in its message. unbind may succeed only once per binding.
 */
package com.sybezo.ljxh.a_new2022.page.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class RecIndexIndicatorAdapter$IndicatorVH_ViewBinding implements Unbinder {
  private RecIndexIndicatorAdapter.IndicatorVH target;

  @UiThread
  public RecIndexIndicatorAdapter$IndicatorVH_ViewBinding(RecIndexIndicatorAdapter.IndicatorVH target,
      View source) {
    this.target = target;

    // The indexTabBase view found here is the one bindIcons pads when a tab has no title.
    target.indexTabBase = Utils.findRequiredViewAsType(source, R.id.index_tab_base, "field 'indexTabBase'", LinearLayout.class);
    target.imgTabIcon = Utils.findRequiredViewAsType(source, R.id.img_tab, "field 'imgTabIcon'", SuperDraweeView.class);
    target.imgTabIconSelected = Utils.findRequiredViewAsType(source, R.id.img_tab_selected, "field 'imgTabIconSelected'", SuperDraweeView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTabTitle'", TextView.class);
    target.linear_notification_bg = Utils.findRequiredViewAsType(source, R.id.linear_notification_bg, "field 'linear_notification_bg'", LinearLayout.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecIndexIndicatorAdapter.IndicatorVH target = this.target;
    // Clearing target before nulling the fields means a second call throws IllegalStateException
    // instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTabBase = null;
    target.imgTabIcon = null;
    target.imgTabIconSelected = null;
    target.tvTabTitle = null;
    target.linear_notification_bg = null;
    target.tv_notification = null;
  }
}
