/*
 * Connects the holder's @BindView fields to views in an item layout, and disconnects them again.
 * ButterKnife.bind in BrowseGoodsListVH's constructor creates this class. Its constructor looks up
 * each id in the given view and assigns the typed result to the matching holder field. unbind
 * later drops all those references and clears its own target, so the bindings can be released only
 * once.
 */
package com.sybezo.ljxh.a_new2022.page.personal.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybezo.ljxh.R;
import com.lordatix.lib_view.imageview.SuperDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrowseGoodsListVH_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private BrowseGoodsListVH target;

    /**
     * Marked to run on the main thread, since it reads views from the layout.
     */
    @UiThread
    public BrowseGoodsListVH_ViewBinding(BrowseGoodsListVH target, View source) {
        this.target = target;

        // Ids and classes here must match the @BindView ids and declared field types in
        // BrowseGoodsListVH; a holder field not assigned here stays null.
        target.itemRecGoodsPic = Utils.findRequiredViewAsType(source, R.id.item_rec_goods_pic, "field 'itemRecGoodsPic'", SuperDraweeView.class);
        target.tvRecGoodsExpiry = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_expiry, "field 'tvRecGoodsExpiry'", AppCompatTextView.class);
        target.itemLinearStatusFailure = Utils.findRequiredViewAsType(source, R.id.item_linear_status_failure, "field 'itemLinearStatusFailure'", LinearLayout.class);
        target.relativeRecGoodsActTagBase = Utils.findRequiredViewAsType(source, R.id.relative_rec_goods_act_tag_base, "field 'relativeRecGoodsActTagBase'", RelativeLayout.class);
        target.imgRecGoodsActTag = Utils.findRequiredViewAsType(source, R.id.img_rec_goods_act_tag, "field 'imgRecGoodsActTag'", AppCompatImageView.class);
        target.linearRecGoodsNameTag = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_name_tag, "field 'linearRecGoodsNameTag'", LinearLayout.class);
        target.flowRecGoodsNameTag = Utils.findRequiredViewAsType(source, R.id.flow_rec_goods_name_tag, "field 'flowRecGoodsNameTag'", TagFlowLayout.class);
        target.tvRecGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_name, "field 'tvRecGoodsName'", AppCompatTextView.class);
        target.imgRecGoodsAct = Utils.findRequiredViewAsType(source, R.id.img_rec_goods_act, "field 'imgRecGoodsAct'", AppCompatImageView.class);
        target.tvRecGoodsPriceRemind = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_price_remind, "field 'tvRecGoodsPriceRemind'", AppCompatTextView.class);
        target.tvRecGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_price, "field 'tvRecGoodsPrice'", AppCompatTextView.class);
        target.tvRecGoodsPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_price_origin, "field 'tvRecGoodsPriceOrigin'", AppCompatTextView.class);
        target.linearRecGoodsTagBase = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_tag_base, "field 'linearRecGoodsTagBase'", LinearLayout.class);
        target.flowRecGoodsTag = Utils.findRequiredViewAsType(source, R.id.flow_rec_goods_tag, "field 'flowRecGoodsTag'", TagFlowLayout.class);
        target.tvRecGoodsSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_sale_num, "field 'tvRecGoodsSaleNum'", AppCompatTextView.class);
        target.linearRecGoodsEvaBase = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_eva_base, "field 'linearRecGoodsEvaBase'", LinearLayout.class);
        target.tvRecGoodsEva = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_eva, "field 'tvRecGoodsEva'", AppCompatTextView.class);
        target.linearRecGoodsShopBase = Utils.findRequiredViewAsType(source, R.id.linear_rec_goods_shop_base, "field 'linearRecGoodsShopBase'", LinearLayout.class);
        target.tvRecGoodsShopName = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_shop_name, "field 'tvRecGoodsShopName'", AppCompatTextView.class);
        target.tvRecGoGoodsShop = Utils.findRequiredViewAsType(source, R.id.tv_rec_go_goods_shop, "field 'tvRecGoGoodsShop'", AppCompatTextView.class);
        target.tvRecGoodsGetSame = Utils.findRequiredViewAsType(source, R.id.tv_rec_goods_get_same, "field 'tvRecGoodsGetSame'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseGoodsListVH target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first marks the bindings as released; the local copy is still
        // used to null the holder's fields below.
        this.target = null;

        // Nulling each field drops the holder's references to the item views, so any use of these
        // fields after unbind, bindData included, hits null.
        target.itemRecGoodsPic = null;
        target.tvRecGoodsExpiry = null;
        target.itemLinearStatusFailure = null;
        target.relativeRecGoodsActTagBase = null;
        target.imgRecGoodsActTag = null;
        target.linearRecGoodsNameTag = null;
        target.flowRecGoodsNameTag = null;
        target.tvRecGoodsName = null;
        target.imgRecGoodsAct = null;
        target.tvRecGoodsPriceRemind = null;
        target.tvRecGoodsPrice = null;
        target.tvRecGoodsPriceOrigin = null;
        target.linearRecGoodsTagBase = null;
        target.flowRecGoodsTag = null;
        target.tvRecGoodsSaleNum = null;
        target.linearRecGoodsEvaBase = null;
        target.tvRecGoodsEva = null;
        target.linearRecGoodsShopBase = null;
        target.tvRecGoodsShopName = null;
        target.tvRecGoGoodsShop = null;
        target.tvRecGoodsGetSame = null;
    }
}
