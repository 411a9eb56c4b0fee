/*
 * Binds SameGoodsListActivity's annotated view fields to views found under a root view and clears
 * them again on unbind. Unlike the OpenApi screen's binding, it binds no title bar root, back
 * image or sort view.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class SameGoodsListActivity_ViewBinding implements Unbinder {
  private SameGoodsListActivity target;

  @UiThread
  public SameGoodsListActivity_ViewBinding(SameGoodsListActivity target) {
    // Defaults the root to the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameGoodsListActivity_ViewBinding(SameGoodsListActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the store goods list layout or the view
    // there has another type.
    target.tvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'", TextView.class);
    target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerGoodsList'", RecyclerView.class);
    target.floatViewBackTop = Utils.findRequiredViewAsType(source, R.id.back_top_num_float_view, "field 'floatViewBackTop'", FloatViewBackTop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw. The nulled fields leave the activity's
    // null-checked status callbacks doing nothing afterwards.
    SameGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsListTitle = null;
    target.linearLeftBack = null;
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.recyclerGoodsList = null;
    target.floatViewBackTop = null;
  }
}
