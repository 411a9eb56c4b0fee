/*
 * Binds an activity's view fields to views found by id, and clears them again. The one-argument
 * constructor uses the window's decor view as the search root and passes it to the two-argument
 * constructor. That constructor looks up each id with Utils.findRequiredViewAsType and assigns the
 * result to the matching field of target. unbind may run only once: it drops the stored target,
 * then nulls every field the constructor set, and a second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.detail.pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.view.DetailTopView;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;
import com.lordatix.lib_view.recycler.BetterRecyclerView;

public class GoodsDetailPddActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same activity's fields. It becomes null after unbind, which is
   * how a repeated unbind is detected.
   */
  private GoodsDetailPddActivity target;

  @UiThread
  public GoodsDetailPddActivity_ViewBinding(GoodsDetailPddActivity target) {
    // The decor view is the root of the whole window, so every id looked up below must already be
    // inflated into the activity's content when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailPddActivity_ViewBinding(GoodsDetailPddActivity target, View source) {
    // Stored before any lookup, so the fields assigned below are the ones unbind later clears.
    this.target = target;

    // Each lookup throws if the id is missing under source, and the quoted field description
    // appears in the error. The class argument casts the found view, so a layout view of a
    // different type fails here rather than at first use.
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.relative_detail_bottom_base = Utils.findRequiredViewAsType(source, R.id.relative_detail_bottom_base, "field 'relative_detail_bottom_base'", RelativeLayout.class);
    target.linear_detail_bottom_home = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_home, "field 'linear_detail_bottom_home'", LinearLayout.class);
    target.linear_detail_copy_text = Utils.findRequiredViewAsType(source, R.id.linear_detail_copy_text, "field 'linear_detail_copy_text'", LinearLayout.class);
    target.linear_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
    target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
    target.tv_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_collect, "field 'tv_detail_bottom_collect'", TextView.class);
    // Despite its linear_ prefix, this field is bound as a RelativeLayout, so the view with this
    // id must be a RelativeLayout or a subclass of it.
    target.linear_detail_bottom_not_start = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_not_start, "field 'linear_detail_bottom_not_start'", RelativeLayout.class);
    target.tv_detail_bottom_not_start_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_not_start_remind, "field 'tv_detail_bottom_not_start_remind'", TextView.class);
    target.linear_detail_bottom_ing_base = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_ing_base, "field 'linear_detail_bottom_ing_base'", LinearLayout.class);
    target.linear_detail_bottom_new_share = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'", LinearLayout.class);
    target.tv_detail_bottom_share_rebate = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_share_rebate, "field 'tv_detail_bottom_share_rebate'", TextView.class);
    target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
    target.img_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_new_share_remind, "field 'img_detail_bottom_new_share_remind'", ImageView.class);
    target.linear_detail_bottom_new_to_buy = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
    target.tv_detail_bottom_new_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price, "field 'tv_detail_bottom_new_goods_price'", TextView.class);
    target.tv_detail_bottom_new_goods_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_origin_price, "field 'tv_detail_bottom_new_goods_origin_price'", TextView.class);
    target.tv_detail_bottom_new_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price_remind, "field 'tv_detail_bottom_new_goods_price_remind'", TextView.class);
    // BetterRecyclerView and DetailTopView below are custom view classes. The layout must declare
    // these exact types, or a subclass, for the cast to succeed.
    target.recycler_goods_detail = Utils.findRequiredViewAsType(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'", BetterRecyclerView.class);
    // The field name and the id name differ here, so renaming either one means editing this line.
    target.linearFloatBtnToTop = Utils.findRequiredViewAsType(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'", LinearLayout.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", DetailTopView.class);
    target.title_back_layout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'title_back_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the fields below can still be reached
    // through it.
    GoodsDetailPddActivity target = this.target;
    // A second call, or a call after bindings were cleared, fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even before the individual fields are nulled.
    this.target = null;

    // Nulling these references lets the views be released after unbind. This list mirrors the
    // constructor's, so any field added there needs a matching line here.
    target.loadStatusView = null;
    target.relative_detail_bottom_base = null;
    target.linear_detail_bottom_home = null;
    target.linear_detail_copy_text = null;
    target.linear_detail_bottom_collect = null;
    target.img_detail_bottom_collect = null;
    target.tv_detail_bottom_collect = null;
    target.linear_detail_bottom_not_start = null;
    target.tv_detail_bottom_not_start_remind = null;
    target.linear_detail_bottom_ing_base = null;
    target.linear_detail_bottom_new_share = null;
    target.tv_detail_bottom_share_rebate = null;
    target.tv_detail_bottom_new_share_remind = null;
    target.img_detail_bottom_new_share_remind = null;
    target.linear_detail_bottom_new_to_buy = null;
    target.tv_detail_bottom_new_goods_price = null;
    target.tv_detail_bottom_new_goods_origin_price = null;
    target.tv_detail_bottom_new_goods_price_remind = null;
    target.recycler_goods_detail = null;
    target.linearFloatBtnToTop = null;
    target.top_view = null;
    target.title_back_layout = null;
  }
}
