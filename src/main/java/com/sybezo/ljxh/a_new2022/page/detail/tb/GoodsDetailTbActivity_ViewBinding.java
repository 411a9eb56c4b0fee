/*
 * Binds the detail activity's view fields to views looked up by id under a root view, and clears
 * those fields again in unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the activity's content view is set. Every lookup is required, so a
 * missing or wrongly typed view fails the whole binding. Call unbind at most once: the target
 * reference doubles as the already-cleared flag, and a second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.detail.tb;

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

public class GoodsDetailTbActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; being null is what marks the bindings as
   * cleared.
   */
  private GoodsDetailTbActivity target;

  @UiThread
  public GoodsDetailTbActivity_ViewBinding(GoodsDetailTbActivity target) {
    // Delegates with the decor view, so every id is searched in the whole window hierarchy rather
    // than in one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailTbActivity_ViewBinding(GoodsDetailTbActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw IllegalStateException when the id is absent, and the
    // quoted field description appears in that message; the AsType variant also fails when the
    // found view is not an instance of the given class.
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    target.relative_detail_bottom_base = Utils.findRequiredViewAsType(source, R.id.relative_detail_bottom_base, "field 'relative_detail_bottom_base'", RelativeLayout.class);
    // This lookup has no type argument, so the field only gets a plain View and any class of view
    // with this id satisfies it.
    target.v_detail_bottom_share_intro = Utils.findRequiredView(source, R.id.v_detail_bottom_share_intro, "field 'v_detail_bottom_share_intro'");
    target.linear_detail_bottom_home = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_home, "field 'linear_detail_bottom_home'", LinearLayout.class);
    target.linear_detail_copy_text = Utils.findRequiredViewAsType(source, R.id.linear_detail_copy_text, "field 'linear_detail_copy_text'", LinearLayout.class);
    target.linear_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
    target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
    target.tv_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_collect, "field 'tv_detail_bottom_collect'", TextView.class);
    // This id is cast to RelativeLayout, so the layout element carrying it must be a
    // RelativeLayout or a subclass of it.
    target.linear_detail_bottom_not_start = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_not_start, "field 'linear_detail_bottom_not_start'", RelativeLayout.class);
    target.tv_detail_bottom_not_start_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_not_start_remind, "field 'tv_detail_bottom_not_start_remind'", TextView.class);
    target.linear_detail_bottom_ing_base = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_ing_base, "field 'linear_detail_bottom_ing_base'", LinearLayout.class);
    target.linear_detail_bottom_new_share = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'", LinearLayout.class);
    target.tv_detail_bottom_share_rebate = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_share_rebate, "field 'tv_detail_bottom_share_rebate'", TextView.class);
    target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
    target.img_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_new_share_remind, "field 'img_detail_bottom_new_share_remind'", ImageView.class);
    target.linear_detail_bottom_new_to_buy = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
    target.linear_detail_bottom_new_price_base = Utils.findRequiredViewAsType(source, R.id.linear_detail_bottom_new_price_base, "field 'linear_detail_bottom_new_price_base'", LinearLayout.class);
    target.tv_detail_bottom_new_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price, "field 'tv_detail_bottom_new_goods_price'", TextView.class);
    target.tv_detail_bottom_new_goods_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_origin_price, "field 'tv_detail_bottom_new_goods_origin_price'", TextView.class);
    target.tv_detail_bottom_new_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_goods_price_remind, "field 'tv_detail_bottom_new_goods_price_remind'", TextView.class);
    // The recycler must be the library's BetterRecyclerView type; a plain RecyclerView with this
    // id would fail the cast check.
    target.recycler_goods_detail = Utils.findRequiredViewAsType(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'", BetterRecyclerView.class);
    // The field name and the resource id differ here: the view with id linear_float_to_top is
    // stored in linearFloatBtnToTop.
    target.linearFloatBtnToTop = Utils.findRequiredViewAsType(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'", LinearLayout.class);
    // The top bar is a custom DetailTopView, so the layout has to declare that exact class or a
    // subclass of it for the cast to pass.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", DetailTopView.class);
    target.title_back_layout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'title_back_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing, so a repeated unbind
    // sees null and throws instead of clearing twice.
    GoodsDetailTbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any code touching these
    // fields after unbind sees null.
    target.loadStatusView = null;
    target.relative_detail_bottom_base = null;
    target.v_detail_bottom_share_intro = null;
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
    target.linear_detail_bottom_new_price_base = null;
    target.tv_detail_bottom_new_goods_price = null;
    target.tv_detail_bottom_new_goods_origin_price = null;
    target.tv_detail_bottom_new_goods_price_remind = null;
    target.recycler_goods_detail = null;
    target.linearFloatBtnToTop = null;
    target.top_view = null;
    target.title_back_layout = null;
  }
}
