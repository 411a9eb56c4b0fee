/*
 * Connects OpenApiGoodsListActivity's @BindView fields to the views in its layout. The constructor
 * looks up each id under a root view and assigns the result, and unbind clears the fields again.
 * The binding holds the activity until unbind, which may run only once.
 */
package com.sybezo.ljxh.a_new2022.page.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.sybezo.ljxh.a_new2022.view.GoodsListOrderByViewNew;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class OpenApiGoodsListActivity_ViewBinding implements Unbinder {
  private OpenApiGoodsListActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set on the
   * activity before this is built.
   */
  @UiThread
  public OpenApiGoodsListActivity_ViewBinding(OpenApiGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenApiGoodsListActivity_ViewBinding(OpenApiGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type; the quoted field name
    // labels that error.
    target.mLlTitleBarRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_root, "field 'mLlTitleBarRoot'", LinearLayout.class);
    target.tvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'", TextView.class);
    target.imageLeftBack = Utils.findRequiredViewAsType(source, R.id.image_left_back, "field 'imageLeftBack'", ImageView.class);
    target.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
    target.orderByView = Utils.findRequiredViewAsType(source, R.id.order_view_goods_list, "field 'orderByView'", GoodsListOrderByViewNew.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerGoodsList'", RecyclerView.class);
    target.backTopNumFloatView = Utils.findRequiredViewAsType(source, R.id.back_top_num_float_view, "field 'backTopNumFloatView'", FloatViewBackTop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    // Nulling the fields drops the activity's references to its views, after which its
    // null-checked callbacks do nothing.
    OpenApiGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBarRoot = null;
    target.tvGoodsListTitle = null;
    target.imageLeftBack = null;
    target.linearLeftBack = null;
    target.orderByView = null;
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.recyclerGoodsList = null;
    target.backTopNumFloatView = null;
  }
}
