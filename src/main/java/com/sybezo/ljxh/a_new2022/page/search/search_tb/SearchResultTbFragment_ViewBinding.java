/*
 * Binds the fragment's view fields to views found by id under the given root, and clears them
 * again on unbind. The constructor looks up each of the eight views with findRequiredViewAsType,
 * which names the field in its error when a view is missing or has another type. unbind works
 * once: it drops the target reference first, so a second call throws, and then sets every bound
 * field to null so that the fragment keeps no views after its layout is gone.
 */
package com.sybezo.ljxh.a_new2022.page.search.search_tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.search.view.SearchOrderFilterBarView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

public class SearchResultTbFragment_ViewBinding implements Unbinder {
  private SearchResultTbFragment target;

  @UiThread
  public SearchResultTbFragment_ViewBinding(SearchResultTbFragment target, View source) {
    this.target = target;

    target.frame_add_view1 = Utils.findRequiredViewAsType(source, R.id.frame_add_view1, "field 'frame_add_view1'", FrameLayout.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.orderByFilterView = Utils.findRequiredViewAsType(source, R.id.search_order_by, "field 'orderByFilterView'", SearchOrderFilterBarView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerViewResult'", RecyclerView.class);
    target.filter_activity_goods_layout = Utils.findRequiredViewAsType(source, R.id.filter_activity_goods_layout, "field 'filter_activity_goods_layout'", LinearLayout.class);
    target.activity_name_text = Utils.findRequiredViewAsType(source, R.id.activity_name_text, "field 'activity_name_text'", TextView.class);
    target.filter_activity_goods_status_text = Utils.findRequiredViewAsType(source, R.id.filter_activity_goods_status_text, "field 'filter_activity_goods_status_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultTbFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_add_view1 = null;
    target.loadStatusView = null;
    target.orderByFilterView = null;
    target.swipeToLoadLayout = null;
    target.recyclerViewResult = null;
    target.filter_activity_goods_layout = null;
    target.activity_name_text = null;
    target.filter_activity_goods_status_text = null;
  }
}
