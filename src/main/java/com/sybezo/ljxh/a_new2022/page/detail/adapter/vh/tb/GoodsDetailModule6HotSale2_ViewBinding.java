/*
 * Binds the hot-sale holder's container and its BetterRecyclerView by resource id, and sets both
 * to null on unbind. The grid field is named hotRecyclerView but is found under
 * R.id.recycler_goods_detail_hot_sale, so renaming that id means editing this lookup. A missing
 * view or a wrong type throws IllegalStateException, and so does a second unbind.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

public class GoodsDetailModule6HotSale2_ViewBinding implements Unbinder {
  private GoodsDetailModule6HotSale2 target;

  @UiThread
  public GoodsDetailModule6HotSale2_ViewBinding(GoodsDetailModule6HotSale2 target, View source) {
    this.target = target;

    target.linear_hot_sale_base = Utils.findRequiredViewAsType(source, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'", LinearLayout.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'", BetterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailModule6HotSale2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_hot_sale_base = null;
    target.hotRecyclerView = null;
  }
}
