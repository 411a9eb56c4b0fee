/*
 * Wires the eight view fields of the goods row holder to their views. The constructor looks each
 * one up by id in the inflated row and casts it to the declared widget type, failing at once if an
 * id is missing. unbind clears the target reference first and then every field, releasing the
 * row's views.
 */
package com.sybezo.ljxh.a_new2022.page.index.home.view.ddq;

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

public class RecDdqGoodsAdapter$DdqGoodsListViewHolder_ViewBinding implements Unbinder {
  private RecDdqGoodsAdapter.DdqGoodsListViewHolder target;

  @UiThread
  public RecDdqGoodsAdapter$DdqGoodsListViewHolder_ViewBinding(RecDdqGoodsAdapter.DdqGoodsListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error message when the view
    // cannot be found, naming the holder field to check.
    target.imgGoodsPic = Utils.findRequiredViewAsType(source, R.id.img_home_modules_ddq_goods_pic, "field 'imgGoodsPic'", ImageView.class);
    target.relativeCouponOver = Utils.findRequiredViewAsType(source, R.id.relative_home_modules_ddq_over, "field 'relativeCouponOver'", RelativeLayout.class);
    target.linear_home_modules_ddq_words_base = Utils.findRequiredViewAsType(source, R.id.linear_home_modules_ddq_words_base, "field 'linear_home_modules_ddq_words_base'", LinearLayout.class);
    target.tv_home_modules_ddq_words = Utils.findRequiredViewAsType(source, R.id.tv_home_modules_ddq_words, "field 'tv_home_modules_ddq_words'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_home_modules_ddq_goods_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_modules_ddq_goods_price, "field 'tvPrice'", TextView.class);
    target.tv_home_modules_ddq_goods_price_original = Utils.findRequiredViewAsType(source, R.id.tv_home_modules_ddq_goods_price_original, "field 'tv_home_modules_ddq_goods_price_original'", TextView.class);
    target.tvCouponGet = Utils.findRequiredViewAsType(source, R.id.tv_home_modules_ddq_coupon_get, "field 'tvCouponGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecDdqGoodsAdapter.DdqGoodsListViewHolder target = this.target;
    // Calling unbind twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsPic = null;
    target.relativeCouponOver = null;
    target.linear_home_modules_ddq_words_base = null;
    target.tv_home_modules_ddq_words = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tv_home_modules_ddq_goods_price_original = null;
    target.tvCouponGet = null;
  }
}
