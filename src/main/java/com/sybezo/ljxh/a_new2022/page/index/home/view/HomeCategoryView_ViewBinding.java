/*
 * Fills HomeCategoryView's five view fields by id from a source view and sets them back to null on
 * unbind.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.tablayout.CustomTabLayout;

public class HomeCategoryView_ViewBinding implements Unbinder {
  private HomeCategoryView target;

  @UiThread
  public HomeCategoryView_ViewBinding(HomeCategoryView target) {
    // The single-argument form looks up the ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public HomeCategoryView_ViewBinding(HomeCategoryView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or the view is not of the field's
    // type, so the layout must contain all five ids.
    target.index_home_custom_tab = Utils.findRequiredViewAsType(source, R.id.index_home_custom_tab, "field 'index_home_custom_tab'", CustomTabLayout.class);
    target.linear_index_home_category_pick_remind = Utils.findRequiredViewAsType(source, R.id.linear_index_home_category_pick_remind, "field 'linear_index_home_category_pick_remind'", LinearLayout.class);
    target.linear_index_home_category_pick_close = Utils.findRequiredViewAsType(source, R.id.linear_index_home_category_pick_close, "field 'linear_index_home_category_pick_close'", LinearLayout.class);
    target.linear_index_home_category_pick_open = Utils.findRequiredViewAsType(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'", LinearLayout.class);
    target.img_index_home_category_pick_open = Utils.findRequiredViewAsType(source, R.id.img_index_home_category_pick_open, "field 'img_index_home_category_pick_open'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryView target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same five fields that the constructor set.
    target.index_home_custom_tab = null;
    target.linear_index_home_category_pick_remind = null;
    target.linear_index_home_category_pick_close = null;
    target.linear_index_home_category_pick_open = null;
    target.img_index_home_category_pick_open = null;
  }
}
