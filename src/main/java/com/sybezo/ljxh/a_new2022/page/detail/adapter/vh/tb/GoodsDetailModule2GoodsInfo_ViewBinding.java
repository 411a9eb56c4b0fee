/*
 * Connects each @BindView field of GoodsDetailModule2GoodsInfo to its view under the row's root,
 * and clears those fields again. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view has a different
 * class, so a layout that does not match fails at construction instead of on a later bind. unbind
 * sets every field to null and may be called only once. ButterKnife.bind(this, itemView) in the
 * holder's constructor is what creates this object.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.sybezo.ljxh.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsDetailModule2GoodsInfo_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object sets. It becomes null after unbind and serves as the
   * already-unbound marker.
   */
  private GoodsDetailModule2GoodsInfo target;

  /**
   * Must run on the UI thread. source is the row root, and each description string names its field
   * in the error if a lookup fails.
   */
  @UiThread
  public GoodsDetailModule2GoodsInfo_ViewBinding(GoodsDetailModule2GoodsInfo target, View source) {
    this.target = target;

    // Fields are resolved in declaration order. The first failing lookup throws out of the
    // constructor, and the remaining fields stay unset.
    target.tv_top_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_price, "field 'tv_top_goods_price'", TextView.class);
    target.tv_top_goods_original_price = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_original_price, "field 'tv_top_goods_original_price'", TextView.class);
    target.tv_top_sold_remind = Utils.findRequiredViewAsType(source, R.id.tv_top_sold_remind, "field 'tv_top_sold_remind'", TextView.class);
    target.tv_top_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_top_sales_volume, "field 'tv_top_sales_volume'", TextView.class);
    target.linear_goods_detail_proxy_rebate_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_proxy_rebate_base, "field 'linear_goods_detail_proxy_rebate_base'", LinearLayout.class);
    target.tv_goods_detail_proxy_rebate_now = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_proxy_rebate_now, "field 'tv_goods_detail_proxy_rebate_now'", TextView.class);
    target.linear_goods_detail_proxy_rebate_high_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_proxy_rebate_high_base, "field 'linear_goods_detail_proxy_rebate_high_base'", LinearLayout.class);
    target.tv_goods_detail_proxy_rebate_high = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_proxy_rebate_high, "field 'tv_goods_detail_proxy_rebate_high'", TextView.class);
    target.linear_goods_detail_proxy_rebate_go_high = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_proxy_rebate_go_high, "field 'linear_goods_detail_proxy_rebate_go_high'", LinearLayout.class);
    target.img_tmall_tag = Utils.findRequiredViewAsType(source, R.id.img_tmall_tag, "field 'img_tmall_tag'", ImageView.class);
    target.tv_top_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_name, "field 'tv_top_goods_name'", TextView.class);
    target.relative_goods_detail_special_text_base = Utils.findRequiredViewAsType(source, R.id.relative_goods_detail_special_text_base, "field 'relative_goods_detail_special_text_base'", RelativeLayout.class);
    target.flow_layout_goods_detail_special_text = Utils.findRequiredViewAsType(source, R.id.flow_layout_goods_detail_special_text, "field 'flow_layout_goods_detail_special_text'", TagFlowLayout.class);
    target.relative_top_goods_coupon_base = Utils.findRequiredViewAsType(source, R.id.relative_top_goods_coupon_base, "field 'relative_top_goods_coupon_base'", RelativeLayout.class);
    target.tv_top_goods_coupon = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_coupon, "field 'tv_top_goods_coupon'", TextView.class);
    target.tv_top_goods_coupon_deadline = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_coupon_deadline, "field 'tv_top_goods_coupon_deadline'", TextView.class);
    target.tv_top_get_coupon = Utils.findRequiredViewAsType(source, R.id.tv_top_get_coupon, "field 'tv_top_get_coupon'", TextView.class);
    target.linear_top_editor_base = Utils.findRequiredViewAsType(source, R.id.linear_top_editor_base, "field 'linear_top_editor_base'", LinearLayout.class);
    target.tv_detail_editor_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_editor_share, "field 'tv_detail_editor_share'", TextView.class);
    target.tv_top_editor_say = Utils.findRequiredViewAsType(source, R.id.tv_top_editor_say, "field 'tv_top_editor_say'", TextView.class);
    target.ex_tv_top_editor_say = Utils.findRequiredViewAsType(source, R.id.ex_tv_top_editor_say, "field 'ex_tv_top_editor_say'", ExpandableTextView.class);
  }

  /**
   * Subclasses that override this must call super, because this is where the holder's view fields
   * are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailModule2GoodsInfo target = this.target;
    // A second call finds target already null and throws, so every binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call is rejected even though the
    // fields are cleared afterward.
    this.target = null;

    // Setting each field to null releases the holder's references to the row's views. Every field
    // set in the constructor is cleared here, so keep the two lists in step when adding a view.
    target.tv_top_goods_price = null;
    target.tv_top_goods_original_price = null;
    target.tv_top_sold_remind = null;
    target.tv_top_sales_volume = null;
    target.linear_goods_detail_proxy_rebate_base = null;
    target.tv_goods_detail_proxy_rebate_now = null;
    target.linear_goods_detail_proxy_rebate_high_base = null;
    target.tv_goods_detail_proxy_rebate_high = null;
    target.linear_goods_detail_proxy_rebate_go_high = null;
    target.img_tmall_tag = null;
    target.tv_top_goods_name = null;
    target.relative_goods_detail_special_text_base = null;
    target.flow_layout_goods_detail_special_text = null;
    target.relative_top_goods_coupon_base = null;
    target.tv_top_goods_coupon = null;
    target.tv_top_goods_coupon_deadline = null;
    target.tv_top_get_coupon = null;
    target.linear_top_editor_base = null;
    target.tv_detail_editor_share = null;
    target.tv_top_editor_say = null;
    target.ex_tv_top_editor_say = null;
  }
}
