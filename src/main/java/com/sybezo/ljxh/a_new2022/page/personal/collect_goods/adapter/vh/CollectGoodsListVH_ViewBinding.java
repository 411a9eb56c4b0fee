/*
 * Connects a CollectGoodsListVH to the views of its row. The constructor looks up each view by id
 * in the given source view, checks its class, and stores it in the matching holder field;
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type. unbind
 * drops the holder reference and nulls every view field. A second unbind throws because the
 * reference is already null.
 */
package com.sybezo.ljxh.a_new2022.page.personal.collect_goods.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CollectGoodsListVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the bindings as cleared.
   */
  private CollectGoodsListVH a_new2022_target;

  @UiThread
  public CollectGoodsListVH_ViewBinding(CollectGoodsListVH a_new2022_target, View source) {
    this.a_new2022_target = a_new2022_target;

    // The quoted field name is used only in the error message when the view is missing or has the
    // wrong type.
    a_new2022_target.recycler_item_selected = Utils.findRequiredViewAsType(source, R.id.recycler_item_selected, "field 'recycler_item_selected'", CheckBox.class);

    a_new2022_target.itemRecGoodsPic = Utils.findRequiredViewAsType(source, R.id.item_rec_goods_pic, "field 'itemRecGoodsPic'", SuperDraweeView.class);
    a_new2022_target.tvRecGoodsExpiry = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_expiry, "field 'tvRecGoodsExpiry'", AppCompatTextView.class);
    a_new2022_target.itemLinearStatusFailure = Utils.findRequiredViewAsType(source, R.id.item_linear_status_failure, "field 'itemLinearStatusFailure'", LinearLayout.class);
    a_new2022_target.relativeRecGoodsActTagBase = Utils.findRequiredViewAsType(source, R.id.relative_rec_goods_act_tag_base, "field 'relativeRecGoodsActTagBase'", RelativeLayout.class);
    a_new2022_target.imgRecGoodsActTag = Utils.findRequiredViewAsType(source, R.id.img_rec_goods_act_tag, "field 'imgRecGoodsActTag'", AppCompatImageView.class);
    a_new2022_target.linearRecGoodsNameTag = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_name_tag, "field 'linearRecGoodsNameTag'", LinearLayout.class);
    a_new2022_target.flowRecGoodsNameTag = Utils.findRequiredViewAsType(source, R.id.flow_rec_goods_name_tag, "field 'flowRecGoodsNameTag'", TagFlowLayout.class);
    a_new2022_target.tvRecGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_name, "field 'tvRecGoodsName'", AppCompatTextView.class);
    a_new2022_target.imgRecGoodsAct = Utils.findRequiredViewAsType(source, R.id.img_rec_goods_act, "field 'imgRecGoodsAct'", AppCompatImageView.class);
    a_new2022_target.tvRecGoodsPriceRemind = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_price_remind, "field 'tvRecGoodsPriceRemind'", AppCompatTextView.class);
    a_new2022_target.tvRecGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_price, "field 'tvRecGoodsPrice'", AppCompatTextView.class);
    a_new2022_target.tvRecGoodsPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_price_origin, "field 'tvRecGoodsPriceOrigin'", AppCompatTextView.class);
    a_new2022_target.linearRecGoodsTagBase = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_tag_base, "field 'linearRecGoodsTagBase'", LinearLayout.class);
    a_new2022_target.flowRecGoodsTag = Utils.findRequiredViewAsType(source, R.id.flow_rec_goods_tag, "field 'flowRecGoodsTag'", TagFlowLayout.class);
    a_new2022_target.tvRecGoodsSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_sale_num, "field 'tvRecGoodsSaleNum'", AppCompatTextView.class);
    a_new2022_target.linearRecGoodsEvaBase = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_eva_base, "field 'linearRecGoodsEvaBase'", LinearLayout.class);
    a_new2022_target.tvRecGoodsEva = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_eva, "field 'tvRecGoodsEva'", AppCompatTextView.class);
    a_new2022_target.linearRecGoodsShopBase = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_shop_base, "field 'linearRecGoodsShopBase'", LinearLayout.class);
    a_new2022_target.tvRecGoodsShopName = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_shop_name, "field 'tvRecGoodsShopName'", AppCompatTextView.class);
    a_new2022_target.tvRecGoGoodsShop = Utils.findRequiredViewAsType(source, R.id.tv_rec_go_goods_shop, "field 'tvRecGoGoodsShop'", AppCompatTextView.class);
    a_new2022_target.tvRecGoodsGetSame = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_get_same, "field 'tvRecGoodsGetSame'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    CollectGoodsListVH a_new2022_target = this.a_new2022_target;
    if (a_new2022_target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before the view fields are nulled means a repeated call hits the
    // exception above.
    this.a_new2022_target = null;

    // After this the holder keeps no references to its views, and calling bindItem on it would
    // throw a NullPointerException.
    a_new2022_target.recycler_item_selected = null;
    a_new2022_target.itemRecGoodsPic = null;
    a_new2022_target.tvRecGoodsExpiry = null;
    a_new2022_target.itemLinearStatusFailure = null;
    a_new2022_target.relativeRecGoodsActTagBase = null;
    a_new2022_target.imgRecGoodsActTag = null;
    a_new2022_target.linearRecGoodsNameTag = null;
    a_new2022_target.flowRecGoodsNameTag = null;
    a_new2022_target.tvRecGoodsName = null;
    a_new2022_target.imgRecGoodsAct = null;
    a_new2022_target.tvRecGoodsPriceRemind = null;
    a_new2022_target.tvRecGoodsPrice = null;
    a_new2022_target.tvRecGoodsPriceOrigin = null;
    a_new2022_target.linearRecGoodsTagBase = null;
    a_new2022_target.flowRecGoodsTag = null;
    a_new2022_target.tvRecGoodsSaleNum = null;
    a_new2022_target.linearRecGoodsEvaBase = null;
    a_new2022_target.tvRecGoodsEva = null;
    a_new2022_target.linearRecGoodsShopBase = null;
    a_new2022_target.tvRecGoodsShopName = null;
    a_new2022_target.tvRecGoGoodsShop = null;
    a_new2022_target.tvRecGoodsGetSame = null;
  }
}
