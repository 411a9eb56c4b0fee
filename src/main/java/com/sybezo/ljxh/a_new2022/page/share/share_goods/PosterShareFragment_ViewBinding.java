/*
 * Connects the poster fragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each ID under the source view and casts it to the field's type. ButterKnife
 * fails with a message naming the field if a view is missing or has another type. unbind sets
 * every field to null and drops the fragment reference, so the fragment's null checks on
 * imgQrShare then take effect.
 */
package com.sybezo.ljxh.a_new2022.page.share.share_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;

public class PosterShareFragment_ViewBinding implements Unbinder {
  private PosterShareFragment target;

  @UiThread
  public PosterShareFragment_ViewBinding(PosterShareFragment target, View source) {
    this.target = target;

    target.posterPic1 = Utils.findRequiredViewAsType(source, R.id.poster_pic_1, "field 'posterPic1'", SuperDraweeView.class);
    target.tvPricePre = Utils.findRequiredViewAsType(source, R.id.tv_price_pre, "field 'tvPricePre'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvPriceOrigin'", AppCompatTextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    target.imgGoodsChannel = Utils.findRequiredViewAsType(source, R.id.img_goods_channel, "field 'imgGoodsChannel'", AppCompatImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
    target.layoutGoodsInfo = Utils.findRequiredViewAsType(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'", RelativeLayout.class);
    target.imgQrShare = Utils.findRequiredViewAsType(source, R.id.img_qr_share1, "field 'imgQrShare'", AppCompatImageView.class);
    target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the fields can still be cleared after the stored
    // target is set to null. A second call finds null and throws, so unbind may run only once for
    // each binding.
    PosterShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field keeps the fragment from holding references to the destroyed view
    // hierarchy.
    target.posterPic1 = null;
    target.tvPricePre = null;
    target.tvPrice = null;
    target.tvPriceOrigin = null;
    target.tvCoupon = null;
    target.layoutCoupon = null;
    target.imgGoodsChannel = null;
    target.tvGoodsName = null;
    target.tvLimitDate = null;
    target.layoutGoodsInfo = null;
    target.imgQrShare = null;
    target.tv_tip1 = null;
  }
}
