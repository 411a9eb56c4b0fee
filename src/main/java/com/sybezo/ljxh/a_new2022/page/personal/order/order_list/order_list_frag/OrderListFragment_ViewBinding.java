/*
 * Connects OrderListFragment's three view fields to views found by id in the given root view, and
 * clears them on unbind.
 */
package com.sybezo.ljxh.a_new2022.page.personal.order.order_list.order_list_frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment fragment;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    fragment.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    fragment.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    fragment.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerGoodsList'", BetterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment fragment = this.fragment;
    // A second unbind throws, because the first one cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.loadStatusView = null;
    fragment.swipeToLoadLayout = null;
    fragment.recyclerGoodsList = null;
  }
}
