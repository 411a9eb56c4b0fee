/*
 * Connects the three item views of HomeGuidanceSlideRecAdapter's holder to its fields and clears
 * them again. Each view is looked up by ID under source and cast to the field's type, throwing if
 * it is absent or of another type. unbind() drops the holder reference first, so calling it twice
 * throws IllegalStateException.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class HomeGuidanceSlideRecAdapter$GuidanceSlideViewHolder_ViewBinding implements Unbinder {
  private HomeGuidanceSlideRecAdapter.GuidanceSlideViewHolder target;

  @UiThread
  public HomeGuidanceSlideRecAdapter$GuidanceSlideViewHolder_ViewBinding(
      HomeGuidanceSlideRecAdapter.GuidanceSlideViewHolder target, View source) {
    this.target = target;

    // The holder sizes linear_navigation_base in adjustWidth as soon as binding returns, so this
    // field must be filled by then.
    target.linear_navigation_base = Utils.findRequiredViewAsType(source, R.id.linear_navigation_base, "field 'linear_navigation_base'", LinearLayout.class);
    target.img_home_navigation_item_icon = Utils.findRequiredViewAsType(source, R.id.img_home_navigation_item_icon, "field 'img_home_navigation_item_icon'", SuperDraweeView.class);
    target.tv_home_navigation_item_name = Utils.findRequiredViewAsType(source, R.id.tv_home_navigation_item_name, "field 'tv_home_navigation_item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGuidanceSlideRecAdapter.GuidanceSlideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_navigation_base = null;
    target.img_home_navigation_item_icon = null;
    target.tv_home_navigation_item_name = null;
  }
}
