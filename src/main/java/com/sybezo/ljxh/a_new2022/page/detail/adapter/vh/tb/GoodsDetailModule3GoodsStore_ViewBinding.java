/*
 * Binds the fourteen view fields of GoodsDetailModule3GoodsStore to views in its item layout and
 * releases them again. The constructor looks up each view by resource id under the source view and
 * casts it to the field's type. ButterKnife.bind in the holder's constructor creates this object,
 * so the lookups happen once per holder. unbind clears the target reference first and then every
 * field, and a second call throws.
 */
package com.sybezo.ljxh.a_new2022.page.detail.adapter.vh.tb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.sybezo.ljxh.a_new2022.widget.pic.UImageView;

public class GoodsDetailModule3GoodsStore_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private GoodsDetailModule3GoodsStore target;

  @UiThread
  public GoodsDetailModule3GoodsStore_ViewBinding(GoodsDetailModule3GoodsStore target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted field name only labels that error message.
    target.linear_goods_detail_store_root = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_store_root, "field 'linear_goods_detail_store_root'", LinearLayout.class);
    target.linear_goods_detail_store_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_store_base, "field 'linear_goods_detail_store_base'", LinearLayout.class);
    // The logo field must be the custom UImageView, because the holder calls setAllRadius on it.
    target.iv_goods_detail_store_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_icon, "field 'iv_goods_detail_store_icon'", UImageView.class);
    target.img_tips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'img_tips'", AppCompatImageView.class);
    target.tv_goods_detail_store_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_name, "field 'tv_goods_detail_store_name'", TextView.class);
    target.tv_goto_shop = Utils.findRequiredViewAsType(source, R.id.tv_goto_shop, "field 'tv_goto_shop'", AppCompatTextView.class);
    target.tv_goto_shop_list = Utils.findRequiredViewAsType(source, R.id.tv_goto_shop_list, "field 'tv_goto_shop_list'", AppCompatTextView.class);
    target.linear_goods_detail_store_kps_base = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_store_kps_base, "field 'linear_goods_detail_store_kps_base'", LinearLayout.class);
    target.tv_goods_detail_store_kps_describe = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_describe, "field 'tv_goods_detail_store_kps_describe'", TextView.class);
    target.iv_goods_detail_store_kps_describe_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_describe_icon, "field 'iv_goods_detail_store_kps_describe_icon'", ImageView.class);
    target.tv_goods_detail_store_kps_service = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_service, "field 'tv_goods_detail_store_kps_service'", TextView.class);
    target.iv_goods_detail_store_kps_service_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_service_icon, "field 'iv_goods_detail_store_kps_service_icon'", ImageView.class);
    target.tv_goods_detail_store_kps_logistics = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_store_kps_logistics, "field 'tv_goods_detail_store_kps_logistics'", TextView.class);
    target.iv_goods_detail_store_kps_logistics_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_store_kps_logistics_icon, "field 'iv_goods_detail_store_kps_logistics_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailModule3GoodsStore target = this.target;
    // Because target is cleared before the fields, a second unbind fails at once with this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the layout's views; any bindData on
    // this holder after this would hit null fields.
    target.linear_goods_detail_store_root = null;
    target.linear_goods_detail_store_base = null;
    target.iv_goods_detail_store_icon = null;
    target.img_tips = null;
    target.tv_goods_detail_store_name = null;
    target.tv_goto_shop = null;
    target.tv_goto_shop_list = null;
    target.linear_goods_detail_store_kps_base = null;
    target.tv_goods_detail_store_kps_describe = null;
    target.iv_goods_detail_store_kps_describe_icon = null;
    target.tv_goods_detail_store_kps_service = null;
    target.iv_goods_detail_store_kps_service_icon = null;
    target.tv_goods_detail_store_kps_logistics = null;
    target.iv_goods_detail_store_kps_logistics_icon = null;
  }
}
