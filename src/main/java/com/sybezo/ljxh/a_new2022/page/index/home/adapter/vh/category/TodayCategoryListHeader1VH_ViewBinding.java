/*
 * Binds the three views annotated in TodayCategoryListHeader1VH to their ids in the item view, and
 * throws if a required view is missing or has the wrong type. unbind clears those fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.adapter.vh.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.NoScrollGridView;

public class TodayCategoryListHeader1VH_ViewBinding implements Unbinder {
  private TodayCategoryListHeader1VH target;

  @UiThread
  public TodayCategoryListHeader1VH_ViewBinding(TodayCategoryListHeader1VH target, View source) {
    this.target = target;

    target.ivCategoryBanner = Utils.findRequiredViewAsType(source, R.id.image_category_list_header1, "field 'ivCategoryBanner'", ImageView.class);
    target.gridCategoryLevel2 = Utils.findRequiredViewAsType(source, R.id.grid_category_level_2, "field 'gridCategoryLevel2'", NoScrollGridView.class);
    target.vDivide = Utils.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so unbind can succeed only once.
    TodayCategoryListHeader1VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryBanner = null;
    target.gridCategoryLevel2 = null;
    target.vDivide = null;
  }
}
