/*
 * Connects the top goods picture holder to its views: the constructor looks up each of the four
 * views by id in the item view and assigns the holder's fields, and unbind clears them again.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.page.detail.view.DetailModuleOtherBuyView;
import com.lordatix.lib_view.HackyViewPager;

public class GoodsDetailModule0TopGoodsPic_ViewBinding implements Unbinder {
  private GoodsDetailModule0TopGoodsPic target;

  @UiThread
  public GoodsDetailModule0TopGoodsPic_ViewBinding(GoodsDetailModule0TopGoodsPic target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, naming the quoted
    // field in the message, so the layout must contain all four ids.
    target.viewpager_goods_details_pic = Utils.findRequiredViewAsType(source, R.id.viewpager_goods_details_pic, "field 'viewpager_goods_details_pic'", HackyViewPager.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", AppCompatTextView.class);
    target.detail_other_buy_flipper = Utils.findRequiredViewAsType(source, R.id.detail_other_buy_flipper, "field 'detail_other_buy_flipper'", DetailModuleOtherBuyView.class);
    target.full_minus_tag_text = Utils.findRequiredViewAsType(source, R.id.full_minus_tag_text, "field 'full_minus_tag_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailModule0TopGoodsPic target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_goods_details_pic = null;
    target.tv_indicator = null;
    target.detail_other_buy_flipper = null;
    target.full_minus_tag_text = null;
  }
}
