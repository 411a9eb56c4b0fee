/*
 * Binds the four views of GoodsDetailModule5Graphic1Title by resource id and clears them on
 * unbind. Each lookup throws IllegalStateException if the view is missing or of the wrong type.
 * unbind throws the same exception when called a second time, because target is set to null by the
 * first call.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;

public class GoodsDetailModule5Graphic1Title_ViewBinding implements Unbinder {
  private GoodsDetailModule5Graphic1Title target;

  @UiThread
  public GoodsDetailModule5Graphic1Title_ViewBinding(GoodsDetailModule5Graphic1Title target,
      View source) {
    this.target = target;

    target.item_graphic_title = Utils.findRequiredViewAsType(source, R.id.item_graphic_title, "field 'item_graphic_title'", RelativeLayout.class);
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", AppCompatTextView.class);
    // The field name layput_arrow matches the resource id R.id.layput_arrow here and in the
    // holder, so both must change together.
    target.layput_arrow = Utils.findRequiredViewAsType(source, R.id.layput_arrow, "field 'layput_arrow'", LinearLayout.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailModule5Graphic1Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_graphic_title = null;
    target.tv_switch = null;
    target.layput_arrow = null;
    target.img_arrow = null;
  }
}
