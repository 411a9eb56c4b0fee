/*
 * Binds StoreGoodsListActivity's annotated view fields by looking up each id in a source view and
 * casting it to the field's type, and clears them again in unbind. The one-argument constructor
 * uses the activity window's decor view as the source, so the layout must already be set when it
 * runs. findRequiredViewAsType fails when a view is missing or has another type. unbind may run
 * only once: it drops its activity reference first, so a second call throws.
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

public class StoreGoodsListActivity_ViewBinding implements Unbinder {
   private StoreGoodsListActivity activity;

   @UiThread
   public StoreGoodsListActivity_ViewBinding(StoreGoodsListActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public StoreGoodsListActivity_ViewBinding(StoreGoodsListActivity activity, View source) {
      this.activity = activity;
      // Each description string is only used in the failure message when that lookup fails.
      activity.ll_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'll_title_bar'", LinearLayout.class);
      activity.tvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'", TextView.class);
      activity.linearLeftBack = Utils.findRequiredViewAsType(source, R.id.linear_left_back, "field 'linearLeftBack'", LinearLayout.class);
      activity.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
      activity.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
      activity.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerGoodsList'", RecyclerView.class);
      activity.floatViewBackTop = Utils.findRequiredViewAsType(source, R.id.back_top_num_float_view, "field 'floatViewBackTop'", FloatViewBackTop.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      StoreGoodsListActivity target = activity;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      activity = null;

      // Because these fields become null here, the activity's status methods check loadStatusView
      // for null before using it.
      target.ll_title_bar = null;
      target.tvGoodsListTitle = null;
      target.linearLeftBack = null;
      target.mSwipeToLoadLayout = null;
      target.loadStatusView = null;
      target.recyclerGoodsList = null;
      target.floatViewBackTop = null;
   }
}
