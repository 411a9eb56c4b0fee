/*
 * Fills HomeCategoryPopView's two view fields by id from a source view and clears them again on
 * unbind.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.MyGridView;

public class HomeCategoryPopView_ViewBinding implements Unbinder {
  private HomeCategoryPopView target;

  @UiThread
  public HomeCategoryPopView_ViewBinding(HomeCategoryPopView target) {
    // Uses the target view itself as the place to look up the ids.
    this(target, target);
  }

  @UiThread
  public HomeCategoryPopView_ViewBinding(HomeCategoryPopView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.homeCategoryPopBase = Utils.findRequiredViewAsType(source, R.id.home_category_pop_base, "field 'homeCategoryPopBase'", LinearLayout.class);
    target.indexHomeGridPopCategory = Utils.findRequiredViewAsType(source, R.id.index_home_grid_pop_category, "field 'indexHomeGridPopCategory'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryPopView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeCategoryPopBase = null;
    target.indexHomeGridPopCategory = null;
  }
}
