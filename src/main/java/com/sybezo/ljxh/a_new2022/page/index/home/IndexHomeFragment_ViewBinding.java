/*
 * Attaches IndexHomeFragment's view fields to a layout and detaches them again: the constructor
 * looks up each required view by id in the given root and stores it in the matching field, and
 * unbind clears the same fields.
 */
package com.sybezo.ljxh.a_new2022.page.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeCategoryPopView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.HomeCategoryView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.float_view.HomeFloatAdViewEx;
import com.sybezo.ljxh.a_new2022.page.index.home.view.float_view.HomeFloatMsgView;
import com.sybezo.ljxh.a_new2022.page.index.home.view.topview.HomeTopView;
import com.sybezo.ljxh.a_new2022.view.FloatViewBackTop;
import com.sybezo.ljxh.a_new2022.widget.HomeLoginTipView;
import com.lordatix.lib_view.HackyViewPager;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * Provide views for {@link IndexHomeFragment}
 */
public class IndexHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private IndexHomeFragment target;

  @UiThread
  public IndexHomeFragment_ViewBinding(IndexHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, with a message naming the field;
    // the AsType lookups also cast the view to the given class.
    target.homeBacViewBanner = Utils.findRequiredView(source, R.id.home_bac_view_banner, "field 'homeBacViewBanner'");
    target.homeBacViewActOne = Utils.findRequiredView(source, R.id.home_bac_view_act, "field 'homeBacViewActOne'");
    target.homeBacViewActTwo = Utils.findRequiredView(source, R.id.home_bac_view_act1, "field 'homeBacViewActTwo'");
    target.homeTopView = Utils.findRequiredViewAsType(source, R.id.home_top_view, "field 'homeTopView'", HomeTopView.class);
    target.homeCategory = Utils.findRequiredViewAsType(source, R.id.home_category, "field 'homeCategory'", HomeCategoryView.class);
    target.homeCategoryPop = Utils.findRequiredViewAsType(source, R.id.home_category_pop, "field 'homeCategoryPop'", HomeCategoryPopView.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.indexHomeViewPager = Utils.findRequiredViewAsType(source, R.id.index_home_view_pager, "field 'indexHomeViewPager'", HackyViewPager.class);
    target.homeFloatAd = Utils.findRequiredViewAsType(source, R.id.home_float_ad, "field 'homeFloatAd'", HomeFloatAdViewEx.class);
    target.homeLoginTipView = Utils.findRequiredViewAsType(source, R.id.home_login_tip, "field 'homeLoginTipView'", HomeLoginTipView.class);
    target.upNumFloatView = Utils.findRequiredViewAsType(source, R.id.home_float_up_num, "field 'upNumFloatView'", FloatViewBackTop.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.homeFloatMsg = Utils.findRequiredViewAsType(source, R.id.home_float_msg, "field 'homeFloatMsg'", HomeFloatMsgView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IndexHomeFragment target = this.target;
    // unbind may run only once per binding; a second call throws because the first one cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released after the fragment's view is destroyed while
    // the fragment itself lives on.
    target.homeBacViewBanner = null;
    target.homeBacViewActOne = null;
    target.homeBacViewActTwo = null;
    target.homeTopView = null;
    target.homeCategory = null;
    target.homeCategoryPop = null;
    target.loadStatusView = null;
    target.indexHomeViewPager = null;
    target.homeFloatAd = null;
    target.homeLoginTipView = null;
    target.upNumFloatView = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.homeFloatMsg = null;
  }
}
